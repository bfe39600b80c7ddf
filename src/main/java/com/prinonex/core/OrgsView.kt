/*
 * Pairs a list of OrgSummary records with a list of OrgInvitation records in one mutable value.
 */
package com.prinonex.core

data class OrgsView(
    var orgs: List<OrgSummary>,
    var invitations: List<OrgInvitation>,
) {
    companion object
}
