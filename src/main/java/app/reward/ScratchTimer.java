/*
 * Countdown for a scratch card round. Like ScratchRoundTimer, it shows the timer views while it
 * runs, but on finish it also credits the round. It adds its points to the stored total, animates
 * the total, spends one scratch and saves the remaining count. StartScratchClick starts it with 20
 * seconds and one-second ticks.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import com.tellavio.EarnScratchCardActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class ScratchTimer extends CountDownTimer {
    public final EarnScratchCardActivity activity ;
    public final int points;
    public ScratchTimer(EarnScratchCardActivity scratchCardActivity, long millisInFuture, long countDownInterval, int points) {
        super(millisInFuture, countDownInterval);
        this.activity = scratchCardActivity;
        this.points = points;
    }



    @Override
    public void onTick(long l) {
        EarnScratchCardActivity.timeText.setVisibility(View.VISIBLE);
        EarnScratchCardActivity.messageLayout.setVisibility(View.VISIBLE);
        activity.upscratchButton.setVisibility(View.VISIBLE);
        // Appends the floored seconds left, so 12500 ms gives Time Left : 12.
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
        // Adds to the stored value rather than to activity.points, then reloads activity.points
        // from storage; a stored 50 with points 10 becomes 60.
        int point = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        point = point + this.points;
        SharedPreferences.Editor pointEditor = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        pointEditor.putInt("point", point);
        pointEditor.apply();
        activity.points = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        activity.totalPointsView.setAnimationDuration(2000);
        activity.totalPointsView.countAnimation(0, activity.points);
        // Starts from the in-memory scratchCount. The decremented value goes to the scratchcount
        // preference and the attempts label, so 1 becomes 0 and calls finishWithCooldown.
        int counting = activity.scratchCount;
        counting = counting - 1;
        SharedPreferences.Editor editor = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("scratchcount", counting);
        editor.apply();
        activity.attemptsText.setText(""+counting);
        if (counting == 0) {
            activity.finishWithCooldown();
        }

    }
}
