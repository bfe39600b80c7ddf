/*
 * Suspends while the app model removes itself from the device; exceptions propagate.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel

internal suspend fun removeAppFromDevice(app: AppModel) {
    app.removeFromDevice()
}
