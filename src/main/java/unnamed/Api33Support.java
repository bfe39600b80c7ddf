package unnamed;

import android.app.Activity;

/**
 * The main window's API 33 call, outlined by R8: from Android 13 the window keeps its content out of
 * the recent-apps preview this way; older releases mark the window secure instead.
 */
public final class Api33Support {
    private Api33Support() {}

    public static void configure(Activity activity) {
        activity.setRecentsScreenshotEnabled(false);
    }
}
