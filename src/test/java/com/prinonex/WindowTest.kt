/*
 * Starts the app under Robolectric with an empty Compose rule and checks that a fresh install
 * opens on the account creation screen. It then creates an account through the model and restarts
 * the app. After the restart, the model must be in the LOCKED phase, show that account's address,
 * and offer no button to log in to an existing account.
 */
package com.prinonex

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.prinonex.model.AppModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 1 and 2: the program starts from the launcher into the window its phase calls for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class WindowTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun freshStartWelcomesAndAKnownAccountStartsLocked() {
        AndroidKeyStoreStandIn.install()
        val window = Window(rule).start()
        rule.onNodeWithText("Create account").assertIsDisplayed()

        // A random address makes the account new on each run, since a second account for one
        // address is refused.
        val email = "${UUID.randomUUID()}@example.org"
        runBlocking { window.app.model.createAccount("https://vault.example.org", email, "correct horse battery staple") }
        window.restart()
        assertEquals(AppModel.Phase.LOCKED, window.app.model.phase)
        rule.onNodeWithText(email, substring = true).assertIsDisplayed()
        rule.onAllNodesWithText("I have an account").assertCountEquals(0)
    }
}
