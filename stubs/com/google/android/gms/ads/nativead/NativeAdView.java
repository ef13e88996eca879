package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not served here: a plain placeholder that
 * names the unit of the native ad it shows.
 */
public class NativeAdView extends TextView {
    public NativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Sets text, where the real container binds asset views the app registered.
     */
    public void setNativeAd(NativeAd ad) {
        setText("Google native ad " + ad.adUnitId);
    }
}
