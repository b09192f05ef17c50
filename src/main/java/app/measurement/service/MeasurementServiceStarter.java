/*
 * Runnable that, on each run, hands the owner's current service and a component name to
 * MeasurementService.handleComponent.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceStarter implements Runnable {
    public final MeasurementOwner owner;

    public MeasurementServiceStarter(MeasurementOwner measurementOwner) {
        this.owner = measurementOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementService measurementService = this.owner.service;
        Context context = measurementService.host.context;
        // ComponentName takes its package from the host context, so the fixed class name is
        // resolved within the host app.
        MeasurementService.handleComponent(measurementService, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
