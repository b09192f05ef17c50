/*
 * Load callback for the slot screen's rewarded ad. Whether loading succeeds or fails, it only
 * hides the activity's reward loader, so the wait indicator closes either way.
 */
package app.reward;

import com.tellavio.SlotActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class SlotAdListener extends RewardedAdLoadCallback {
    private final SlotActivity slotActivity;

    public SlotAdListener(SlotActivity activity) {
        this.slotActivity = activity;
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        slotActivity.rewardLoader.hideLoader();
    }

    @Override
    public void onRewardedAdLoaded() {
        slotActivity.rewardLoader.hideLoader();
    }
}
