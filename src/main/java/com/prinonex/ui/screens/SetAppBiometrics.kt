/*
 * Suspends while the app model switches biometrics to the given flag.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel

internal suspend fun setAppBiometrics(app: AppModel, enabled: Boolean) {
    app.setBiometrics(enabled)
}
