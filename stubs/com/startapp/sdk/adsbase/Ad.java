// Stand-in for StartApp's Ad (not served here).
package com.startapp.sdk.adsbase;

public class Ad {
}
