/*
 * Rewarded-ad callback for the scratch-card screen that pays out a doubled reward. When the user
 * earns the reward, it adds twice points to the stored total in the RealCash preferences, animates
 * the on-screen counter, lowers the stored scratch count by one and starts a ScratchRoundTimer.
 * When the ad closes, it shows a collect dialog with the doubled amount, loads the next rewarded
 * ad into the activity and hides the loader. If the ad cannot show, it hides the loader and shows
 * a toast.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tellavio.EarnScratchCardActivity;
import com.tellavio.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;


public class ScratchRewardListener extends RewardedAdCallback {
    public final EarnScratchCardActivity scratchActivity;
    /**
     * Points won on the card before doubling; every payout and message here uses points * 2.
     */
    public final int points;
    /**
     * Used only as the context for the toasts; the dialog and the preferences go through
     * scratchActivity.
     */
    public final Activity activity;

    public ScratchRewardListener(EarnScratchCardActivity scratchActivity, int points, Activity activity) {
        this.scratchActivity = scratchActivity;
        this.points = points;
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(scratchActivity);
        View collectView = LayoutInflater.from(scratchActivity.getApplicationContext()).inflate(R.layout.collect_dialog, scratchActivity.findViewById(android.R.id.content), false);
        // For a card worth 25 points, the dialog reads You Win 50 point.
        int p = points * 2;
        TextView description = collectView.findViewById(R.id.tvDescription);
        description.setText("You Win " + p + " point");
        dialogBuilder.setView(collectView);
        ImageView img = collectView.findViewById(R.id.img);
        img.startAnimation(AnimationUtils.loadAnimation(scratchActivity.getApplicationContext(),R.anim.bounce_click_continue));
        final AlertDialog dialog = dialogBuilder.create();
        // A transparent window, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // After this call, back presses and taps outside the dialog do not close it; in this code
        // only the collect button closes it.
        dialog.setCancelable(false);
        Button collect = collectView.findViewById(R.id.collectid);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays a one-shot click sound; the completion listener set below stops and
                // releases the player when the sound ends.
                final MediaPlayer player = MediaPlayer.create(scratchActivity, R.raw.click);
                player.setLooping(false);
                player.setVolume(100, 100);
                player.start();
                dialog.dismiss();
                Toast.makeText(activity, "You get 2x coin.. !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        player.stop();
                        player.release();
                    }
                });
            }
        });
        // load the next rewarded ad
        RewardedAd rewardedAd = new RewardedAd(scratchActivity, scratchActivity.getResources().getString(R.string.google_reward));
        // A fresh RewardedAd is built because a shown one cannot be shown again. It is stored on
        // the activity for the next payout.
        ScratchAdListener adListener = new ScratchAdListener(scratchActivity);
        rewardedAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(), adListener);
        scratchActivity.rewardedAd = rewardedAd;
        scratchActivity.rewardHelper.hideLoader();
    }

    @Override
    public void onRewardedAdFailedToShow(AdError error) {
        scratchActivity.rewardHelper.hideLoader();
        Toast.makeText(activity, "no ad available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // The total is read, increased and written back: with 100 stored and points at 25, the new
        // total is 150.
        int pointsCurrent = scratchActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point",0);
        int add = points;
        SharedPreferences.Editor editor = scratchActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("point", pointsCurrent + (add * 2));
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the read just after this already sees the new total.
        editor.apply();
        scratchActivity.points = scratchActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point",0);
        scratchActivity.totalPointsView.setAnimationDuration(2000L);
        // The counter animates from 0 up to the full new total, not from the old total.
        scratchActivity.totalPointsView.countAnimation(0, scratchActivity.points);
        scratchActivity.scratchCount = scratchActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("scratchcount",0);
        // Each earned reward uses up one scratch: a stored count of 5 becomes 4.
        int countDecremented = scratchActivity.scratchCount - 1;
        SharedPreferences.Editor editor2 = scratchActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor2.putInt("scratchcount", countDecremented);
        editor2.apply();
        // Starts a 20-second ScratchRoundTimer that ticks each second and is handed the doubled
        // amount.
        ScratchRoundTimer timer = new ScratchRoundTimer(scratchActivity, 20000, 1000, add * 2);
        timer.start();
        Toast.makeText(activity, "You get 2x coin.. !", Toast.LENGTH_SHORT).show();
    }
}
