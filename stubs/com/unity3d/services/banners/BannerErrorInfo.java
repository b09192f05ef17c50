// Stand-in for Unity Ads' BannerErrorInfo (not served here).
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
