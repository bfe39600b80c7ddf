package unnamed;

public abstract class FrameUpdater {
    /**
     * Called with the current progress and duration to draw into drawScope.
     */
    public abstract void update(float progress, long duration, DrawScope drawScope);
}
