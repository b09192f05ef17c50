/*
 * Finishes a flexible Play Core update by calling completeUpdate on the activity's
 * AppUpdateManager, which installs the downloaded update and restarts the app.
 */
package app.reward;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.tellavio.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateManager appUpdateManager = activity.appUpdateManager;
        // If the manager has not been set, a tap does nothing.
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }
}
