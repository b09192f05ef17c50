/*
 * Handles the result of a Play Core app update check for MainActivity. If an update is available
 * and the flexible type is allowed, it starts the flexible update flow. If an update has already
 * been downloaded, it asks the activity to show its update snackbar. Any other result is only
 * logged.
 */
package app.reward;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.tellavio.MainActivity;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // Request code 11 is the code the activity gets back in its result callback for
                // this flow. A failure to send the intent is only printed.
                activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        } else {
            // This is reached for every other status, including an available update that does not
            // allow the flexible flow.
            Log.e(activity.updateTag, "checkForAppUpdateAvailability: something else");
        }
    }
}
