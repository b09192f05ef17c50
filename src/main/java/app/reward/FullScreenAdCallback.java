package app.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tellavio.SlotActivity;

public class FullScreenAdCallback extends RewardedAdLoadCallback {
    private final SlotActivity slotActivity;

    public FullScreenAdCallback(SlotActivity activity) {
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
