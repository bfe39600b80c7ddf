/*
 * Rejects a join request by passing only its request id to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.core.FamilyRequest
import com.prinonex.model.VaultModel

/** Reject a join request. */
internal suspend fun denyFamilyRequest(vault: VaultModel, request: FamilyRequest) {
    vault.denyFamilyRequest(request.requestId)
}
