/*
 * Rewarded-ad callback for the Spinne screen. Earning the reward adds twice winPoints to the
 * stored RealCash total, animates the counter up to that total and lowers the stored spin count by
 * one. Closing the ad shows the collect dialog and loads the next rewarded ad into the activity.
 * Each of the three callbacks hides the adHelper loader.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.tellavio.R;
import com.tellavio.Spinne;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;


public class SpinneRewardListener extends RewardedAdCallback {
    public final Spinne spinne;

    public SpinneRewardListener(Spinne spinne) { this.spinne = spinne; }

    @Override
    @SuppressLint("SetTextI18n")
    public void onRewardedAdClosed() {
        spinne.adHelper.hideLoader();
        Spinne.showCollectDialog(spinne);
        // load the next rewarded ad
        RewardedAd rewarded = new RewardedAd(spinne, spinne.getResources().getString(R.string.google_reward));
        // A new RewardedAd replaces the shown one because each instance can show only once.
        SpinneAdListener adListener = new SpinneAdListener(spinne);
        rewarded.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(), adListener);
        spinne.rewardedAd = rewarded;
    }

    @Override
    public void onRewardedAdFailedToShow(AdError error) {
        spinne.adHelper.hideLoader();
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        spinne.adHelper.hideLoader();
        // add points preference
        int point = spinne.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        // With 200 stored and winPoints at 30, the total becomes 260.
        point += spinne.winPoints * 2;
        SharedPreferences.Editor editor = spinne.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("point", point);
        editor.apply();
        // Read back after apply, which updates the in-memory value at once, so the counter gets
        // the new total.
        spinne.point = spinne.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        spinne.pointsCounter.setAnimationDuration(2000L);
        // Animates from 0 rather than from the old total.
        spinne.pointsCounter.countAnimation(0, spinne.point);
        // decrement spin count
        int spin = spinne.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("spincount",0);
        spin--;
        SharedPreferences.Editor editor1 = spinne.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor1.putInt("spincount", spin);
        editor1.apply();
    }
}
