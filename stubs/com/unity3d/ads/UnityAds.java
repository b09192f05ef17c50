// Stand-in for Unity Ads (not served here). There is no ad server: every placement is ready once
// initialized, and showing one tells each listener that it was watched to the end.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, boolean testMode) { initialized = true; }

    public static void addListener(IUnityAdsListener listener) { listeners.add(listener); }

    public static void removeListener(IUnityAdsListener listener) { listeners.remove(listener); }

    public static boolean isReady(String placementId) { return initialized; }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
