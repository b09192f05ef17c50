/*
 * Checks under Robolectric that running a MeasurementServiceStarter built on a fully wired
 * MeasurementService starts the measurement service component in the app's package.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceStarterTest {
    @Test
    public void runStartsTheAppsMeasurementService() {
        Application app = RuntimeEnvironment.getApplication();
        MeasurementService service = new MeasurementService(new MeasurementService.Host(app, new MeasurementComponent()));
        new MeasurementServiceStarter(new MeasurementOwner(service)).run();
        // Robolectric records started services instead of running them, so the next recorded
        // intent is the one checked.
        assertEquals(new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService"),
                shadowOf(app).getNextStartedService().getComponent());
    }
}
