/*
 * Click handler for the Spinne collect dialog. It plays a click sound, starts a 20-second
 * SpinRetryTimer that ticks every second with the given points, and dismisses the dialog. The
 * player stops and releases itself when the sound ends.
 */
package app.reward;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tellavio.R;
import com.tellavio.Spinne;

public class SpinneDialogClickListener implements View.OnClickListener {
    public final Spinne spinne;
    public final int points;
    public final AlertDialog dialog;

    public SpinneDialogClickListener(Spinne spinne, int points, AlertDialog dialog) {
        this.spinne = spinne;
        this.points = points;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final MediaPlayer player = MediaPlayer.create(spinne, R.raw.click);
        player.setLooping(false);
        player.setVolume(100, 100);
        player.start();
        // The timer starts before the dialog closes, so the countdown begins at the moment of the
        // tap.
        SpinRetryTimer timer = new SpinRetryTimer(spinne, 20000, 1000, points);
        timer.start();
        dialog.dismiss();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.stop();
                player.release();
            }
        });
    }
}
