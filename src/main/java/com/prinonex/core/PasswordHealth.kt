package com.prinonex.core

/** Password health result: weak, reused and insecure items plus the number of items checked. */
data class PasswordHealth(
    var weak: List<ItemSummary>,
    var reused: List<List<ItemSummary>>,
    var insecure: List<ItemSummary>,
    @get:JvmName("getChecked_pVg5ArA")
    var checked: UInt,
    var changePages: Map<String, String>,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(weak: List<ItemSummary>, reused: List<List<ItemSummary>>, insecure: List<ItemSummary>, checked: Int, changePages: Map<String, String>, marker: Nothing?) :
        this(weak, reused, insecure, checked.toUInt(), changePages)

}
