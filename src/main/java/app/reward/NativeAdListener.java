/*
 * Receives the result of a StartApp native-ad load. On success it hands the loaded ads to the
 * activity's adapter and makes the given button clickable. A failed load changes nothing.
 */
package app.reward;

import android.widget.Button;

import com.tellavio.SlotActivity;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class NativeAdListener implements AdEventListener {
    private final Button button;
    private final StartAppNativeAd nativeAd;
    private final SlotActivity slotActivity;

    public NativeAdListener(SlotActivity slotActivity, StartAppNativeAd nativeAd, Button button) {
        this.slotActivity = slotActivity;
        this.nativeAd = nativeAd;
        this.button = button;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // If the adapter does not exist yet, the received ads are dropped and the button stays
        // unclickable.
        if (slotActivity.nativeAdAdapter != null) {
            slotActivity.nativeAdAdapter.setAds(nativeAd.getNativeAds());
            button.setClickable(true);
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
