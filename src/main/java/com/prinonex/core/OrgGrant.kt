/*
 * Ties a permission string to a group id or an account id, and either id may be null.
 */
package com.prinonex.core

data class OrgGrant(
    var groupId: String?,
    var accountId: String?,
    var permission: String
) {
    companion object
}
