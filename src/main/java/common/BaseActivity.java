package common;

import android.app.Activity;

/**
 * The base of the app's full-screen activities.
 */
public class BaseActivity extends Activity {
}
