package com.facebook.ads;

/**
 * Stand-in for Audience Network, an ad service that is not served here: any of its ads.
 */
public interface Ad {
}
