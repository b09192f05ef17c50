/*
 * Load callback for the scratch-card screen's rewarded ad. Whether the ad loads or fails, it hides
 * the loader of the activity's rewardHelper, so both outcomes end the wait in the same way.
 */
package app.reward;

import com.tellavio.EarnScratchCardActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ScratchAdListener extends RewardedAdLoadCallback {
    public final EarnScratchCardActivity activity;

    public ScratchAdListener(EarnScratchCardActivity activity) { this.activity = activity; }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError error) {
        activity.rewardHelper.hideLoader();
    }

    @Override
    public void onRewardedAdLoaded() {
        activity.rewardHelper.hideLoader();
    }
}
