/*
 * Click handler on a scratch card dialog that offers a video in exchange for points. After a click
 * sound it shows the loader and waits four seconds. If a Google rewarded ad is loaded, it plays
 * that ad and hands the reward to ScratchRewardListener. Otherwise it falls back to a Unity Ads
 * placement and credits the points at once. Either path dismisses the dialog; if neither ad is
 * ready, a toast appears and the dialog stays open.
 */
package app.reward;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.tellavio.EarnScratchCardActivity;
import com.tellavio.R;
import com.unity3d.ads.UnityAds;

public class ScratchVideoClick implements View.OnClickListener {
    public final EarnScratchCardActivity activity;
    public final int points;
    public final Dialog dialog;
    public ScratchVideoClick(EarnScratchCardActivity scratchCardActivity, int points, Dialog dialog) {
        this.activity = scratchCardActivity;
        this.points = points;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        final MediaPlayer clickSound = MediaPlayer.create(activity, R.raw.click);
        clickSound.setLooping(false);
        clickSound.setVolume(100, 100);
        clickSound.start();
        activity.rewardHelper.showLoader();
        // Handler() binds to the looper of the thread that handled the click, so run executes on
        // that thread 4000 ms later while the loader is still shown.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if(activity.rewardedAd.isLoaded()){
                    if (activity.rewardedAd.isLoaded()) {
                        activity.rewardHelper.hideLoader();
                        ScratchRewardListener callback = new ScratchRewardListener(activity, points, activity);
                        activity.rewardedAd.show(activity, callback);
                    } else {
                        activity.rewardHelper.hideLoader();
                        Toast.makeText(activity, "not loaded yet", Toast.LENGTH_SHORT).show();
                    }
                    // This runs whether or not the ad was shown, so the dialog closes on this
                    // branch in every case.
                    dialog.dismiss();
                    activity.rewardHelper.hideLoader();

                }else {
                    activity.rewardHelper.hideLoader();

                    if(UnityAds.isReady(activity.rewardedPlacement)){
                        // The Unity video credits the points as soon as it is shown
                        UnityAds.show(activity, activity.rewardedPlacement);
                        // Reads the stored total and adds points, so 200 plus 15 gives 215; the
                        // saved value is then mirrored into activity.points for the animation.
                        int point = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0) + points;
                        SharedPreferences.Editor pointEditor = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
                        pointEditor.putInt("point", point);
                        pointEditor.apply();
                        activity.points = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
                        activity.totalPointsView.setAnimationDuration(2000);
                        activity.totalPointsView.countAnimation(0, activity.points);
                        // Unlike ScratchTimer, this path writes the decremented count back to
                        // activity.scratchCount as well as to storage and the label. It does not
                        // check for zero.
                        int counting = activity.scratchCount - 1;
                        SharedPreferences.Editor editor = activity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
                        editor.putInt("scratchcount", counting);
                        editor.apply();
                        activity.scratchCount = counting;
                        activity.attemptsText.setText("" + counting);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Video are not thare..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 4000);

        clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                clickSound.stop();
                clickSound.release();
            }
        });
    }
}
