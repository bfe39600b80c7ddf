package com.prinonex.model

import com.prinonex.core.SyncFolder

/** What the model asks of the platform it runs on. */
interface AppPlatform {
    /** The name this device goes by among the account's devices. */
    val deviceName: String

    /** The sensor this device offers for biometric unlock, or null when there is none. */
    fun biometrics(): Biometrics?

    /** The sync folder behind a folder the person picked, or null when it can't be reached. */
    fun syncFolder(picked: String): SyncFolder?
}
