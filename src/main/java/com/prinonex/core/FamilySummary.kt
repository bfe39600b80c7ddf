/*
 * Holds one family's details: its ids, organizer, members, requests and the caller's roles.
 */
package com.prinonex.core

data class FamilySummary (
    var `familyId`: kotlin.String, 
    var `vaultId`: kotlin.String, 
    var `youOrganize`: kotlin.Boolean, 
    var `organizerEmail`: kotlin.String, 
    var `organizerFingerprint`: kotlin.String?, 
    var `members`: List<FamilyMember>, 
    var `yourRecovery`: kotlin.Boolean, 
    var `requests`: List<FamilyRequest>
) {
    companion object
}
