package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: no stand-in request
 * depends on the configuration, so setting it does nothing.
 */
public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
