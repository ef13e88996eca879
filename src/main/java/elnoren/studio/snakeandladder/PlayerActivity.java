/*
 * Runs the main menu: onCreate reads the default shared preferences, loads one banner through
 * AdManager, and wires four buttons that open ChoosePlayerActivity with a player count of 1 to 4.
 * A privacy button opens PrivacyPolicyActivity. onCreate also builds a title-less, non-cancelable
 * exit dialog that the back key shows with Exit, Rate and Cancel, and it initialises the global
 * ImageLoader. The preferences and editor fields are shared with showBanner, which writes rotation
 * state back so that the next screen creation can pick a different ad network.
 */
package elnoren.studio.snakeandladder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ads.AdManager;
import common.BaseActivity;

public class PlayerActivity extends BaseActivity {
    /**
     * These are assigned in onCreate from the main_menu layout, and each player button maps to a
     * fixed count passed to startGame.
     */
    ImageButton onePlayerButton, twoPlayerButton, threePlayerButton,
            fourPlayerButton,privacyButton;
    /**
     * Created once in onCreate and reused by every back press, so onBackPressed needs onCreate to
     * have built it.
     */
    private Dialog dialog;

    AdManager adManager;

    /**
     * Opened in onCreate; showBanner reads the ad settings from these preferences and stores its
     * rotation state through the editor.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    // Picks the banner network from preferences; "both", "ad-fb" and "tripple" rotate networks on each call.
    private void showBanner(RelativeLayout adsContainer) {

        // AllBanner selects the network; a missing key reads as "blank", which matches no branch
        // and falls through to hiding the container.
        if (preferences.getString("AllBanner", "blank").equals("admob")) {

            adManager.loadAdmobBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);


        } else if (preferences.getString("AllBanner", "blank").equals("fb")) {
            adManager.loadFacebookBanner(getApplicationContext(), adsContainer, false, com.facebook.ads.AdSize.BANNER_HEIGHT_90);

        } else if (preferences.getString("AllBanner", "blank").equals("adx")) {
            adManager.loadAdxBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);

        } else if (preferences.getString("AllBanner", "blank").equals("both")){
            // AllBannerAds defaults to true, so the first call loads Admob and stores false, and
            // the next call loads Adx and stores true, alternating from then on.
            if (!preferences.getBoolean("AllBannerAds", true)) {
                adManager.loadAdxBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);

                editor.putBoolean("AllBannerAds", true);
            } else {

                adManager.loadAdmobBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);
                editor.putBoolean("AllBannerAds", false);
            }
            editor.commit();
            editor.apply();

        } else if (preferences.getString("AllBanner", "blank").equals("ad-fb")) {
            // Alternates the same way as "both" but between Facebook and Admob, and it shares the
            // AllBannerAds flag, so the last position carries over when the mode changes.
            if (!preferences.getBoolean("AllBannerAds", true)) {

                adManager.loadFacebookBanner(getApplicationContext(), adsContainer, false, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                editor.putBoolean("AllBannerAds", true);
            } else {

                adManager.loadAdmobBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);
                editor.putBoolean("AllBannerAds", false);
            }
            editor.commit();
            editor.apply();

        }else if (preferences.getString("AllBanner", "blank").equals("tripple")) {

            // AllBannerAdsData cycles admob, adx, fb, admob and defaults to admob; each call loads
            // the current network and stores the next one. A stored value outside these three
            // loads nothing and leaves the key unchanged.
            if (preferences.getString("AllBannerAdsData", "admob").equals("admob")) {

                editor.putString("AllBannerAdsData", "adx");
                adManager.loadAdmobBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);
            } else if (preferences.getString("AllBannerAdsData", "admob").equals("adx")) {

                editor.putString("AllBannerAdsData", "fb");
                adManager.loadAdxBanner(getApplicationContext(), adsContainer, AdSize.BANNER, false);
            } else if (preferences.getString("AllBannerAdsData", "admob").equals("fb")) {
                editor.putString("AllBannerAdsData", "admob");
                adManager.loadFacebookBanner(getApplicationContext(), adsContainer, false, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
            }

            editor.apply();
            editor.commit();
        }else{
            // Any other AllBanner value shows no ad and removes the container from the layout.
            adsContainer.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InlinedApi")
    private Intent buildRateIntent(String baseUrl) {
        Log.e("rateIntentForUrl", "" + Uri.parse(String.format("%s?id=%s", baseUrl, getPackageName())));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUrl, getPackageName())));
        // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
    public void rateApp() {
        try {
            // Any exception here, such as no store app for the URI, falls through to the store's
            // web page.
            startActivity(buildRateIntent("market://details"));
        } catch (Exception e) {

            startActivity(buildRateIntent("https://play.google.com/store/apps/details"));
        }
    }
    /**
     * Listeners pass 1 to 4, which ChoosePlayerActivity receives under the "total" extra; this
     * menu stays on the back stack underneath.
     */
    public void startGame(int total){
        Intent intent = new Intent(this,ChoosePlayerActivity.class);
        intent.putExtra("total", total);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Listeners are reattached to the same buttons on every press, each replacing the previous
        // one. super is not called, so back never leaves the screen directly; only Exit finishes
        // the activity.
        Button exitBtn = (Button) dialog.findViewById(R.id.exit);
        Button rateBtn = (Button) dialog.findViewById(R.id.rate);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel);

        cancelBtn.setOnClickListener(new DismissClickListener());
        exitBtn.setOnClickListener(new ExitClickListener());
        rateBtn.setOnClickListener(new RateClickListener());

        dialog.show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.main_menu);
        // Preferences, editor and adManager must all be set before showBanner, which uses all
        // three.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        adManager = new AdManager(getApplicationContext());

        showBanner((RelativeLayout) findViewById(R.id.adContainer));


        onePlayerButton = (ImageButton)findViewById(R.id.one_player);
        twoPlayerButton = (ImageButton)findViewById(R.id.two_player);
        threePlayerButton = (ImageButton)findViewById(R.id.three_player);
        fourPlayerButton = (ImageButton)findViewById(R.id.four_player);

        onePlayerButton.setOnClickListener(new OnePlayerClickListener());
        twoPlayerButton.setOnClickListener(new TwoPlayerClickListener());
        threePlayerButton.setOnClickListener(new ThreePlayerClickListener());
        fourPlayerButton.setOnClickListener(new FourPlayerClickListener());

        privacyButton=(ImageButton)findViewById(R.id.privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),PrivacyPolicyActivity.class));
            }
        });

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do not close it; the user has to pick
        // Exit, Rate or Cancel.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_main);

        TextView dialogText = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);

        // Loaded from assets on each creation and applied to both the dialog's message and its
        // title.
        Typeface font = Typeface.createFromAsset(getAssets(), "meriendaone-regular-webfont.ttf");
        dialogText.setTypeface(font);
        dialog_title.setTypeface(font);


        // Sets up the image loader with default display options using the launcher icon
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnLoading(ContextCompat.getDrawable(this, R.drawable.ic_launcher))
                        .build()).build());
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
    class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Dismissing before finish keeps the dialog window from outliving the activity.
            dialog.dismiss();

            finish();

        }
    }
    class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The dialog is not dismissed here, so it is still showing when the user comes back
            // from the store.
            rateApp();
        }
    }
    class OnePlayerClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            startGame(1);
        }
    }
    class TwoPlayerClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            startGame(2);
        }
    }
    class ThreePlayerClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            startGame(3);
        }
    }
    class FourPlayerClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            startGame(4);
        }
    }
}
