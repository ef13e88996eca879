/*
 * Runs the screens under Robolectric with ad preferences set first, then reads the outcome from
 * the ad containers or from log lines. Preferences written by set and setFlag stay for the rest of
 * a test, so later steps run with the earlier keys still in place. ad() drains the main looper
 * before reading, so loaded callbacks have already run, and shown() collects the messages logged
 * under one tag.
 */
package elnoren.studio.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void set(String key, String value) {
        // commit() writes synchronously, so the next screen's read sees the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    private static void setFlag(String key) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, true).commit();
    }

    /** The text of the ad in the screen's container once loaded, or null when the container is hidden. */
    private static String ad(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout container = screen.findViewById(R.id.adContainer);
        // Expects the first child to be a TextView once an ad is in; a container still holding
        // dots would fail the cast.
        return container.getVisibility() == View.GONE ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    private static List<String> shown(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void bannersFollowAllBanner() {
        String admob = "Google ad admob-banner", adx = "Google ad adx-banner", fb = "Facebook ad fb-banner";
        set("AllBanner", "admob");
        assertEquals(admob, ad(Screens.launch().get()));
        set("AllBanner", "fb");
        assertEquals(fb, ad(Screens.launch().get()));
        set("AllBanner", "adx");
        assertEquals(adx, ad(Screens.launch().get()));
        assertEquals(adx, ad(Screens.board(R.id.one_player)));
        set("AllBanner", "both");
        // "both" alternates between AdMob and AdX on each banner shown, so two launches in a row
        // get one of each.
        assertEquals(admob, ad(Screens.launch().get()));
        assertEquals(adx, ad(Screens.launch().get()));
        set("AllBanner", "ad-fb");
        assertEquals(admob, ad(Screens.launch().get()));
        assertEquals(fb, ad(Screens.launch().get()));
        // The menu shows AdMob on the way, so the board takes the other network.
        assertEquals(fb, ad(Screens.board(R.id.one_player)));
        set("AllBanner", "tripple");
        // "tripple" cycles AdMob, AdX, Facebook; the board's own launch of the menu takes the next
        // AdMob, so the board gets AdX.
        assertEquals(admob, ad(Screens.launch().get()));
        assertEquals(adx, ad(Screens.launch().get()));
        assertEquals(fb, ad(Screens.launch().get()));
        assertEquals(adx, ad(Screens.board(R.id.one_player)));
        set("AllBanner", "none");
        // With "none" the container is GONE, which ad() reports as null.
        assertNull(ad(Screens.launch().get()));
        assertNull(ad(Screens.board(R.id.one_player)));
    }

    @Test
    public void nameEntryNativeFollowsAllNativeWithDotsWhileLoading() {
        set("AllNative", "fb");
        PlayerActivity menu = Screens.launch().get();
        menu.findViewById(R.id.two_player).performClick();
        ActivityController<ChoosePlayerActivity> entry =
                Robolectric.buildActivity(ChoosePlayerActivity.class, shadowOf(menu).getNextStartedActivity()).create();
        RelativeLayout container = entry.get().findViewById(R.id.adContainer);
        // Read right after create, before the looper runs, so the container still holds the
        // loading dots.
        assertTrue(container.getChildAt(0) instanceof DotsProgressBar);
        assertEquals("Facebook native ad fb-native", ad(entry.get()));
        // Closing a shown screen whose ad is still loading stops its dots.
        ActivityController<ChoosePlayerActivity> open =
                Robolectric.buildActivity(ChoosePlayerActivity.class, entry.getIntent()).setup();
        RelativeLayout loading = open.get().findViewById(R.id.adContainer);
        // Called directly on a fully shown screen so its dots are known to be the first child
        // before the screen is closed.
        new AdManager(open.get()).showFacebookNativeBanner(open.get(), open.get(), loading, NativeBannerAdView.Type.HEIGHT_100, true);
        View dots = loading.getChildAt(0);
        open.pause().stop().destroy();
        // Only invalidations after the close count; with the dots still running, a second of idle
        // time would redraw them.
        shadowOf(dots).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(dots).wasInvalidated());

        String admob = "Google native ad admob-native", adx = "Google native ad adx-native";
        set("AllNative", "admob");
        assertEquals(admob, ad(Screens.nameEntry(R.id.one_player)));
        set("AllNative", "adx");
        assertEquals(adx, ad(Screens.nameEntry(R.id.one_player)));
        set("AllNative", "both");
        // With "both" the native ad alternates AdMob then AdX on successive name-entry screens.
        assertEquals(admob, ad(Screens.nameEntry(R.id.one_player)));
        assertEquals(adx, ad(Screens.nameEntry(R.id.one_player)));
        set("AllNative", "tripple");
        assertEquals(admob, ad(Screens.nameEntry(R.id.one_player)));
        assertEquals(adx, ad(Screens.nameEntry(R.id.one_player)));
        assertEquals("Facebook native ad fb-native", ad(Screens.nameEntry(R.id.one_player)));
        set("AllNative", "none");
        assertNull(ad(Screens.nameEntry(R.id.one_player)));
    }

    @Test
    public void interstitialsShowOnStartOnBackAndOnALadder() {
        set("AllFull", "admob");
        // isClickShowFull makes the start button show an interstitial from the AllFull network.
        setFlag("isClickShowFull");
        ChoosePlayerActivity entry = Screens.nameEntry(R.id.one_player);
        entry.findViewById(R.id.start).performClick();
        assertEquals(List.of("Showing interstitial admob-interstitial"), shown("InterstitialAd"));

        set("AllFull", "fb");
        // isBackShow adds a show on back; the earlier flag stays set.
        setFlag("isBackShow");
        ShadowLog.clear();
        entry = Screens.nameEntry(R.id.one_player);
        entry.onBackPressed();
        assertEquals(List.of("Showing interstitial fb-interstitial"), shown("InterstitialAd"));

        set("SaveFull", "adx");
        // SaveFull picks the network for the ladder interstitial; both players start on cell 1, so
        // each roll of 3, first for player 1 and then for player 2, lands on the ladder at 4.
        MainActivity board = Screens.board(R.id.two_player);
        ShadowLog.clear();
        MainActivity.runMove(board, 3);
        // Two seconds let the ball's walk and the ladder climb finish before the next move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity.runMove(board, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Showing interstitial adx-interstitial", "Showing interstitial adx-interstitial"),
                shown("InterstitialAd"));
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        ActivityController<PlayerActivity> menu = Screens.launch();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        // Pausing and stopping the only screen takes the started count to 0, so the restart counts
        // as a return to the foreground.
        menu.pause().stop();
        menu.start().resume();
        assertEquals(List.of("Showing app-open ad admob-app-open"), shown("AppOpenAd"));
    }
}
