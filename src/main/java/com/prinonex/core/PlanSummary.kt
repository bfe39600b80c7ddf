package com.prinonex.core

/** The account's plan. */
data class PlanSummary(
    var available: Boolean,
    var name: String,
    var summary: String,
    var premiumFeatures: Boolean,
)
