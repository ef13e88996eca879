/*
 * Runs the screen where players type their names before a game. onCreate reads the player count
 * from the launching intent and reveals that many name rows. The start button then opens
 * MainActivity with the count and all four names, using defaults for blank fields. Preference
 * strings "AllFull" and "AllNative" choose the ad networks to load and show here. In the mixed
 * modes the next network is kept in the same default preferences, through the shared editor, so
 * the rotation carries on across calls and visits. Full-screen ads appear after start or back only
 * when the "isClickShowFull" or "isBackShow" flag is set.
 */
package elnoren.studio.snakeandladder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAdView;

import common.BaseActivity;
import common.Logger;
import ads.AdManager;

public class ChoosePlayerActivity extends BaseActivity
{

    Button backButton;
    Button startButton;
    EditText player1Input;
    EditText player2Input;
    EditText player3Input;
    EditText player4Input;
    View player1Layout;
    View player2Layout;
    View player3Layout;
    View player4Layout;

    /**
     * Replaced in onCreate by the "total" extra and sent on to MainActivity unchanged.
     */
    int playerCount = 1;

    // Shared Preferences
    SharedPreferences.Editor prefsEditor;
    /**
     * Both prefs and prefsEditor are created once in onCreate and then shared by every ad-rotation
     * method, which read through prefs and write through the editor.
     */
    SharedPreferences prefs;

    // Ad Manager
    AdManager adManager;


    /**
     * Routes the back button through onBackPressed, so the button and the system back key follow
     * the same ad logic.
     */
    class BackClickListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            ChoosePlayerActivity.this.onBackPressed();
        }
    }


    class StartClickListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            ChoosePlayerActivity.this.startGame();
        }
    }

    /**
     * Loads the interstitials named by "AllFull": one network for "admob", "fb" or "adx"; AdMob
     * and AdX for "both"; AdMob and Facebook for "ad-fb"; all three for "tripple". A missing key
     * reads as "blank", which matches no branch, so nothing is loaded.
     */
    private void loadFullScreenAds() {




        if (prefs.getString("AllFull", "blank").equals("admob")){

            adManager.loadAdmobInterstitial(this,this);

        }else if (prefs.getString("AllFull", "blank").equals("fb"))
        {
            adManager.loadFacebookInterstitial(this,this);
        }
        else if (prefs.getString("AllFull", "blank").equals("adx"))
        {
            adManager.loadAdxInterstitial(this,this);
        }

        else if (prefs.getString("AllFull", "blank").equals("both")){

            adManager.loadAdmobInterstitial(this,this);
            adManager.loadAdxInterstitial(this,this);

        }
        else if (prefs.getString("AllFull", "blank").equals("ad-fb"))
        {
            adManager.loadAdmobInterstitial(this,this);
            adManager.loadFacebookInterstitial(this,this);

        }

        else if (prefs.getString("AllFull", "blank").equals("tripple"))
        {
            adManager.loadAdxInterstitial(this,this);
            adManager.loadAdmobInterstitial(this,this);
            adManager.loadFacebookInterstitial(this,this);

        }

    }

    /**
     * Fills adLay with a native ad picked by "AllNative". The single-network modes always use the
     * same network. The mixed modes rotate networks on each call using stored state. Any other
     * value hides the container.
     */
    private void loadNativeAd(RelativeLayout adLay) {


        if (prefs.getString("AllNative", "blank").equals("admob")) {

            adManager.showAdmobNative(getApplicationContext(), this, adLay, true);

        } else if (prefs.getString("AllNative", "blank").equals("fb")) {

            adManager.showFacebookNativeBanner(getApplicationContext(), this, adLay, NativeBannerAdView.Type.HEIGHT_100, true);

        } else if (prefs.getString("AllNative", "blank").equals("adx")) {

            adManager.showAdxNative(getApplicationContext(), this, adLay, true);

        } else if (prefs.getString("AllNative", "blank").equals("both")) {

            // The "AllNativeAds" flag defaults to true, so the first call shows AdMob and stores
            // false. The next call shows AdX and stores true, so the two alternate.
            if (!prefs.getBoolean("AllNativeAds", true)) {
                adManager.showAdxNative(getApplicationContext(), this, adLay, true);
                prefsEditor.putBoolean("AllNativeAds", true);
            } else {
                adManager.showAdmobNative(getApplicationContext(), this, adLay, true);
                prefsEditor.putBoolean("AllNativeAds", false);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
        else if (prefs.getString("AllNative", "blank").equals("ad-fb"))
        {
            if (!prefs.getBoolean("AllNativeAds",true))
            {
                adManager.showFacebookNativeBanner(getApplicationContext(),this,adLay, NativeBannerAdView.Type.HEIGHT_100,true);
                prefsEditor.putBoolean("AllNativeAds", true);
            }else
            {
                adManager.showAdmobNative(getApplicationContext(),this,adLay,true);
                prefsEditor.putBoolean("AllNativeAds", false);
            }

            prefsEditor.commit();
            prefsEditor.apply();
        }
        else if (prefs.getString("AllNative", "blank").equals("tripple"))
        {
            // Cycles admob → adx → fb → admob, starting at admob when the key is absent. A stored
            // value outside these three shows nothing and writes nothing.
            if (prefs.getString("AllNativeAdsData","admob").equals("admob"))
            {
                adManager.showAdmobNative(getApplicationContext(),this,adLay,true);
                prefsEditor.putString("AllNativeAdsData","adx");
            }
            else if (prefs.getString("AllNativeAdsData","admob").equals("adx"))
            {
                adManager.showAdxNative(getApplicationContext(),this,adLay,true);
                prefsEditor.putString("AllNativeAdsData","fb");
            }
            else if (prefs.getString("AllNativeAdsData","admob").equals("fb"))
            {
                adManager.showFacebookNativeBanner(getApplicationContext(),this,adLay, NativeBannerAdView.Type.HEIGHT_100,true);
                prefsEditor.putString("AllNativeAdsData","admob");
            }

            prefsEditor.apply();
            prefsEditor.commit();
        }
        else {
            // With no known mode, the empty container is removed from the layout instead of taking
            // up space.
            adLay.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the full-screen ad chosen by the same "AllFull" value that loadFullScreenAds used. The
     * rotation state is kept under separate keys, "AllFullAds" and "AllFullAdsData", so it moves
     * on its own, apart from the native-ad rotation.
     */
    private void showFullScreenAd()
    {

        if (prefs.getString("AllFull","blank").equals("admob"))
        {
            adManager.showAdmobInterstitial();

        }else if (prefs.getString("AllFull","blank").equals("fb"))
        {
            adManager.showFacebookInterstitial();

        }else if (prefs.getString("AllFull","blank").equals("adx"))
        {
            adManager.showAdxInterstitial();

        }

        else if (prefs.getString("AllFull","blank").equals("both")){

            // As with native ads, the flag defaults to true, so the first show is AdMob, storing
            // false. The next show is AdX, storing true.
            if (!prefs.getBoolean("AllFullAds",true))
            {
                adManager.showAdxInterstitial();
                prefsEditor.putBoolean("AllFullAds",true);
            }else {
                adManager.showAdmobInterstitial();
                prefsEditor.putBoolean("AllFullAds",false);
            }

            prefsEditor.commit();
            prefsEditor.apply();
        }
        else if (prefs.getString("AllFull","blank").equals("ad-fb"))
        {
            if (!prefs.getBoolean("AllFullAds",true)){
                adManager.showFacebookInterstitial();
                prefsEditor.putBoolean("AllFullAds",true);
            }else
            {
                adManager.showAdmobInterstitial();
                prefsEditor.putBoolean("AllFullAds",false);
            }

            prefsEditor.commit();
            prefsEditor.apply();
        }

        else if (prefs.getString("AllFull","blank").equals("tripple"))
        {

            // Same three-step cycle as the native ads, starting at AdMob when "AllFullAdsData" is
            // unset.
            if (prefs.getString("AllFullAdsData","admob").equals("admob"))
            {
                adManager.showAdmobInterstitial();
                prefsEditor.putString("AllFullAdsData","adx");
            }
            else if (prefs.getString("AllFullAdsData","admob").equals("adx"))
            {
                adManager.showAdxInterstitial();
                prefsEditor.putString("AllFullAdsData","fb");
            }
            else if (prefs.getString("AllFullAdsData","admob").equals("fb"))
            {
                adManager.showFacebookInterstitial();
                prefsEditor.putString("AllFullAdsData","admob");
            }

            prefsEditor.commit();
            prefsEditor.apply();
        }

    }


    /**
     * Only an exactly empty field falls back to the default name; spaces alone are kept as the
     * name. The three getters below work the same way for their own fields.
     */
    public String getPlayer1Name()
    {
        if(player1Input.getText().toString().equals(""))
        {
            return "Player 1";
        }
        else
        {
            return player1Input.getText().toString();
        }
    }

    public String getPlayer2Name()
    {
        if(player2Input.getText().toString().equals(""))
        {
            return "Player 2";
        }
        else
        {
            return player2Input.getText().toString();
        }
    }

    public String getPlayer3Name()
    {
        if(player3Input.getText().toString().equals(""))
        {
            return "Player 3";
        }
        else
        {
            return player3Input.getText().toString();
        }
    }

    public String getPlayer4Name()
    {
        if(player4Input.getText().toString().equals(""))
        {
            return "Player 4";
        }
        else
        {
            return player4Input.getText().toString();
        }
    }



    public void startGame()
    {
        openMainActivity();
    }

    /**
     * All four names are always sent, even for hidden rows, which then carry their default names.
     * The ad is requested only after startActivity has been called, and only when
     * "isClickShowFull" is true, which defaults to false.
     */
    public void openMainActivity()
    {
        Logger.log("MainActivity call");

        Intent mainScreenIntent = new Intent(this, MainActivity.class);
        mainScreenIntent.putExtra("total",playerCount);
        mainScreenIntent.putExtra("p1",getPlayer1Name());
        mainScreenIntent.putExtra("p2",getPlayer2Name());
        mainScreenIntent.putExtra("p3",getPlayer3Name());
        mainScreenIntent.putExtra("p4",getPlayer4Name());

        startActivity(mainScreenIntent);


        if (prefs.getBoolean("isClickShowFull",false))
        {
            showFullScreenAd();
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {

        // The ad request comes before super.onBackPressed, which finishes the activity.
        // "isBackShow" defaults to false.
        if (prefs.getBoolean("isBackShow",false))
        {
            showFullScreenAd();
        }

        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chooseplayer);



        // Shared Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Only this one editor exists; every put in the ad methods goes through it before
        // commit/apply.
        prefsEditor = prefs.edit();

        // Initializing Ad manager
        adManager = new AdManager(getApplicationContext());

        // Showing native ad
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adContainer);

        // Both calls depend on prefs, prefsEditor and adManager, which must be set up above them.
        loadNativeAd(adContainer);
        loadFullScreenAds();


        // The launching intent must carry extras. A missing "total" reads as 0, which fails every
        // visibility check below.
        playerCount = getIntent().getExtras().getInt("total");

        /* Get Views */
        player1Layout = findViewById(R.id.p1);
        player2Layout = findViewById(R.id.p2);
        player3Layout = findViewById(R.id.p3);
        player4Layout = findViewById(R.id.p4);
        player1Input = (EditText) findViewById(R.id.player1);
        player2Input = (EditText) findViewById(R.id.player2);
        player3Input = (EditText) findViewById(R.id.player3);
        player4Input = (EditText) findViewById(R.id.player4);

        /* Set Views for Number of Player **/
        if ( playerCount > 3) {
            player4Layout.setVisibility(View.VISIBLE);
        }
        if (playerCount > 2) {
            player3Layout.setVisibility(View.VISIBLE);
        }
        if (playerCount > 1) {
            player2Layout.setVisibility(View.VISIBLE);
        }
        if (playerCount > 0) {
            player1Layout.setVisibility(View.VISIBLE);
        }

        backButton = (Button) findViewById(R.id.back);
        startButton = (Button) findViewById(R.id.start);

        // The asset font is loaded once and shared by both buttons.
        Typeface font = Typeface.createFromAsset(getAssets(), "meriendaone-regular-webfont.ttf");

        backButton.setTypeface(font);
        startButton.setTypeface(font);

        backButton.setOnClickListener(new BackClickListener());
        startButton.setOnClickListener(new StartClickListener());
    }

    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from MainActivity, so the shared state in App
        // reads 2 while this screen is in front.
        App.screenState = 2;
        Logger.log("onResume");
    }

    protected void onPause() {
        super.onPause();
        Logger.log("onPause");
    }

    protected void onStop() {
        super.onStop();
        Logger.log("onStop");
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
