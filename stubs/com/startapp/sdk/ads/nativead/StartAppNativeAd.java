// Stand-in for StartApp's native ads (not served here). There is no ad server: a load receives
// at once as many plain app ads as the preferences ask for.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) { }

    public boolean loadAd(NativeAdPreferences preferences) { return loadAd(preferences, null); }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        ads.clear();
        for (int i = 1; i <= preferences.adsNumber; i++) {
            ads.add(new NativeAdDetails("Sponsored app " + i, "An app you may like", true));
        }
        if (listener != null) {
            listener.onReceiveAd(this);
        }
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() { return ads; }
}
