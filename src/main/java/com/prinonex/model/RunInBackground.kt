package com.prinonex.model

import kotlinx.coroutines.CoroutineScope

/** Runs work, swallowing any error. */
private suspend inline fun CoroutineScope.runInBackground(crossinline work: suspend () -> Unit) {
    // runCatching also catches CancellationException, so cancelling the scope does not stop this
    // call from returning normally.
    runCatching { work() }
}
