package unnamed;

import android.view.View;

import com.prinonex.android.R;

/**
 * Installs an insets listener wrapping the callback, or restores the listener
 * stored in the view's tag when there is no callback; does nothing when the
 * compat dispatch tag is already set.
 */
public abstract class InsetsListenerInstaller {
    public static void install(View view, InsetsCallback callback) {
        // The listener is built before the tag check, so construction happens even when the method
        // returns early.
        InsetsListener listener = callback != null ? new InsetsListener(view, callback) : null;
        // A set compat dispatch tag means the current listener is left untouched.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (listener != null) {
            view.setOnApplyWindowInsetsListener(listener);
        } else {
            // With no callback, whatever the tag holds is reinstalled; a null tag clears the
            // listener.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)
                    view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
