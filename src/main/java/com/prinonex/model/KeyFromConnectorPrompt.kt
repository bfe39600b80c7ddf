package com.prinonex.model

import com.prinonex.core.SsoPrompt
import com.prinonex.core.keyFromConnector

/** Gets a key through the connector for the trimmed connector and email, passing the SSO prompt along. */
internal suspend fun connectorKey(connector: String, email: String, prompt: SsoPrompt) =
    keyFromConnector(connector.trim(), email.trim(), prompt)
