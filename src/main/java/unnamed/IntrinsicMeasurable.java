/*
 * Declares four intrinsic-size queries; the width queries take only a Density, while the height
 * queries also take a LayoutDirection.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface IntrinsicMeasurable {
    public int minIntrinsicWidth(Density density);

    public int maxIntrinsicWidth(Density density);

    public int minIntrinsicHeight(Density density, LayoutDirection direction);

    public int maxIntrinsicHeight(Density density, LayoutDirection direction);
}
