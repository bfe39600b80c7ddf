package com.prinonex.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.prinonex.core.SsoPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * At most one single sign-on wait at a time; starting a new one replaces the
 * old one.
 */
class SingleSignOn(private val scope: CoroutineScope) {
    /** The current wait, if any. */
    private var waiting: Waiting? = null

    /** The step to show while a wait is in progress; null otherwise. */
    var step by mutableStateOf<SsoStep?>(null)
        private set

    /** Gives up the current wait and clears the step. */
    fun stop() {
        // Marks the old wait so that its later show calls and stopped checks see it was given up.
        waiting?.gaveUp = true
        waiting = null
        step = null
    }

    /**
     * Runs [block] with a new wait. When it ends, the step is cleared if that
     * wait is still the current one.
     */
    suspend fun <T> through(block: suspend (Waiting) -> T): T {
        val one = Waiting().also { waiting = it }
        return try {
            block(one)
        } finally {
            // A newer wait may have replaced this one; clearing then would wipe the newer wait's
            // step.
            if (waiting === one) {
                waiting = null
                step = null
            }
        }
    }

    inner class Waiting : SsoPrompt {
        /** Set when this wait has been given up. */
        @Volatile
        var gaveUp = false

        override fun show(url: String, code: String) {
            // Only web addresses are shown.
            if (!url.startsWith("https://") && !url.startsWith("http://")) return
            // The step is set on the scope's own thread rather than the caller's.
            scope.launch {
                // Shown only if this wait is still current and has not been given up.
                if (waiting === this@Waiting && !gaveUp) step = SsoStep(url, code)
            }
        }

        /**
         * Lets the running sign-on notice that this wait was given up.
         */
        override fun stopped(): Boolean = gaveUp
    }
}
