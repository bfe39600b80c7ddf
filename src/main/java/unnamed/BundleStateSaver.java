/*
 * Adds nothing of its own; the bundle, key and item class go straight to BundleValueSaver.
 */
package unnamed;

import android.os.Bundle;

public final class BundleStateSaver extends BundleValueSaver {
    public BundleStateSaver(Bundle bundle, String key, String itemClass) {
        super(bundle, key, itemClass);
    }
}
