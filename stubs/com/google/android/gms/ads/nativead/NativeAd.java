package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: a native ad knows only
 * its unit.
 */
public class NativeAd {
    /**
     * Real ads carry headline, body and icon instead.
     */
    final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
