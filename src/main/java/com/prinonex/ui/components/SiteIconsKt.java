package com.prinonex.ui.components;

import android.content.Context;

import unnamed.bi0;
import unnamed.l7;
import unnamed.ot;
import unnamed.pt;
import unnamed.w70;

public final class SiteIconsKt {
    /** Remembers the logo for a site and the current colour mode. See [SiteIcons]. */
    public static final SiteIcons.Logo rememberSiteLogo(String host, boolean dark, pt composer, int changed) {
        w70 localContext = l7.b;
        bi0 composerImpl = (bi0) composer;
        // The application context is used so the remembered logo does not hold onto the screen's
        // context.
        Context applicationContext = ((Context) composerImpl.j(localContext)).getApplicationContext();
        // Recompute when either argument changed since the last composition.
        int invalid = ((changed & 0xe ^ 6) > 4 && composerImpl.f(host) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composerImpl.g(dark) || (changed & 0x30) == 32 ? 1 : 0);
        Object remembered = composerImpl.L();
        // The lookup also runs on first composition, when nothing has been remembered yet.
        if (invalid != 0 || remembered == ot.a) {
            // This decodes on the composition thread, but only on first use or when host or dark
            // change.
            remembered = SiteIcons.INSTANCE.logo(applicationContext, host, dark);
            composerImpl.i0(remembered);
        }
        return (SiteIcons.Logo) remembered;
    }
}
