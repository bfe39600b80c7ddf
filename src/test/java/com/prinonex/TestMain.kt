package com.prinonex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.setMain

/**
 * The dispatcher that stands for Dispatchers.Main in the tests that drive the model without a window, set once for
 * the test class's JVM: the native core resumes its futures on Main from its own threads, and setting or resetting
 * Main while one does so fails.
 */
val testMain: TestDispatcher by lazy { StandardTestDispatcher().also { Dispatchers.setMain(it) } }
