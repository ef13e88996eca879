/*
 * Keeps at most one app-open ad and shows it when the app comes back to the foreground. The
 * constructor registers for every activity's lifecycle and starts the first load. A count of
 * started activities tells a return to the foreground apart from moving between screens, and each
 * ad that is shown is replaced by a fresh load.
 */
package elnoren.studio.snakeandladder.open;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import appopen.AppOpenOptions;

/**
 * Loads an app-open ad and shows it when the app comes to the foreground, that is when its first
 * started activity starts, then loads the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final String adUnitId;
    private final AdRequest adRequest;
    private final int orientation;
    private AppOpenAd appOpenAd;
    private int startedActivities;

    public AppOpenManager(Application application, AppOpenOptions options, String adUnitId, AdRequest adRequest, int orientation) {
        this.application = application;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.orientation = orientation;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(application, adUnitId, adRequest, orientation, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The increment sits on the left of &&, so it runs on every start; the ad shows only when
        // the count was 0, e.g. menu stopped (1 to 0) then started again (0 to 1). If no ad has
        // loaded yet, that foreground passes with no ad. The ad is cleared before the reload so it
        // is never shown twice.
        if (startedActivities++ == 0 && appOpenAd != null) {
            appOpenAd.show(activity);
            appOpenAd = null;
            loadAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
