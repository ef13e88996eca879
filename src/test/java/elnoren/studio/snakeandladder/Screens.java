/*
 * Each helper builds on the one before: board goes through nameEntry, which goes through launch,
 * so reaching the board first sets up a fresh menu and a fresh name-entry screen.
 */
package elnoren.studio.snakeandladder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Walks the app's screens as a user does: each screen is started from the intent the last one sent. */
class Screens {
    /** Starts the activity that the manifest names as the launcher's, which must be the menu. */
    static ActivityController<PlayerActivity> launch() {
        // Asks the package manager for the launcher intent, so a manifest that names another
        // launcher activity fails in start().
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("elnoren.studio.snakeandladder");
        return start(launcher, PlayerActivity.class);
    }

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        return start(shadowOf(from).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
        // Guards each step: if the last screen started something other than the expected class,
        // the test stops here and reports the component that did start.
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        // setup() runs the activity through create, start and resume, so its screen is shown when
        // it is returned.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static ChoosePlayerActivity nameEntry(int playerButton) {
        PlayerActivity menu = launch().get();
        menu.findViewById(playerButton).performClick();
        return next(menu, ChoosePlayerActivity.class).get();
    }

    static MainActivity board(int playerButton) {
        ChoosePlayerActivity entry = nameEntry(playerButton);
        entry.findViewById(R.id.start).performClick();
        // The board is also given window focus, as a screen in front would get it.
        return next(entry, MainActivity.class).windowFocusChanged(true).get();
    }
}
