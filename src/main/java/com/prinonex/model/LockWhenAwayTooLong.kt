package com.prinonex.model

import kotlinx.coroutines.delay

/**
 * Locks the vault after [millis] if the app is still away from the foreground and the vault is still unlocked.
 */
private suspend fun AppModel.lockWhenAwayTooLong(millis: Long) {
    delay(millis)
    // Both are checked again after the wait, because returning to the foreground or locking
    // manually may have happened during it.
    if (leftAt != null && phase == AppModel.Phase.UNLOCKED) lock(awayReason)
}
