package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for androidx.core's ContextCompat, which is not served here: the one call the app makes.
 */
public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        // Skips the androidx fallback for older Android versions.
        return context.getDrawable(id);
    }
}
