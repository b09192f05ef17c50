/*
 * A completion listener that stops and releases the player it was constructed with, not the player
 * passed to the callback.
 */
package app.reward;

import android.media.MediaPlayer;

import com.tellavio.SlotActivity;

public class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    private final MediaPlayer player;

    public PlayerReleaseListener(SlotActivity slotActivity, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.stop();
        player.release();
    }
}
