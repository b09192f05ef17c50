/*
 * A Robolectric test that WebActivity loads the bundled privacy policy into its web view, that
 * this asset has content, and that the back arrow finishes the activity.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class WebActivityTest extends AppTest {
    @Test
    public void itShowsThePrivacyPolicyAndGoesBack() throws IOException {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web.webView).getLastLoadedUrl());
        // The read() call returns the first byte, or -1 for an empty file, so a value above 0
        // means the asset holds content.
        assertTrue(web.getAssets().open("privacy_policy.html").read() > 0);
        web.backArrow.performClick();
        assertTrue(web.isFinishing());
    }
}
