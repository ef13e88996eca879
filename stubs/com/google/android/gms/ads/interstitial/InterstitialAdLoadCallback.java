package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: told when an
 * interstitial is loaded.
 */
public abstract class InterstitialAdLoadCallback {
    /**
     * Lacks the real onAdFailedToLoad.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
