/*
 * Counts down the slot screen's collect wait. Ticks show the whole seconds left and keep the spin
 * button unclickable. The finish shows a StartApp ad, re-enables spinning and leaves for the
 * cooldown once the stored slot count is 0.
 */
package app.reward;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.SlotActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import app.util.text.TextBuilders;

public class SlotWalletTimer extends CountDownTimer {
    private final SlotActivity activity;

    public SlotWalletTimer(SlotActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        StartAppAd.showAd(activity.getApplicationContext());
        activity.spinButton.setClickable(true);
        activity.timerText.setVisibility(View.GONE);
        activity.timerRunning = false;
        // Read from preferences rather than from the activity's slotCount field, so it matches the
        // last stored value.
        int slotCount = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0);
        if (slotCount == 0) {
            activity.saveCooldownAndExit();
        }
        // Runs even after saveCooldownAndExit, since nothing returns before it.
        Toast.makeText(activity, "Your coin will be added into wallate", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerText.setVisibility(View.VISIBLE);
        // Integer division truncates, so 2500 ms left shows "Time Left : 2".
        String text = TextBuilders.newBuilder("Time Left : ")
                .append(String.valueOf(millisUntilFinished / 1000))
                .toString();
        activity.timerText.setText(text);
        activity.spinButton.setClickable(false);
        activity.timerRunning = true;
    }
}
