/*
 * Countdown on the Spinne screen that blocks spinButton while it runs. At the end it shows a
 * StartApp ad, re-enables the button and toasts the points it was given. It credits and saves
 * nothing; it only reads the stored spincount and calls saveTimerAndReturn when that value is 0.
 */
package app.reward;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.Spinne;
import com.startapp.sdk.adsbase.StartAppAd;

public class SpinRetryTimer extends CountDownTimer {
    public final Spinne spinner ;
    public final int points;
    public SpinRetryTimer(Spinne spinne, long millisInFuture, long countDownInterval, int points) {
        super(millisInFuture, countDownInterval);
        spinner = spinne;
        this.points = points;
    }

    @Override
    public void onTick(long l) {
        spinner.timerText.setVisibility(View.VISIBLE);
        spinner.timerText.setText(new StringBuilder("Try Again in ").append(String.valueOf(l / 1000)).append(" Second").toString());
        spinner.spinButton.setClickable(false);
        spinner.timerRunning = true;

    }

    @Override
    public void onFinish() {

        StartAppAd.showAd(spinner.getApplicationContext());
        spinner.timerRunning = false;
        spinner.timerText.setVisibility(View.GONE);
        spinner.spinButton.setClickable(true);
        // A missing spincount key reads as 0, which also triggers saveTimerAndReturn, so the count
        // must be saved before this timer finishes.
        int spinCount = spinner.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("spincount", 0);
        if (spinCount == 0) {
            spinner.saveTimerAndReturn();
        }
        String str = new StringBuilder("Congratulation \n You Win ").append(points).append(" point").toString();
        Toast.makeText(spinner, str, Toast.LENGTH_LONG).show();

    }
}
