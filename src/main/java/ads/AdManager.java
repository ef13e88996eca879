/*
 * Fetches ads for the app's screens and either puts each one into the RelativeLayout it is given
 * or keeps an interstitial until asked to show it. Every container load goes the same way: unit()
 * picks the unit id, waitForAd clears the container and may add loading dots, the load starts, and
 * the SDK's loaded callback swaps the ad in through showAd. Google interstitials live in two
 * GoogleInterstitial objects and the Facebook one in a field. A show call works only after a
 * matching load has delivered its ad, and each show starts the next load at once.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import elnoren.studio.snakeandladder.DotsProgressBar;
import elnoren.studio.snakeandladder.R;

/**
 * Loads the screens' banners, natives and interstitials from AdMob, AdX (through the Google SDK
 * with its own units) and Facebook. A unit id is read as App reads "AdOpen": a preference, else
 * a string resource. A container asked to show loading holds a DotsProgressBar until its ad is in.
 */
public class AdManager {
    private final Context context;
    private final SharedPreferences prefs;
    private final GoogleInterstitial admobInterstitial = new GoogleInterstitial("AdFull", R.string.AFull);
    private final GoogleInterstitial adxInterstitial = new GoogleInterstitial("AdxFull", R.string.XFull);
    /**
     * Null until loadFacebookInterstitial runs; each call of that method replaces it with a new ad
     * object.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    public AdManager(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the string stored under key, or the text of defaultUnit when the key is absent, so a
     * preference can change a unit without a new resource.
     */
    private String unit(String key, int defaultUnit) {
        return prefs.getString(key, context.getString(defaultUnit));
    }

    /**
     * Clears whatever the container held, an older ad or earlier dots, so a new load never stacks
     * views; with showLoading false the container stays empty until the ad arrives.
     */
    private void waitForAd(RelativeLayout container, boolean showLoading) {
        container.removeAllViews();
        if (showLoading) {
            container.addView(new DotsProgressBar(container.getContext(), null));
        }
    }

    /**
     * Replaces the dots, if any, with the loaded ad view, so the container ends with exactly one
     * child.
     */
    private void showAd(RelativeLayout container, View ad) {
        container.removeAllViews();
        container.addView(ad);
    }

    public void loadAdmobBanner(Context context, RelativeLayout container, AdSize size, boolean showLoading) {
        loadGoogleBanner(context, container, size, showLoading, unit("AdBanner", R.string.ABanner));
    }

    public void loadAdxBanner(Context context, RelativeLayout container, AdSize size, boolean showLoading) {
        loadGoogleBanner(context, container, size, showLoading, unit("AdxBanner", R.string.XBanner));
    }

    private void loadGoogleBanner(Context context, final RelativeLayout container, AdSize size, boolean showLoading, String unit) {
        final AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(unit);
        // The listener is set before loadAd so the loaded callback cannot be missed; the view
        // joins the container only in that callback, so until it fires the container shows what
        // waitForAd left.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showAd(container, adView);
            }
        });
        waitForAd(container, showLoading);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadFacebookBanner(Context context, final RelativeLayout container, boolean showLoading, com.facebook.ads.AdSize size) {
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, unit("FbBanner", R.string.FBanner), size);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                showAd(container, adView);
            }
        });
        waitForAd(container, showLoading);
        adView.loadAd();
    }

    public void loadAdmobInterstitial(Context context, Activity activity) {
        admobInterstitial.load(activity);
    }

    public void loadAdxInterstitial(Context context, Activity activity) {
        adxInterstitial.load(activity);
    }

    public void loadFacebookInterstitial(Context context, Activity activity) {
        // A new ad object per call, so an ad loaded earlier and not yet shown is dropped.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, unit("FbFull", R.string.FFull));
        facebookInterstitial.loadAd();
    }

    public void showAdmobInterstitial() {
        admobInterstitial.show();
    }

    public void showAdxInterstitial() {
        adxInterstitial.show();
    }

    public void showFacebookInterstitial() {
        // Does nothing before a load or while the ad is still on its way; after a show the same
        // object loads again so the next call can find an ad ready.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            facebookInterstitial.loadAd();
        }
    }

    public void showAdmobNative(Context context, Activity activity, RelativeLayout container, boolean showLoading) {
        showGoogleNative(context, container, showLoading, unit("AdNative", R.string.ANative));
    }

    public void showAdxNative(Context context, Activity activity, RelativeLayout container, boolean showLoading) {
        showGoogleNative(context, container, showLoading, unit("AdxNative", R.string.XNative));
    }

    private void showGoogleNative(final Context context, final RelativeLayout container, boolean showLoading, String unit) {
        // Here the container is cleared before the loader is built, and the NativeAdView is made
        // only inside the callback, once the ad exists.
        waitForAd(container, showLoading);
        new AdLoader.Builder(context, unit).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                NativeAdView adView = new NativeAdView(context);
                adView.setNativeAd(ad);
                showAd(container, adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void showFacebookNativeBanner(final Context context, Activity activity, final RelativeLayout container,
                                         final NativeBannerAdView.Type type, boolean showLoading) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, unit("FbNative", R.string.FNative));
        nativeBannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // render needs the loaded ad, so the view is built here and not before loadAd.
                showAd(container, NativeBannerAdView.render(context, nativeBannerAd, type));
            }
        });
        waitForAd(container, showLoading);
        nativeBannerAd.loadAd();
    }

    /**
     * One Google interstitial unit: keeps its loaded ad until it is shown, then loads the next.
     */
    private class GoogleInterstitial extends InterstitialAdLoadCallback {
        private final String key;
        private final int defaultUnit;
        /**
         * Remembered from load() because show() needs an Activity and reloads into the same one.
         */
        private Activity activity;
        private InterstitialAd ad;

        GoogleInterstitial(String key, int defaultUnit) {
            this.key = key;
            this.defaultUnit = defaultUnit;
        }

        void load(Activity activity) {
            this.activity = activity;
            // This object is its own load callback, so a finished load lands in onAdLoaded below.
            InterstitialAd.load(activity, unit(key, defaultUnit), new AdRequest.Builder().build(), this);
        }

        @Override
        public void onAdLoaded(InterstitialAd loaded) {
            // Kept until show(); if no load delivers an ad, this stays null and show() does
            // nothing.
            ad = loaded;
        }

        void show() {
            // The ad is cleared before the reload, so a second show() in a row does nothing until
            // the new ad arrives; the reload uses the activity from the last load().
            if (ad != null) {
                ad.show(activity);
                ad = null;
                load(activity);
            }
        }
    }
}
