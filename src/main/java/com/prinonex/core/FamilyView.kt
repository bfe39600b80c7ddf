/*
 * Pairs an optional family summary with a list of invitations.
 */
package com.prinonex.core

data class FamilyView (
    var `family`: FamilySummary?, 
    var `invitations`: List<FamilyInvitation>
) {
    companion object
}
