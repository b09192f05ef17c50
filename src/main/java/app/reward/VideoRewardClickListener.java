/*
 * Handles a tap on the video-reward option. After a click sound it shows a loader and, 4 seconds
 * later, shows the activity's rewarded ad with a SlotRewardCallback carrying the points. If that
 * ad is not loaded, it falls back to a Unity Ads video. On the fallback path it credits points to
 * the "RealCash" preferences, animates the on-screen counter and lowers the stored slot count by
 * one. State is shared with SlotActivity through its public fields.
 */
package app.reward;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.tellavio.R;
import com.tellavio.SlotActivity;
import com.unity3d.ads.UnityAds;

import app.util.text.TextBuilders;

public class VideoRewardClickListener implements View.OnClickListener {
    private final SlotActivity slotActivity;
    private final int points;
    private final Dialog dialog;

    public VideoRewardClickListener(SlotActivity slotActivity, int points, Dialog dialog) {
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
        // The loader stays up for the 4000 ms delay below, and each branch of the delayed runnable
        // hides it.
        slotActivity.rewardLoader.showLoader();
        // A Handler built without a Looper binds to the current thread's looper. Click callbacks
        // run on the UI thread, so the runnable also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (slotActivity.rewardedAd.isLoaded()) {
                    if (slotActivity.rewardedAd.isLoaded()) {
                        slotActivity.rewardLoader.hideLoader();
                        // The callback receives the activity in both of its activity parameters,
                        // along with the point amount.
                        SlotRewardCallback rewardCallback = new SlotRewardCallback(slotActivity, points, slotActivity);
                        slotActivity.rewardedAd.show(slotActivity, rewardCallback);
                    } else {
                        slotActivity.rewardLoader.hideLoader();
                        Toast.makeText(slotActivity, "not loaded yet", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                    slotActivity.rewardLoader.hideLoader();
                } else {
                    slotActivity.rewardLoader.hideLoader();
                    if (UnityAds.isReady(slotActivity.rewardedPlacementId)) {
                        UnityAds.show(slotActivity, slotActivity.rewardedPlacementId);
                        // Unity video fallback: double points are credited right away
                        int upPoints = points * 2 + slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
                        SharedPreferences.Editor editor = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
                        editor.putInt("point", upPoints);
                        editor.apply();
                        // apply() updates the in-memory preferences immediately, so this read
                        // returns upPoints.
                        slotActivity.points = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
                        slotActivity.pointsCounter.setAnimationDuration(2000);
                        // The counter animates from 0 up to the new total over 2000 ms, rather
                        // than from the previous total.
                        slotActivity.pointsCounter.countAnimation(0, slotActivity.points);
                        // The stored count is decremented with no lower bound, so a stored 0
                        // becomes -1.
                        int slotCount = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0) - 1;
                        editor = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
                        editor.putInt("slotcount", slotCount);
                        editor.apply();
                        slotActivity.slotCountText.setText(TextBuilders.newBuilder("")
                                .append(slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0))
                                .toString());
                        // The dialog closes only when the Unity video is shown. Otherwise it stays
                        // open behind the toast.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(slotActivity.getApplicationContext(), "Video are not thare..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 4000);

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
    }
}
