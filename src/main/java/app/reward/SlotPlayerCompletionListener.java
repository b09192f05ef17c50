/*
 * Stops and releases the MediaPlayer passed to the constructor when its playback ends, which frees
 * the player's native resources.
 */
package app.reward;

import android.media.MediaPlayer;

import com.tellavio.SlotActivity;

public class SlotPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public SlotPlayerCompletionListener(SlotActivity activity, MediaPlayer player) { this.player = player; }
    @Override
    public void onCompletion(MediaPlayer m) {
        player.stop();
        player.release();
    }
}
