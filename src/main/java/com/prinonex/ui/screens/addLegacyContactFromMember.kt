/*
 * Adds a vault member as a legacy contact, passing their email, their fingerprint and the option's
 * value as days.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultMember
import com.prinonex.model.VaultModel
import unnamed.ShareLinkOptions

internal suspend fun addLegacyContactFromMember(vault: VaultModel, vaultId: String, member: VaultMember, days: ShareLinkOptions) {
    vault.addLegacyContact(vaultId, member.email, days.value, member.fingerprint)
}
