// Stand-in for Google Mobile Ads' internal log (not served here) under its short name.
package d.e.b.b.c;

import android.util.Log;

public class a_2 {
    public static void B2(String message, Throwable throwable) { Log.e("Ads", message, throwable); }
}
