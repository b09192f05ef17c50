/*
 * Handles a tap on the timed-ad option. It plays a click sound, shows a StartApp interstitial ad,
 * starts an AdWatchTimer with the point amount, and closes the dialog. The sound player is
 * released once its clip finishes.
 */
package app.reward;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import com.tellavio.R;
import com.tellavio.SlotActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdTimerClickListener implements android.view.View.OnClickListener {
    private final SlotActivity slotActivity;
    private final int points;
    private final Dialog dialog;

    public AdTimerClickListener(SlotActivity slotActivity, int points, Dialog dialog) {
        this.slotActivity = slotActivity;
        this.points = points;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(slotActivity, R.raw.click);
        mediaPlayer.setLooping(false);
        mediaPlayer.setVolume(100, 100);
        mediaPlayer.start();

        StartAppAd.showAd(slotActivity.getApplicationContext());
        // The timer spans 20000 ms and ticks every 1000 ms, which gives 20 ticks. The points value
        // is passed through unchanged.
        AdWatchTimer countDownTimer = new AdWatchTimer(slotActivity, 20000, 1000, points);
        countDownTimer.start();
        dialog.dismiss();

        // The listener is attached after start() and releases the player only on completion, so
        // the player stays alive until the clip ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
    }
}
