package com.prinonex.model

import com.prinonex.core.DeviceRequestAttempt
import com.prinonex.core.SsoPrompt
import com.prinonex.core.Vault

/** Finishes a device sign-in request into an open vault. */
internal suspend fun vaultForDeviceLogIn(
    attempt: DeviceRequestAttempt,
    place: DeviceStorage,
    prompt: SsoPrompt,
): Vault = Vault.letIn(attempt, place.storePath, prompt)
