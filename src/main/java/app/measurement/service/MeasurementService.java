package app.measurement.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class MeasurementService {
    public final Host host;

    public MeasurementService(Host host) { this.host = host; }

    /** The app's context, and the component that the service works for. */
    public static class Host {
        public final Context context;
        public final MeasurementComponent component;

        public Host(Context context, MeasurementComponent component) {
            this.context = context;
            this.component = component;
        }
    }

    // starts the given service component through the host's context
    public static void handleComponent(MeasurementService service, ComponentName component) {
        service.host.context.startService(new Intent().setComponent(component));
    }
}
