package com.prinonex.core

/** Password health result: weak, reused and insecure items plus the number of items checked. */
data class PasswordHealth(
    var weak: List<ItemSummary>,
    var reused: List<List<ItemSummary>>,
    var insecure: List<ItemSummary>,
    var checked: UInt,
    var changePages: Map<String, String>,
)
