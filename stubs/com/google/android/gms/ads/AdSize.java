package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: a banner's height in dp.
 */
public class AdSize {
    /**
     * The real class offers many more sizes.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
