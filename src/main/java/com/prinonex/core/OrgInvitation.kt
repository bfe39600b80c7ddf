/*
 * Mutable data class holding an invitation's id, name and fingerprint; instances compare by all
 * three values.
 */
package com.prinonex.core

data class OrgInvitation(
    var id: String,
    var name: String,
    var fingerprint: String
) {
    companion object
}
