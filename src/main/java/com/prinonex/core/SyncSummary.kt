package com.prinonex.core

/**
 * All counts are unsigned; keyLogProblem is the only nullable field.
 */
data class SyncSummary (
    var `uploaded`: kotlin.UInt, 
    var `downloaded`: kotlin.UInt, 
    var `merged`: kotlin.UInt, 
    var `conflicts`: kotlin.UInt, 
    var `keyLogProblem`: kotlin.String?
){
    
    
    companion object
}
