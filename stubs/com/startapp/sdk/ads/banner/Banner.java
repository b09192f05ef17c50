// Stand-in for StartApp's Banner (not served here): an empty view; there is no ad server, so
// nothing loads into it.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public Banner(Activity activity, BannerListener listener) { super(activity); }

    public void loadAd() { }
}
