/*
 * Receives Unity Ads banner events for a banner view. Only a failed load does anything: it writes
 * the error to the debug log under the tag SupportTest.
 */
package app.reward;

import android.util.Log;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public class BannerLogger implements BannerView.IListener {
    @Override
    public void onBannerLoaded(BannerView bannerAdView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        // The error is appended through its toString, directly after the label with no separator.
        Log.d("SupportTest", "Banner Error"+errorInfo);
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {

    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }
}
