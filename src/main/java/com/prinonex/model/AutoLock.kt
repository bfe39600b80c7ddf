package com.prinonex.model

/**
 * When an unlocked session locks by itself: immediately, after a number of minutes, or never.
 */
enum class AutoLock(val minutes: Int, val label: String) {
    IMMEDIATELY(0, "Immediately"),
    ONE_MINUTE(1, "After 1 minute"),
    FIVE_MINUTES(5, "After 5 minutes"),
    FIFTEEN_MINUTES(15, "After 15 minutes"),
    ONE_HOUR(60, "After 1 hour"),
    /**
     * Minus one is only a marker; millis returns null for it instead of a negative delay.
     */
    NEVER(-1, "Never");

    /** Grace in milliseconds, or null when the vault never locks by itself. */
    val millis: Long? get() = if (this == NEVER) null else minutes * 60_000L

    /**
     * IMMEDIATELY gives a grace of zero milliseconds, and ONE_HOUR gives 60 * 60,000 = 3,600,000
     * milliseconds.
     */
    companion object {
        /** The setting for a minutes value, defaulting to five minutes for an unknown value. */
        fun of(minutes: Int): AutoLock = entries.firstOrNull { it.minutes == minutes } ?: FIVE_MINUTES
    }
}
