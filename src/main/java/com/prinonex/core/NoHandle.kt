package com.prinonex.core

/** Marks the constructor that builds an object with no native side (handle 0). */
object NoHandle
