package com.prinonex.core

/** A cloud region someone can pick, and the server that serves it. */
data class RegionRecord(
    var id: String,
    var name: String,
    var detail: String,
    var serverUrl: String,
) {
    companion object
}
