package app.reward;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.tellavio.MainActivity;

public final class AppUpdateSuccessListener implements OnSuccessListener<Object> {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity activity2 = activity;
        // Any other result type throws ClassCastException here.
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // 11 is the request code handed on; any result handling must match the same value.
                activity2.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity2, 11);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and no retry or fallback follows.
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == 11) {
            activity2.showUpdateSnackbar();
        } else {
            // This is reached for every other status, including an available update that does not
            // allow the flexible flow.
            Log.e(activity2.updateTag, "checkForAppUpdateAvailability: something else");
        }
    }
}
