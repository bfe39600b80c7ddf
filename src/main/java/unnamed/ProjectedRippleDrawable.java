package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

// Ripple drawable that reports itself as projected while its dirty bounds are
// computed, unless it was created with a mask layer.
public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean fallbackColored;
    public ColorDefaults rippleListener;
    public boolean projected;

    public ProjectedRippleDrawable(boolean fallbackColored) {
        // Ripple color is opaque black. Only fallbackColored instances get an opaque white
        // ColorDrawable as the mask layer.
        super(ColorStateList.valueOf(-16777216), null, fallbackColored ? new ColorDrawable(-1) : null);
        this.fallbackColored = fallbackColored;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final Rect getDirtyBounds() {
        // projected is true only while the superclass computes the dirty bounds. isProjected
        // reports false at every other time.
        if (!this.fallbackColored) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }
}
