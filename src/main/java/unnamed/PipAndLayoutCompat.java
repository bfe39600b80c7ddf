/*
 * Static wrappers for two Android platform calls. One calls isTransitioningToPip on a
 * picture-in-picture UI state without keeping the value. The other turns off setUseBoundsForWidth
 * on a StaticLayout.Builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.text.StaticLayout;

public abstract class PipAndLayoutCompat {

    public static void touchTransitionState(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
