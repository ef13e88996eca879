package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: a request carries nothing.
 */
public class AdRequest {
    /**
     * Lacks the real keyword and extras setters.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
