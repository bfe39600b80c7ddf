/*
 * Suspend action that asks the open vault's model to sync at once; any failure propagates to the
 * caller.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

/** Syncs the open vault now.
 *
 * Parameters: the open vault's model.
 * Returns: nothing.
 */
class SyncFolderNowAction(
    private val vault: VaultModel,
) {
    suspend operator fun invoke() { vault.syncNow() }
}
