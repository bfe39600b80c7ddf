/*
 * Closed set of sync states: four fixed cases, plus Synced carrying a Long and Failed carrying a
 * message.
 */
package com.prinonex.model

/** Sync status. */
sealed interface SyncState {
    data object Idle : SyncState

    data object Syncing : SyncState

    data object SignedOut : SyncState

    data object Offline : SyncState

    data class Synced(val at: Long) : SyncState

    data class Failed(val message: String) : SyncState
}
