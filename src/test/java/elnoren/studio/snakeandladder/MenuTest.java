/*
 * Starts from the launcher intent and checks the menu's four player buttons, the privacy screen
 * online and offline, and the exit dialog's three buttons. Network state is set through
 * Robolectric's ConnectivityManager shadow, and the store link is made openable by registering a
 * browser for it.
 */
package elnoren.studio.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void appStartsOnTheMenu() {
        PlayerActivity menu = Screens.launch().get();
        // Both the app-open manager and the image loader are expected to be set up once the menu
        // is on screen.
        assertNotNull(App.appOpenManager);
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.one_player).getVisibility());
    }

    @Test
    public void playerButtonsOpenNameEntryWithTheirTotal() {
        PlayerActivity menu = Screens.launch().get();
        int[] buttons = {R.id.one_player, R.id.two_player, R.id.three_player, R.id.four_player};
        // Button n opens name entry with total n.
        for (int total = 1; total <= 4; total++) {
            menu.findViewById(buttons[total - 1]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(ChoosePlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(total, intent.getIntExtra("total", 0));
        }
    }

    private PrivacyPolicyActivity openPrivacy() {
        PlayerActivity menu = Screens.launch().get();
        menu.findViewById(R.id.privacy).performClick();
        return Screens.next(menu, PrivacyPolicyActivity.class).get();
    }

    @Test
    public void privacyLoadsTheHostedPolicyAndItsBackIconCloses() {
        PrivacyPolicyActivity privacy = openPrivacy();
        WebView webView = privacy.findViewById(R.id.webView1);
        // Online, the policy page is loaded from the web.
        assertEquals("https://policy-host.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
        privacy.findViewById(R.id.fback).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void privacyOfflineLoadsTheBundledPolicyAndSaysSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device count as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PrivacyPolicyActivity privacy = openPrivacy();
        WebView webView = privacy.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        // The bundled copy must exist in assets, since loading falls back to it when offline.
        assertNotNull(context.getAssets().open("Privacypolicy.html"));
    }

    @Test
    public void backOpensTheExitDialog() {
        PlayerActivity menu = Screens.launch().get();
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; the menu keeps running.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        // With no store app, only a browser, Rate opens the store's web page.
        Intent storePage = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
        // A fake browser resolves the store's web page, the only intent given a handler here.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(storePage, browser);
        // With checkActivities on, starting an intent that no activity resolves throws, so Rate
        // passes only if it opens the page set up above.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.onBackPressed();
        dialog.findViewById(R.id.rate).performClick();
        // The started intent must carry the store page's URI.
        assertEquals(storePage.getData(), shadowOf(menu).getNextStartedActivity().getData());

        // Exit closes the dialog and finishes the menu.
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }
}
