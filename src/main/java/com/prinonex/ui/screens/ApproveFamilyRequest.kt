/*
 * Approves a join request, forwarding only the request id and the confirmation code to the vault
 * model.
 */
package com.prinonex.ui.screens

import com.prinonex.core.FamilyRequest
import com.prinonex.model.VaultModel

/** Approve a join request, confirming it with the given code. */
internal suspend fun approveFamilyRequest(vault: VaultModel, request: FamilyRequest, code: String) {
    vault.approveFamilyRequest(request.requestId, code)
}
