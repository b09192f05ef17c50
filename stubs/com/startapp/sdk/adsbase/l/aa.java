// Stand-in for a StartApp internal (not served here) that turns a hidden name's numbers into the
// name. It decodes nothing: the name it gives is the numbers themselves.
package com.startapp.sdk.adsbase.l;

import java.util.Arrays;

public class aa {
    public static String a(int[] codes) { return Arrays.toString(codes); }
}
