package com.prinonex

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import com.prinonex.model.AppModel
import com.prinonex.model.AutoLock
import com.prinonex.stubs.PersonAtSensor
import com.prinonex.ui.screens.Hub
import com.prinonex.ui.screens.person
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 3: the process lifecycle reaches the app. The lifecycle is the whole process's, so this class keeps to one
 * test: surefire gives each class a JVM of its own, where no earlier test's application holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class AutoLockTest {
    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun awayPastTheChosenAutoLockLocksWithItsReason() {
        val hub = Hub(rule, folder).unlocked(person("ann"))
        hub.tap("Lock automatically")
        hub.tap("After 1 minute")
        assertEquals(AutoLock.ONE_MINUTE, hub.model.storage.autoLock)
        hub.window.away(Duration.ofSeconds(67))
        hub.waitFor("Locked after 1 minute away.")
        assertEquals(AppModel.Phase.LOCKED, hub.model.phase)
    }
}
