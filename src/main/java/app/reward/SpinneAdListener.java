/*
 * Load callback for the Spinne screen's rewarded ad. It hides the adHelper loader whether the load
 * succeeds or fails, so both outcomes are handled the same way.
 */
package app.reward;

import com.tellavio.Spinne;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class SpinneAdListener extends RewardedAdLoadCallback {
    public final Spinne spinne;

    public SpinneAdListener(Spinne spinne) { this.spinne = spinne; }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError error) {
        spinne.adHelper.hideLoader();
    }

    @Override
    public void onRewardedAdLoaded() {
        spinne.adHelper.hideLoader();
    }
}
