package app.reward;

import android.view.View;

import com.tellavio.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        d.e.b.b.d.a.a.b_2 appUpdateManager = activity.appUpdateManager;
        // A click before appUpdateManager is assigned does nothing.
        if (appUpdateManager != null) {
            appUpdateManager.a();
        }
    }
}
