/*
 * Countdown on the Spinne screen that blocks spinButton while it runs and credits the spin when it
 * ends. At the end it adds winPoints to the point total, spends one spin and saves both to the
 * RealCash preferences. It calls saveTimerAndReturn when the remaining count reaches 0.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.Spinne;
import com.startapp.sdk.adsbase.StartAppAd;

public class SpinCountdown extends CountDownTimer {
    public final Spinne spinner ;

    public SpinCountdown(Spinne spinne, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        spinner = spinne;

    }

    @Override
    public void onTick(long l) {
        spinner.timerText.setVisibility(View.VISIBLE);
        // Floored seconds, so 7300 ms left shows Try Again in 7 Second.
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
        int spinCount = spinner.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("spincount", 0);
        // Remaining spins come from the in-memory spinCount, so a spinCount of 1 stores 0 and
        // triggers saveTimerAndReturn below.
        spinCount = spinner.spinCount - 1;
        // Adds to the in-memory point rather than the stored one: 300 plus a winPoints of 20 saves
        // and animates 320.
        spinner.point = spinner.point + spinner.winPoints;
        spinner.pointsCounter.setAnimationDuration(2000);
        spinner.pointsCounter.countAnimation(0, spinner.point);


        SharedPreferences.Editor pointEditor = spinner.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        pointEditor.putInt("point", spinner.point);
        pointEditor.apply();


        SharedPreferences.Editor editor = spinner.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("spincount", spinCount);
        editor.apply();
        if (spinCount == 0) {
            spinner.saveTimerAndReturn();
        }
        String str = new StringBuilder("Congratulation \n You Win ").append(spinner. winText).append(" point").toString();
        Toast.makeText(spinner, str, Toast.LENGTH_LONG).show();

    }
}
