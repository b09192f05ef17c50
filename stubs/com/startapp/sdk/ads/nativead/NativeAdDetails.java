// Stand-in for StartApp's NativeAdDetails (not served here): one plain ad with no image.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final boolean app;

    public NativeAdDetails(String title, String description, boolean app) {
        this.title = title;
        this.description = description;
        this.app = app;
    }

    public Bitmap getImageBitmap() { return null; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public boolean isApp() { return app; }

    /**
     * Does nothing here; StartApp tracks impressions and clicks on the view.
     */
    public void registerViewForInteraction(View view) { }
}
