/*
 * Robolectric tests of the dialog that SplashScreen shows at start-up, each under a different
 * network state. The first two leave or set a network that is up and expect the dialog titled
 * "Connect VPN...". The third marks every network down and expects a dialog holding the buttonOk
 * view. Each test builds the activity through setup, then inspects the newest dialog that
 * ShadowAlertDialog recorded.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SplashScreenTest extends AppTest {
    @Test
    public void withoutVpnTheVpnDialogStays() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(5000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connect VPN...", shadowOf(dialog).getTitle().toString());
        assertEquals(null, nextActivity(splash));
    }

    @Test
    public void aDeviceWithoutMobileDataStillStarts() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow then returns null from getNetworkInfo for TYPE_MOBILE, while Wi-Fi
        // stays connected, so start-up must tolerate a missing mobile entry.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals("Connect VPN...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void withoutConnectionTheNoInternetDialogShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The constants TYPE_MOBILE and TYPE_WIFI are 0 and 1, so this loop marks both of them
        // disconnected.
        for (int type = 0; type < 2; type++) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The no-internet dialog is recognized by its buttonOk view, not by its title.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonOk));
    }
}
