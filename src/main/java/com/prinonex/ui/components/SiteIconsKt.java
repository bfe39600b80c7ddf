/*
 * Looks up a site logo from Compose code. It takes the Android context from the composition local
 * and keeps the result of SiteIcons.logo in the composer's remembered slot. The logo is computed
 * again only when the host or the dark flag has changed, or when nothing has been stored yet.
 */
package com.prinonex.ui.components;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import unnamed.ComposerDefaults;

public final class SiteIconsKt {
    /** Remembers the logo for a site and the current colour mode. See [SiteIcons]. */
    public static final SiteIcons.Logo rememberSiteLogo(String host, boolean dark, Composer composer, int changed) {
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Composer composerImpl = composer;
        Context applicationContext = ((Context) composerImpl.consume(localContext)).getApplicationContext();
        // Recompute when either argument changed since the last composition.
        int invalid = ((changed & 0xe ^ 6) > 4 && composerImpl.changed(host) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(dark) || (changed & 0x30) == 32 ? 1 : 0);
        Object remembered = composerImpl.rememberedValue();
        // A stored null (no logo for this host) is not the empty marker, so a site without a logo
        // is not looked up again on each recomposition.
        if (invalid != 0 || remembered == ComposerDefaults.Empty) {
            remembered = SiteIcons.INSTANCE.logo(applicationContext, host, dark);
            composerImpl.updateRememberedValue(remembered);
        }
        // The slot holds only what logo returned, either a Logo or null.
        return (SiteIcons.Logo) remembered;
    }
}
