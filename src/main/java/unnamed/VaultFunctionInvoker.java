/*
 * Single-argument function whose selector, fixed at construction, chooses which Vault call
 * receives the argument. Selectors 0 to 21 call Vault methods directly. Selectors 22 to 28, and
 * every other value, go through a Vault.Companion-typed expression instead. Each case casts the
 * argument to the type its target takes, Unit, Long or RustBuffer.ByValue, so an argument of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import com.prinonex.core.RustBuffer;
import com.prinonex.core.Vault;

public final class VaultFunctionInvoker implements Function1 {
    /**
     * Selectors 0 to 28 have their own cases. Any other byte value, including a negative one,
     * takes the default branch.
     */
    public final byte selector;

    public VaultFunctionInvoker(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg0) {
        // For example, selector 3 with the argument 7L calls Vault.createShareLinkPoll(7L) and
        // returns its result.
        switch (selector) {
            case 0:
                // Cases 0, 11, 15 and 20 expect a Unit argument.
                return Vault.setOrgPoliciesComplete((Unit) arg0);
            case 1:
                return Vault.freeSyncWithFolder((Long) arg0);
            case 2:
                // Cases 2, 4, 6, 8, 13, 16 and 18 expect a RustBuffer.ByValue argument.
                return Vault.liftDriveSummary((RustBuffer.ByValue) arg0);
            case 3:
                return Vault.createShareLinkPoll((Long) arg0);
            case 4:
                return Vault.createShareLinkDecode((RustBuffer.ByValue) arg0);
            case 5:
                return Vault.loginsForPoll((Long) arg0);
            case 6:
                return Vault.liftLoginsFor((RustBuffer.ByValue) arg0);
            case 7:
                return Vault.freeTheme((Long) arg0);
            case 8:
                return Vault.themeDecode((RustBuffer.ByValue) arg0);
            case 9:
                return Vault.setFamilyRecoveryPoll((Long) arg0);
            case 10:
                return Vault.freeSyncWithSyncFolderFuture((Long) arg0);
            case 11:
                return Vault.setFamilyRecoveryComplete((Unit) arg0);
            case 12:
                return Vault.previewImportPoll((Long) arg0);
            case 13:
                return Vault.liftImportPreview((RustBuffer.ByValue) arg0);
            case 14:
                return Vault.freeSignOut((Long) arg0);
            case 15:
                return Vault.signOutComplete((Unit) arg0);
            case 16:
                return Vault.syncWithSyncFolderDecode((RustBuffer.ByValue) arg0);
            case 17:
                return Vault.freeLoginCredentials((Long) arg0);
            case 18:
                return Vault.loginCredentialsDecode((RustBuffer.ByValue) arg0);
            case 19:
                return Vault.freeDenyDevice((Long) arg0);
            case 20:
                return Vault.completeWithUnit((Unit) arg0);
            case 21:
                return Vault.freeItemHistoryFuture((Long) arg0);
            case 22:
                // From here on, every case casts the argument to Long and calls through
                // Vault.Companion.
                return ((Vault.Companion) null).freeUnlock((Long) arg0);
            case 23:
                return ((Vault.Companion) null).liftUnlockVault((Long) arg0);
            case 24:
                return ((Vault.Companion) null).freeUnlockWithDeviceKey((Long) arg0);
            case 25:
                return ((Vault.Companion) null).liftUnlockWithDeviceKeyVault((Long) arg0);
            case 26:
                return ((Vault.Companion) null).freeLogIn((Long) arg0);
            case 27:
                return ((Vault.Companion) null).liftLogInVault((Long) arg0);
            case 28:
                return ((Vault.Companion) null).freeLetIn((Long) arg0);
            // Selector 29 and above, and all negative selectors, end up here.
            default:
                return ((Vault.Companion) null).liftLetInVault((Long) arg0);
        }
    }
}
