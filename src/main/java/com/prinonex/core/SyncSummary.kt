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
    /** The form the Java converter calls, with the four counts boxed. */
    constructor(uploaded: Any?, downloaded: Any?, merged: Any?, conflicts: Any?, keyLogProblem: String?) :
        this(uploaded as UInt, downloaded as UInt, merged as UInt, conflicts as UInt, keyLogProblem)

    /** conflicts, boxed, for the Java converter. */
    @JvmName("getConflicts")
    fun conflictsBoxed(): UInt? = conflicts

    /** downloaded, boxed, for the Java converter. */
    @JvmName("getDownloaded")
    fun downloadedBoxed(): UInt? = downloaded

    /** merged, boxed, for the Java converter. */
    @JvmName("getMerged")
    fun mergedBoxed(): UInt? = merged

    /** uploaded, boxed, for the Java converter. */
    @JvmName("getUploaded")
    fun uploadedBoxed(): UInt? = uploaded

    
    
    companion object
}
