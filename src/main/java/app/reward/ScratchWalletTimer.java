/*
 * Counts down the scratch card's collect wait for an EarnScratchCardActivity. Each tick shows the
 * remaining whole seconds and marks the timer as running. The finish shows a StartApp ad, deals a
 * new prize and returns to the dashboard once no scratches are left.
 */
package app.reward;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.EarnScratchCardActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class ScratchWalletTimer extends CountDownTimer {
    public final EarnScratchCardActivity activity ;
    public ScratchWalletTimer(EarnScratchCardActivity scratchCardActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this. activity = scratchCardActivity;
    }

    @Override
    public void onTick(long l) {
        // timeText and messageLayout are static fields of the activity, set in its onCreate.
        EarnScratchCardActivity.timeText.setVisibility(View.VISIBLE);
        EarnScratchCardActivity.messageLayout.setVisibility(View.VISIBLE);
        activity.upscratchButton.setVisibility(View.VISIBLE);
        EarnScratchCardActivity.timeText.setText(new StringBuilder("Time Left : ").append(l / 1000).toString());
        // While this stays true, the activity's back button is refused.
        activity.timerRunning = true;


    }

    @Override
    public void onFinish() {
        StartAppAd.showAd(activity.getApplicationContext());
        activity.timerRunning = false;
        activity.showRandomPoints();
        EarnScratchCardActivity.timeText.setVisibility(View.GONE);
        EarnScratchCardActivity.messageLayout.setVisibility(View.GONE);
        activity.upscratchButton.setVisibility(View.GONE);
        Toast.makeText(activity, "Your coin will be added into wallate", Toast.LENGTH_LONG).show();
        // scratchCount is the activity's field as last loaded, not a fresh read from preferences.
        if (activity.scratchCount == 0) {
            activity.finishWithCooldown();
        }
    }
}
