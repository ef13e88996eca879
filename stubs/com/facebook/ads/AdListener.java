package com.facebook.ads;

/**
 * Stand-in for Audience Network, an ad service that is not served here: told when an ad is in.
 */
public interface AdListener {
    /**
     * Lacks the real onError and onAdClicked.
     */
    void onAdLoaded(Ad ad);
}
