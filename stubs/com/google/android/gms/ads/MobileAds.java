package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: keeps the configuration
 * that later requests would use.
 */
public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
