/*
 * Reacts to the slot screen's rewarded video, keeping all totals in the "RealCash" preferences.
 * When the user earns the reward, it adds twice the spin's points to the stored "point" total,
 * uses up one slot play and starts a 20-second SlotCountDownTimer. When the ad closes, it shows a
 * collect dialog with the same doubled amount and loads a fresh rewarded ad into the activity. A
 * failed show only reports it and hides the loader.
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
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tellavio.R;
import com.tellavio.SlotActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.util.text.TextBuilders;


public class SlotRewardCallback extends RewardedAdCallback {

    private final SlotActivity slotActivity;
    private final int points;
    /**
     * Used only as the context for toasts; slotActivity holds every view and field the callback
     * changes.
     */
    private final Activity activity;

    public SlotRewardCallback(SlotActivity slotActivity, int points, Activity activity) {
        this.slotActivity = slotActivity;
        this.points = points;
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(slotActivity);
        View customLayout = LayoutInflater.from(slotActivity.getApplicationContext()).inflate(R.layout.collect_dialog, (ViewGroup) slotActivity.findViewById(android.R.id.content), false);
        // Doubles the spin's prize, so 15 points become "You Win 30 point". This dialog only shows
        // the figure; the points are written in onUserEarnedReward.
        int bonusPoints = points * 2;
        ((TextView) customLayout.findViewById(R.id.tvDescription)).setText("You Win " + bonusPoints + " point");
        alert.setView(customLayout);
        ((ImageView) customLayout.findViewById(R.id.img)).startAnimation(
                AnimationUtils.loadAnimation(slotActivity.getApplicationContext(), R.anim.bounce_click_continue));
        AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Not cancelable, so the dialog can only be left through the collect button.
        dialog.setCancelable(false);
        ((Button) customLayout.findViewById(R.id.collectid)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click creates its own player; the completion listener below stops and
                // releases it once the sound ends.
                final MediaPlayer mediaPlayer = MediaPlayer.create(slotActivity, R.raw.click);
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(100, 100);
                mediaPlayer.start();
                dialog.dismiss();
                Toast.makeText(activity, "You get 2x coin.. !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                });
            }
        });

        // Reload Reward
        RewardedAd rewardedAd = new RewardedAd(slotActivity, slotActivity.getResources().getString(R.string.google_reward));
        // The new ad's load result only hides the loader, through SlotAdListener.
        RewardedAdLoadCallback adLoadCallback = new SlotAdListener(slotActivity);
        String testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB";
        rewardedAd.loadAd(new AdRequest.Builder().addTestDevice(testDeviceId).build(), adLoadCallback);
        // Replaces the used ad, since a rewarded ad is shown only once, so the next request shows
        // this new one.
        slotActivity.rewardedAd = rewardedAd;
        slotActivity.rewardLoader.hideLoader();
    }

    @Override
    public void onRewardedAdFailedToShow(AdError loadAdError) {
        Toast.makeText(activity, "no ad available", Toast.LENGTH_SHORT).show();
        slotActivity.rewardLoader.hideLoader();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Add bonus points to the player's account
        int bonusPoints = points * 2;
        // Read, add and write back: with 40 stored and 5 spin points, the stored total becomes 40
        // + 10 = 50.
        int colPoints = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        int upPoints = colPoints + bonusPoints;
        SharedPreferences.Editor editor = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("point", upPoints);
        editor.apply();

        // The activity's points field is refreshed from storage, so the counter animates from 0 to
        // the stored total.
        slotActivity.points = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        slotActivity.pointsCounter.setAnimationDuration(2000);
        slotActivity.pointsCounter.countAnimation(0, slotActivity.points);

        // Update the player's slot count
        int productCount = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0);
        // There is no floor: a stored 0 becomes -1, and MainActivity only refills a count that is
        // exactly 0.
        productCount -= 1;
        editor = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("slotcount", productCount);
        editor.apply();
        slotActivity.slotCountText.setText(TextBuilders.newBuilder("")
                .append(slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0))
                .toString());

        // Start a new countdown timer for the next slot machine spin
        SlotCountDownTimer countDownTimer = new SlotCountDownTimer(slotActivity, 20000, 1000, bonusPoints);
        // The timer is given the doubled amount as its points.
        countDownTimer.start();
    }
}
