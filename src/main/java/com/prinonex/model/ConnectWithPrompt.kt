package com.prinonex.model

import com.prinonex.core.SsoPrompt
import com.prinonex.core.Vault

/** Logs in to a server with this device's name, passing the SSO prompt along. */
internal suspend fun connectThrough(
    place: DeviceStorage,
    serverUrl: String,
    email: String,
    password: String,
    secretKey: String,
    model: AppModel,
    prompt: SsoPrompt,
): Vault = Vault.logIn(place.storePath, serverUrl, email, password, secretKey, model.platform.deviceName, prompt)
