/*
 * Removes another member from the family, who is identified to the vault model only by account id.
 */
package com.prinonex.ui.screens

import com.prinonex.core.FamilyMember
import com.prinonex.model.VaultModel

/** Remove another member from the family. */
internal suspend fun removeFromFamily(vault: VaultModel, member: FamilyMember) {
    vault.removeFromFamily(member.accountId)
}
