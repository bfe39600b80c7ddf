package com.prinonex.model

// The core's people lookups that the sharing screens read and VaultModel does not wrap.

/** The account that uses [email], or null; the person form shows its fingerprint. */
suspend fun VaultModel.findPerson(email: String) = vault.findPerson(email)

/** Who shares the vault [vaultId], their roles and trust, and what you may do there. */
suspend fun VaultModel.vaultSharing(vaultId: String) = vault.vaultSharing(vaultId)
