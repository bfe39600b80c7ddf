/*
 * Dispatches a three-argument call to one composable content function chosen by kind, passing the
 * argument, the pt composer and the changed Integer. Kinds 0 to 22 cast the first argument to a
 * specific VaultRoute subtype and call the matching screen function in
 * ComposableSingletons$MainKt. Kinds 23, 25 to 28 and every other value pass a gt1 to the
 * organizations, screen, security, transfer and vault sharing singletons. Kind 24 runs an hh0
 * content lambda itself, under the composer's skip check. No case checks its casts, so an argument
 * of the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import com.prinonex.ui.components.ComposableSingletons$ScreenKt;
import com.prinonex.ui.screens.ComposableSingletons$MainKt;
import com.prinonex.ui.screens.ComposableSingletons$OrganizationsKt;
import com.prinonex.ui.screens.ComposableSingletons$SecurityKt;
import com.prinonex.ui.screens.ComposableSingletons$TransferKt;
import com.prinonex.ui.screens.ComposableSingletons$VaultSharingKt;
import com.prinonex.ui.screens.VaultRoute;

public final class RouteContent implements ih0 {

    /**
     * Fixed at construction, so one instance always dispatches to the same branch of c.
     */
    public final byte kind;

    public RouteContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a VaultRoute.Item, and each later kind up to 22 needs its own
                // matching route type.
                return ComposableSingletons$MainKt.itemScreen((VaultRoute.Item) obj, (pt) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$MainKt.importScreen((VaultRoute.Import) obj, (pt) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$MainKt.exportScreen((VaultRoute.Export) obj, (pt) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$MainKt.autofillScreen((VaultRoute.Autofill) obj, (pt) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$MainKt.deleteAccountScreen((VaultRoute.DeleteAccount) obj, (pt) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$MainKt.logInAgainScreen((VaultRoute.LogInAgain) obj, (pt) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$MainKt.newItemScreen((VaultRoute.NewItem) obj, (pt) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$MainKt.createItemScreen((VaultRoute.CreateItem) obj, (pt) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$MainKt.editItemScreen((VaultRoute.EditItem) obj, (pt) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$MainKt.generatorScreen((VaultRoute.Generator) obj, (pt) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$MainKt.archiveScreen((VaultRoute.Archive) obj, (pt) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$MainKt.trashScreen((VaultRoute.Trash) obj, (pt) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$MainKt.shareLinkScreen((VaultRoute.ShareLink) obj, (pt) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$MainKt.itemHistoryScreen((VaultRoute.ItemHistory) obj, (pt) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$MainKt.filePreviewScreen((VaultRoute.FilePreview) obj, (pt) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$MainKt.securityScreen((VaultRoute.Security) obj, (pt) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$MainKt.accountScreen((VaultRoute.Account) obj, (pt) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$MainKt.vaultsScreen((VaultRoute.Vaults) obj, (pt) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$MainKt.vaultSharingScreen((VaultRoute.VaultSharing) obj, (pt) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$MainKt.familyScreen((VaultRoute.Family) obj, (pt) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$MainKt.organizationsScreen((VaultRoute.Organizations) obj, (pt) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$MainKt.devicesScreen((VaultRoute.Devices) obj, (pt) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$MainKt.secretKeyScreen((VaultRoute.SecretKey) obj, (pt) obj2, (Integer) obj3);
            case 23:
                // From kind 23 on, the first argument is a gt1 rather than a VaultRoute, except
                // for kind 24.
                return ComposableSingletons$OrganizationsKt.organizationsContent((gt1) obj, (pt) obj2, (Integer) obj3);
            case 24: {
                hh0 content = (hh0) obj;
                pt composer = (pt) obj2;
                int changed = (Integer) obj3;
                // When bits 1 and 2 of changed, mask 6, are both clear, the composer's h(content)
                // check fills them in: 4 if it returns true and 2 if it returns false.
                if ((changed & 6) == 0) {
                    changed |= ((bi0) composer).h(content) ? 4 : 2;
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and only the pattern 18, with bits 1
                // and 4 set and bit 0 clear, gives false. For example, changed 18 yields false,
                // while 20 masks to 16 and yields true.
                boolean shouldRun = (changed & 0x13) != 18;
                // Bit 0 of changed goes to Q separately from shouldRun.
                int forced = changed & 1;
                bi0 composerImpl = (bi0) composer;
                // Runs the content only when the composer does not skip this group
                if (composerImpl.Q(forced, shouldRun)) {
                    // Only bits 1 to 3 (mask 0xe) reach the content as its changed value; for
                    // example, changed 23 passes 6.
                    content.invoke(composerImpl, changed & 0xe);
                } else {
                    // When Q returns false, content is not invoked and T is called in its place.
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 25:
                return ComposableSingletons$ScreenKt.screenContent((gt1) obj, (pt) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$SecurityKt.securityContent((gt1) obj, (pt) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$TransferKt.transferContent((gt1) obj, (pt) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$VaultSharingKt.vaultSharingContent((gt1) obj, (pt) obj2, (Integer) obj3);
            // Every kind above 28, and every negative byte, ends here.
            default:
                return ComposableSingletons$VaultSharingKt.vaultSharingExtraContent((gt1) obj, (pt) obj2, (Integer) obj3);
        }
    }
}
