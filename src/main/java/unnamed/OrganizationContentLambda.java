/*
 * A composable content callback bound to one organization summary and one color set. Kind 0 draws
 * the summary item and any other kind draws the header. Both receive the entry, composer and
 * changed flags passed to invoke.
 */
package unnamed;

import com.prinonex.core.OrgSummary;
import com.prinonex.ui.screens.OrganizationsKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class OrganizationContentLambda implements ContentLambda2 {
    public final byte kind;
    public final OrgSummary summary;
    public final PrinonexColors colors;

    public OrganizationContentLambda(OrgSummary orgSummary, PrinonexColors prinonexColors, byte kind) {
        this.kind = kind;
        this.summary = orgSummary;
        this.colors = prinonexColors;
    }

    @Override
    public final Object invoke(Object entry, Object composer, Object flags) {
        byte kind = this.kind;
        ScreenEntry screenEntry = (ScreenEntry) entry;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        // flags is unboxed through an Integer cast, so it must be an Integer and not another
        // Number type.
        int changed = (Integer) flags;
        switch (kind) {
            case 0:
                return OrganizationsKt.orgSummaryItem(this.summary, this.colors, screenEntry, composerHandle, changed);
            default:
                return OrganizationsKt.orgSummaryHeader(this.summary, this.colors, screenEntry, composerHandle, changed);
        }
    }
}
