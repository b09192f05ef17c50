/*
 * Binds two ads to NativeAdAdapter inside a RecyclerView. It checks one row per ad, the title on
 * the first row, and a button reading Install for the ad whose flag is true and Open for the
 * other.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.reward.NativeAdAdapter;
import app.util.text.TextBuilders;

public class NativeAdAdapterTest extends AppTest {
    @Test
    public void eachAdGetsARowWithInstallForAnAppElseOpen() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        NativeAdAdapter adapter = new NativeAdAdapter(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        adapter.setAds(Arrays.asList(new NativeAdDetails("Game", "Play it", true), new NativeAdDetails("Shop", "Buy it", false)));
        // Measuring and laying out at 1000 by 1000 pixels makes the RecyclerView create and bind
        // its rows; without it getChildAt would find no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // The prefix plus the count appendCount adds must read rows: 2, one row per ad.
        assertEquals("rows: 2", TextBuilders.appendCount(list, new StringBuilder("rows: ")));
        assertEquals("Game", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Install", ((Button) list.getChildAt(0).findViewById(R.id.button)).getText().toString());
        assertEquals("Open", ((Button) list.getChildAt(1).findViewById(R.id.button)).getText().toString());
    }
}
