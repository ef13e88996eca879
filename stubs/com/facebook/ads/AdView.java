package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for Audience Network, an ad service that is not served here: a banner is a plain
 * placeholder that names its placement once loaded.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(200, 210, 240));
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always succeeds on the next main-loop pass, where the real SDK fetches over the network and
     * may call onError.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Facebook ad " + placementId);
                adListener.onAdLoaded(AdView.this);
            }
        });
    }
}
