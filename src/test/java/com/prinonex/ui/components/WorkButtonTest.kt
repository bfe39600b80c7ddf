/*
 * Checks that WorkButton takes a click while idle. Once its working flag turns true, the button
 * shows the busy label in place of its own, reports itself disabled and ignores a click. The flag
 * is Compose state read inside setContent, so changing it recomposes the button without setting
 * the content again.
 */
package com.prinonex.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prinonex.ui.theme.PrinonexTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A component alone needs neither the model nor the core, so the test runs under the plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkButtonTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun whileWorkingShowsBusyLabelAndTakesNoClick() {
        var clicks = 0
        // Snapshot state is what lets the assignment below redraw the button; a plain var would
        // leave the first label on screen.
        var working by mutableStateOf(false)
        rule.setContent {
            PrinonexTheme(darkTheme = false) { WorkButton("Log in", working, { clicks++ }, busyLabel = "Logging in…") }
        }
        rule.onNodeWithText("Log in").performClick()
        assertEquals(1, clicks)

        working = true
        rule.onNodeWithText("Log in").assertDoesNotExist()
        rule.onNodeWithText("Logging in…").assertIsDisplayed().assertIsNotEnabled().performClick()
        // Still 1, because the click on the disabled busy button must not reach onClick.
        assertEquals(1, clicks)
    }
}
