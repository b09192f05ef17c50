// Stand-in for StartApp's interstitial ads (not served here): there is no ad server, so nothing
// loads and nothing shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) { }

    public void loadAd() { }

    public boolean showAd() { return false; }

    public static boolean showAd(Context context) { return false; }

    public static void disableSplash() { }

    public static void disableAutoInterstitial() { }
}
