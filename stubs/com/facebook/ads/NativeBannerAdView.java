package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for Audience Network, an ad service that is not served here: renders a native banner
 * as a plain placeholder of the type's height that names its placement.
 */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Returns placeholder text instead of the real layout of icon, title and call-to-action
     * button.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setMinHeight((int) (type.height * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.rgb(200, 210, 240));
        view.setTextColor(Color.BLACK);
        view.setText("Facebook native ad " + ad.placementId);
        return view;
    }
}
