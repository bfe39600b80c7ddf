/*
 * Trusts a vault member using their email and fingerprint.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultMember
import com.prinonex.model.VaultModel

internal suspend fun vaultSharingTrust(vault: VaultModel, member: VaultMember) {
    vault.trustPerson(member.email, member.fingerprint)
}
