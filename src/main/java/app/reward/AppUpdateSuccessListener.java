package app.reward;

import android.content.IntentSender;
import android.util.Log;

import com.tellavio.MainActivity;

public final class AppUpdateSuccessListener implements d.e.b.b.d.a.h.b_2 {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity2 = activity;
        // Any other result type throws ClassCastException here.
        d.e.b.b.d.a.a.a_2 updateInfo = (d.e.b.b.d.a.a.a_2) obj;
        if (updateInfo.o() == 2 && updateInfo.j(d.e.b.b.d.a.a.c_2.c(0)) != null) {
            try {
                // 11 is the request code handed on; any result handling must match the same value.
                activity2.appUpdateManager.d(updateInfo, 0, activity2, 11);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and no retry or fallback follows.
                e.printStackTrace();
            }
        } else if (updateInfo.l() == 11) {
            activity2.showUpdateSnackbar();
        } else {
            // This is reached for every other status, including when the first check fails only on
            // the null test.
            Log.e(activity2.updateTag, "checkForAppUpdateAvailability: something else");
        }
    }
}
