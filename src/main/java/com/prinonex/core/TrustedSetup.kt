package com.prinonex.core

/**
 * The trusted-contact setup outcome: the recovery code, and an optional [problem] reported
 * alongside it.
 */
data class TrustedSetup(var recoveryCode: String, var problem: String?) {
    /**
     * Empty companion object, so extension functions can be attached to the type from other files.
     */
    companion object
}
