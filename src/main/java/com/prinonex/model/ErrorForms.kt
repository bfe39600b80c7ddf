@file:JvmName("ErrorForms")

package com.prinonex.model

import com.prinonex.core.PrinonexException

// The forms Kotlin callers use for the wording that ErrorsKt holds.

@get:JvmName("userMessage")
val Throwable.userMessage: String get() = ErrorsKt.getUserMessage(this)

fun Throwable.getUserMessage(): String = ErrorsKt.getUserMessage(this)

val PrinonexException.reasonText: String get() = ErrorsKt.getReasonText(this)

fun message(reason: String): PrinonexException = ErrorsKt.message(reason)
