/*
 * When playback completes, stops and then releases the MediaPlayer stored at construction, rather
 * than the one the callback passes in.
 */
package app.reward;

import android.media.MediaPlayer;

import com.tellavio.SlotActivity;

public class SlotPlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public SlotPlayerReleaseListener(SlotActivity activity, MediaPlayer player) { this.player = player; }
    @Override
    public void onCompletion(MediaPlayer m) {
        player.stop();
        player.release();
    }
}
