// Stand-in for StartApp's Banner (not served here): an empty view; there is no ad server, so
// nothing loads into it and its listener is never told.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd() { }

    public void setBannerListener(BannerListener listener) { }
}
