package com.facebook.ads;

/**
 * Stand-in for Audience Network, an ad service that is not served here: a banner's height in dp.
 */
public class AdSize {
    /**
     * The real class offers several more sizes.
     */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
