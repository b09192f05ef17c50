/*
 * Stops and releases the MediaPlayer passed to the constructor once playback ends. It acts on that
 * stored player, not on the one the callback passes in.
 */
package app.reward;

import android.media.MediaPlayer;

import com.tellavio.EarnScratchCardActivity;

public class ScratchPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public ScratchPlayerCompletionListener(EarnScratchCardActivity.ClickListener listener, MediaPlayer player) { this.player = player; }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.stop();
        player.release();
    }
}
