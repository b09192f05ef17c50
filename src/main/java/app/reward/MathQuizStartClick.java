/*
 * Click handler that plays a click sound, starts a 20-second MathQuizTimer with one-second ticks
 * announcing 24 points, and dismisses the dialog it was built with.
 */
package app.reward;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tellavio.MathQuiz;
import com.tellavio.R;

public class MathQuizStartClick implements View.OnClickListener {
    public final MathQuiz quiz;
    public final AlertDialog dialog ;

    public MathQuizStartClick(MathQuiz mathQuiz, int point, AlertDialog showDialog) {
        this.quiz = mathQuiz;
        this.dialog = showDialog;
    }

    @Override
    public void onClick(View view) {

        // Each click creates its own player, and the completion listener stops and releases it
        // after the sound plays.
        final MediaPlayer clickSound = MediaPlayer.create(quiz, R.raw.click);
        clickSound.setLooping(false);
        clickSound.setVolume(100, 100);
        clickSound.start();

        new MathQuizTimer(quiz, 20000, 1000, 24).start();
        dialog.dismiss();
        clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                clickSound.stop();
                clickSound.release();
            }
        });
    }

}
