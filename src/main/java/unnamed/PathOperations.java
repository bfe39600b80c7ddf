/*
 * Static helpers that add shapes to the android.graphics.Path held by an AndroidPathImpl. addRect
 * and addRoundRect reuse a RectF stored lazily on that object; addRoundRect also reuses an
 * eight-float radii array. Both fill these from their input and add the shape in counter-clockwise
 * direction. addPath joins only another AndroidPathImpl and throws UnsupportedOperationException
 * for any other implementation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public interface PathOperations {
    static void addRect(PathOperations target, RectBounds bounds) {
        // The cast requires an AndroidPathImpl; any other implementation throws
        // ClassCastException.
        AndroidPathImpl androidPath = (AndroidPathImpl) target;
        float left = bounds.left;
        float bottom = bounds.bottom;
        float right = bounds.right;
        float top = bounds.top;
        // A NaN in any edge is reported through throwIllegalArgument before the rect is touched.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            GraphicsErrors.throwIllegalArgument("Invalid rectangle, make sure no value is NaN");
        }
        RectF rectF = androidPath.rect;
        // The RectF is allocated once per path object, and later addRect and addRoundRect calls
        // overwrite it.
        if (rectF == null) {
            rectF = new RectF();
            androidPath.rect = rectF;
        }
        rectF.set(left, top, right, bottom);
        Path path = androidPath.path;
        RectF currentRect = androidPath.rect;
        // getClass throws NullPointerException if the stored rect is null.
        currentRect.getClass();
        path.addRect(currentRect, Path.Direction.CCW);
    }

    static void addPath(AndroidPathImpl androidPath, PathOperations other) {
        Path path = androidPath.path;
        if (other instanceof AndroidPathImpl) {
            // The other path is added at offset zero, so its coordinates are kept as they are.
            path.addPath(((AndroidPathImpl) other).path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }

    static void addRoundRect(PathOperations target, RoundedRect roundRect) {
        AndroidPathImpl androidPath = (AndroidPathImpl) target;
        RectF rectF = androidPath.rect;
        if (rectF == null) {
            rectF = new RectF();
            androidPath.rect = rectF;
        }
        float left = roundRect.left;
        float top = roundRect.top;
        float right = roundRect.right;
        float bottom = roundRect.bottom;
        long topLeft = roundRect.topLeftRadius;
        long topRight = roundRect.topRightRadius;
        long bottomRight = roundRect.bottomRightRadius;
        long bottomLeft = roundRect.bottomLeftRadius;
        rectF.set(left, top, right, bottom);
        // The Android path expects eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        float[] radii = androidPath.radii;
        if (radii == null) {
            radii = new float[8];
            androidPath.radii = radii;
        }
        // Each radius packs x in the high 32 bits and y in the low 32 bits
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        // For example, a radius packed as 0x4100000040800000 gives x 8.0 in radii[0] and y 4.0 in
        // radii[1].
        radii[1] = Float.intBitsToFloat((int) (4294967295L & topLeft));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (4294967295L & topRight));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (4294967295L & bottomRight));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = androidPath.path;
        RectF currentRect = androidPath.rect;
        currentRect.getClass();
        float[] currentRadii = androidPath.radii;
        currentRadii.getClass();
        path.addRoundRect(currentRect, currentRadii, Path.Direction.CCW);
    }
}
