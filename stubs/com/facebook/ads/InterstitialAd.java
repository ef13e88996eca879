package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Audience Network, an ad service that is not served here: a load marks the ad
 * loaded, and showing it only logs its placement.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only logs and clears the flag, where the real ad opens a full-screen activity.
     */
    public boolean show() {
        Log.i("InterstitialAd", "Showing interstitial " + placementId);
        loaded = false;
        return true;
    }
}
