/*
 * Mutable data class for a member's account id, email and role, plus the joined and you flags.
 */
package com.prinonex.core

data class OrgMember(
    var accountId: String,
    var email: String,
    var role: String,
    var joined: Boolean,
    var you: Boolean
) {
    companion object
}
