// Stand-in for a StartApp internal (not served here) that reports an error: it logs it.
package com.startapp.sdk.adsbase.f;

import android.content.Context;
import android.util.Log;

public class a_2 {
    private final Throwable error;

    public a_2(Throwable error) { this.error = error; }

    public void a(Context context) { Log.e("StartApp", "error", error); }
}
