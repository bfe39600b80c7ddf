package com.prinonex.model

/**
 * The contents of an emergency kit. The recovery code may be absent.
 */
data class EmergencyKit(
    val serverUrl: String,
    val email: String,
    val secretKey: String,
    val recoveryCode: String?,
)
