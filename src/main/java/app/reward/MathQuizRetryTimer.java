/*
 * Countdown on the math quiz that locks answering while it runs and, when it ends, awards 12
 * points and spends one attempt. Each tick shows the remaining whole seconds, clears the answer
 * field and marks the quiz as timed. On finish it generates new numbers, shows a StartApp ad and
 * re-enables submit. It then writes the new point total and the remaining attempts to the RealCash
 * preferences.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tellavio.MathQuiz;
import com.startapp.sdk.adsbase.StartAppAd;

public class MathQuizRetryTimer extends CountDownTimer {
    public final MathQuiz quiz ;
    public MathQuizRetryTimer(MathQuiz mathQuiz, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        quiz = mathQuiz;

    }

    @Override
    public void onTick(long l) {
        quiz.timerText.setVisibility(View.VISIBLE);
        // l is the number of milliseconds left, and integer division floors it, so 19876 ms shows
        // as 19.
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
        quiz.points = quiz.points+12;
        quiz.pointsView.setAnimationDuration(2000);
        quiz.pointsView.countAnimation(0, quiz.points);
        SharedPreferences.Editor pointEditor = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        pointEditor.putInt("point", quiz.points);
        pointEditor.apply();
        int counting = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0);

        // Remaining attempts come from the quiz's attemptCount rather than the stored value. An
        // attemptCount of 1 stores 0, which triggers the cooldown below.
        counting = quiz.attemptCount - 1;
        SharedPreferences.Editor editor = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("mathcount", counting);
        editor.apply();
        quiz.attemptsCountText.setText(""+quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0));
        if (counting == 0) {
            quiz.startCooldown();
        }
        String str = new StringBuilder("Congratulation \n You Win ").append(String.valueOf(12)).append(" point").toString();
        Toast.makeText(quiz, str, Toast.LENGTH_LONG).show();
    }
}
