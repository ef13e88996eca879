/*
 * Sets up app-wide ad state when the process starts. It first installs a MobileAds request
 * configuration with an empty test-device list, then builds the single AppOpenManager. That
 * manager's ad unit id comes from the "AdOpen" preference, or from the AOpen string resource when
 * the preference is unset. The static fields are shared with the activities; ChoosePlayerActivity
 * writes screenState.
 */
package elnoren.studio.snakeandladder;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

import elnoren.studio.snakeandladder.open.AppOpenManager;

import appopen.AppOpenOptions;

public class App extends Application {
    /**
     * Static, so any class can reach the one manager built in onCreate; it stays null until
     * onCreate has run.
     */
    public static AppOpenManager appOpenManager;
    private static SharedPreferences prefs;

    public static String adBroadcastAction = "ShowAdBrodcast3";

    /**
     * Starts at 1; ChoosePlayerActivity sets it to 2 on every resume.
     */
    public static int screenState = 1;



    @Override
    public void onCreate() {
        super.onCreate();
        List<String> testDeviceIds = Arrays.asList(new String[0]);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Installed before the AdRequest below is built, so every request made here uses this
        // configuration.
        MobileAds.setRequestConfiguration(configuration);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        appOpenManager = new AppOpenManager(this, AppOpenOptions.DEFAULT,prefs.getString("AdOpen", getResources().getString(R.string.AOpen)), new AdRequest.Builder().build(), 1);
    }




}
