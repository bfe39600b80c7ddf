/*
 * One family member: account id, email, and joined, recovery and you flags.
 */
package com.prinonex.core

data class FamilyMember(
    var accountId: String,
    var email: String,
    var joined: Boolean,
    var recovery: Boolean,
    var you: Boolean,
) {
    companion object
}
