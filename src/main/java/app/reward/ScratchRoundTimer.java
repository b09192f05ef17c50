/*
 * Countdown for a scratch card round that shows the remaining time, the message layout and
 * upscratchButton while it runs. On finish it shows a StartApp ad, calls showRandomPoints, hides
 * those views and toasts the points it was given. It does not change the stored total. timeText
 * and messageLayout are static fields of EarnScratchCardActivity.
 */
package app.reward;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.EarnScratchCardActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class ScratchRoundTimer extends CountDownTimer {
    public final EarnScratchCardActivity activity ;
    public final int points;
    public ScratchRoundTimer(EarnScratchCardActivity scratchCardActivity, long millisInFuture, long countDownInterval, int point) {
        super(millisInFuture, countDownInterval);
        this.activity = scratchCardActivity;
        this.points = point;

    }

    @Override
    public void onTick(long l) {
        EarnScratchCardActivity.timeText.setVisibility(View.VISIBLE);
        EarnScratchCardActivity.messageLayout.setVisibility(View.VISIBLE);
        activity.upscratchButton.setVisibility(View.VISIBLE);
        EarnScratchCardActivity.timeText.setText(new StringBuilder("Time Left : ").append(l / 1000).toString());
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
        // Refreshes the activity's scratchCount from the RealCash preferences. A stored 0, or a
        // missing key that defaults to 0, calls finishWithCooldown.
        activity. scratchCount = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("scratchcount", 0);
        if (activity.scratchCount == 0) {
            activity.finishWithCooldown();
        }
        String str = new StringBuilder("Congratulation \n You Win ").append(this.points).append(" point").toString();
        Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
    }
}
