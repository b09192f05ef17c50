// Stand-in for StartApp's NativeAdPreferences (not served here): only the number of ads counts.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) { return this; }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) { return this; }
}
