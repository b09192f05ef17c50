/*
 * Countdown that locks the math quiz's submit button while it runs. On finish it restores the
 * button, generates new numbers, shows a StartApp ad and toasts the points passed in. It credits
 * nothing itself: callers add the points and update attempts before starting it.
 */
package app.reward;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.MathQuiz;
import com.startapp.sdk.adsbase.StartAppAd;

public class MathQuizTimer extends CountDownTimer {
    public final MathQuiz quiz ;
    public final int points  ;
    public MathQuizTimer(MathQuiz mathQuiz, long millisInFuture, long countDownInterval, int point) {
        super(millisInFuture, countDownInterval);
        quiz = mathQuiz;
        this.points = point;

    }

    @Override
    public void onTick(long l) {
        quiz.timerText.setVisibility(View.VISIBLE);
        // Whole seconds left, floored, so 4999 ms shows as 4.
        quiz.timerText.setText(new StringBuilder("Try Again in ").append(String.valueOf(l / 1000)).append(" Second").toString());
        quiz.answerInput.setText("");
        quiz.submitButton.setClickable(false);
        quiz.timerRunning = true;
    }

    @Override
    public void onFinish() {
        quiz.generateNumbers();
        StartAppAd.showAd(quiz.getApplicationContext());
        quiz.timerRunning = false;
        quiz.timerText.setVisibility(View.GONE);
        quiz.submitButton.setEnabled(true);
        quiz.submitButton.setClickable(true);
        // The stored mathcount decides the cooldown, so callers must save the decremented count
        // before this timer ends. A value of 0, or a missing key, calls startCooldown.
        int counting = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0);
        if (counting == 0) {
            quiz.startCooldown();
        }
        String str = new StringBuilder("Congratulation \n You Win ").append(points).append(" point").toString();
        Toast.makeText(quiz, str, Toast.LENGTH_LONG).show();
    }
}
