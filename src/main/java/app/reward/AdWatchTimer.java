/*
 * Runs the countdown that locks the spin button between spins, working on the activity's fields
 * and its "RealCash" preferences. Each tick shows the whole seconds left, keeps the button
 * unclickable and marks the timer as running. The finish shows an ad and unlocks the button. It
 * then takes one slot from the stored count and adds the reward points to the stored total. When
 * no slots are left, the activity saves its cooldown and exits.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import com.tellavio.SlotActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import app.util.text.TextBuilders;

public class AdWatchTimer extends CountDownTimer {
    public final SlotActivity activity;
    public final int points;

    public AdWatchTimer(SlotActivity activity, long millisInFuture, long countDownInterval, int points) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onFinish() {
        StartAppAd.showAd(activity.getApplicationContext());
        activity.spinButton.setClickable(true);
        activity.timerText.setVisibility(View.GONE);
        activity.timerRunning = false;
        // decrease slot count and persist
        int cnt = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount",0);
        // The decrement starts from the stored count rather than the field, so the field is reset
        // to match storage.
        activity.slotCount = cnt - 1;
        SharedPreferences.Editor editor = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("slotcount", activity.slotCount);
        editor.apply();
        // apply() updates the in-memory preferences at once, so this read already sees the new
        // count.
        activity.slotCountText.setText(TextBuilders.newBuilder("").append(activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount",0)).toString());
        int point = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        // For example, a stored 40 with points 10 saves 50.
        point+=points;
        SharedPreferences.Editor editor1 = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor1.putInt("point", point);
        editor1.apply();
        activity.pointsCounter.setAnimationDuration(2000L);
        activity.pointsCounter.countAnimation(0, point);
        // The exit runs only when the count is exactly zero.
        if (activity.slotCount == 0) {
            activity.saveCooldownAndExit();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerText.setVisibility(View.VISIBLE);
        // Integer division truncates, so 4999 ms shows 4.
        activity.timerText.setText(TextBuilders.newBuilder("Time Left : ").append(millisUntilFinished / 1000L).toString());
        activity.spinButton.setClickable(false);
        activity.timerRunning = true;
    }
}
