/*
 * Abstract hook that receives a progress value, a duration and a DrawScope for drawing one frame.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class FrameUpdater {
    public abstract void update(float progress, long duration, DrawScope drawScope);
}
