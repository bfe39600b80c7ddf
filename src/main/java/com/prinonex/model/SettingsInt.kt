package com.prinonex.model

/** [Settings.int_] under the name Kotlin callers use: `int` is a keyword in Java, not in Kotlin. */
fun Settings.int(key: String): Int? = int_(key)
