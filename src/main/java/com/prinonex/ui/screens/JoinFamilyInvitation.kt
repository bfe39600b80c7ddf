/*
 * Joins a family from an invitation, passing only its family id and the fingerprint to the vault
 * model.
 */
package com.prinonex.ui.screens

import com.prinonex.core.FamilyInvitation
import com.prinonex.model.VaultModel

/** Accept an invitation, confirming it with the given fingerprint. */
internal suspend fun joinFamilyInvitation(vault: VaultModel, invitation: FamilyInvitation, fingerprint: String) {
    vault.joinFamily(invitation.familyId, fingerprint)
}
