/*
 * Sends every message at debug level under the single TAG.
 */
package common;

import android.util.Log;

/**
 * Writes the app's debug lines to the log under one tag.
 */
public class Logger {
    public static final String TAG = "SnakeAndLadder";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
