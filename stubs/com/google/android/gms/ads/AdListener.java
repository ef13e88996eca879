package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: told when a banner is in.
 */
public abstract class AdListener {
    /**
     * Lacks the real onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }
}
