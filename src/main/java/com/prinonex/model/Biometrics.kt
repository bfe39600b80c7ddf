package com.prinonex.model

/** The platform's biometric sign-in. */
data class Biometrics(
    /** What the platform calls its biometrics. */
    val name: String,
    /** The means the platform uses for it. */
    val means: String,
)
