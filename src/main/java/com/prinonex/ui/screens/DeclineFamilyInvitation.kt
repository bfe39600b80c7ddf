/*
 * Declines an invitation by handing only its family id to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.core.FamilyInvitation
import com.prinonex.model.VaultModel

/** Decline an invitation. */
internal suspend fun declineFamilyInvitation(vault: VaultModel, invitation: FamilyInvitation) {
    vault.declineFamily(invitation.familyId)
}
