/*
 * Holds an organization's id, name, role, fingerprint, members, vault strings and OrgPolicies as
 * one mutable data value.
 */
package com.prinonex.core

data class OrgSummary(
    var id: String,
    var name: String,
    var role: String,
    var fingerprint: String,
    var members: List<OrgMember>,
    var vaults: List<String>,
    var policies: OrgPolicies,
) {
    companion object
}
