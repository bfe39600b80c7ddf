package com.prinonex.passkeys

import androidx.compose.runtime.MutableState
import com.prinonex.model.SecretStoreException
import com.prinonex.model.getUserMessage

/** Drive the ceremony, reporting any failure to the user, then clear the busy state. */
internal suspend fun requestGoBody(
    activity: PasskeyActivity,
    mode: String,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    try {
        activity.answer(mode)
    } catch (e: SecretStoreException) {
        // A cancellation is not reported as an error.
        if (e.kind != SecretStoreException.Kind.CANCELLED) error.value = e.getUserMessage()
    } catch (e: Exception) {
        error.value = e.getUserMessage()
    }
    // Reached after success, a reported failure or a cancellation alike, so the busy state is
    // always cleared unless a non-Exception throwable escapes.
    busy.value = false
}
