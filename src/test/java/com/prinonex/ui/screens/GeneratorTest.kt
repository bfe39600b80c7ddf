package com.prinonex.ui.screens

import android.content.ClipboardManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.prinonex.platform.Clipboard
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.ToastHost
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.theme.PrinonexTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The generator tab against the core stand-in, with the toasts and clipboard the root gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.prinonex.stubs.PersonAtSensor::class])
class GeneratorTest {
    @get:Rule val rule = createComposeRule()

    private fun shown() = rule.onNodeWithTag("generated-password", useUnmergedTree = true).fetchSemanticsNode()
        .config[SemanticsProperties.ContentDescription].single()

    @Test
    fun generatesCopiesAndSwitchesToWords() {
        RuntimeEnvironment.setQualifiers("+h900dp") // a phone's height, so the switches are on screen
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        rule.setContent {
            PrinonexTheme {
                val scope = rememberCoroutineScope()
                val toasts = remember { Toasts(scope, Clipboard(context, scope)::copy) }
                CompositionLocalProvider(LocalToasts provides toasts) { ToastHost(toasts) { GeneratorScreen() } }
            }
        }
        rule.waitForIdle()
        val first = shown()
        assertEquals(20, first.length)

        rule.onNodeWithText("Symbols (!#\$%…)").performClick()
        assertNotEquals(first, shown())
        assertTrue(shown(), shown().matches(Regex("[A-Za-z0-9]{20}")))

        rule.onNodeWithText("Copy").performClick()
        rule.onNodeWithText("Password copied").assertIsDisplayed()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals(shown(), clip.toString())

        rule.onNodeWithText("Passphrase").performClick()
        assertTrue(shown(), shown().matches(Regex("[a-z]{4,8}(-[a-z]{4,8}){4}")))
    }
}
