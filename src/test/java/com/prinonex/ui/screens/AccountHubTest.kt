/*
 * Drives the account tab of the app's window to check its devices, vaults, Travel Mode, theme,
 * lock and account-switching rows. Hub starts the window, creates a new account on the people
 * server through the model and opens the account tab. It then wraps taps, typing and waits; when
 * tap, type, waitFor or waitGone time out, the failure lists what the window shows. Each test acts
 * through the UI with Hub and then checks the result by calling the model or the core vault
 * directly. Hub.other logs another vault in through the core alone, so the UI has a second device
 * to list and remove.
 */
package com.prinonex.ui.screens

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.prinonex.Window
import com.prinonex.core.PrinonexException
import com.prinonex.core.Theme
import com.prinonex.core.Vault
import com.prinonex.core.serverAddress
import com.prinonex.model.AppModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

internal const val PEOPLE_SERVER = "https://people.example.org"
internal const val PEOPLE_PW = "correct horse battery staple"

/**
 * The nanosecond clock makes each call give a different address, so createAccount gets an unused
 * email in each test.
 */
internal fun person(name: String) = "$name.${System.nanoTime()}@example.org"

/** The window with an unlocked vault of a new account on the people server, and its taps and waits. */
internal class Hub(private val rule: ComposeTestRule, private val folder: TemporaryFolder) {
    val window = Window(rule)
    /**
     * A getter, so it reads whatever model the window's app holds at each use.
     */
    val model get() = window.app.model
    /**
     * Throws a NullPointerException whenever the model holds no vault, so use it only while an
     * account is open.
     */
    val vault get() = model.vault!!

    /**
     * The order matters: the screen size and key store are set before the window starts. The
     * account is made through the model, and secretKeySaved is called instead of tapping through
     * the forms, before the account tab is opened.
     */
    fun unlocked(email: String): Hub {
        // A 2000dp-tall screen lays out more rows of long columns at once, so fewer nodes need
        // scrolling before they can be found.
        RuntimeEnvironment.setQualifiers("+h2000dp")
        AndroidKeyStoreStandIn.install()
        window.start()
        runBlocking { model.createAccount(PEOPLE_SERVER, email, PEOPLE_PW) }
        model.secretKeySaved()
        toTab()
        return this
    }

    /** Another account on the same server folder, acting through the core alone. */
    fun other(email: String, name: String = "phone", secretKey: String? = null): Vault = runBlocking {
        val key = secretKey ?: com.prinonex.core.createAccount(serverAddress(PEOPLE_SERVER), email, PEOPLE_PW)
        Vault.logIn(File(folder.root, "$email-$name").path, serverAddress(PEOPLE_SERVER), email, PEOPLE_PW, key, name, null)
    }

    /**
     * Only clickable nodes match, so a plain label with the same text is never tapped; substring
     * lets part of a longer label match.
     */
    private fun control(text: String, substring: Boolean) = hasText(text, substring) and hasClickAction()

    /** Taps the [index]th control showing [text] (-1: the last). */
    fun tap(text: String, substring: Boolean = false, index: Int = 0) {
        try {
            // The timeout is rethrown as an AssertionError listing the window's shown texts,
            // instead of a bare wait failure.
            rule.waitUntil(10_000) { rule.onAllNodes(control(text, substring)).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            throw AssertionError("no control \"$text\":\n" + window.shown().joinToString("\n"), e)
        }
        val all = rule.onAllNodes(control(text, substring))
        // A negative index counts from the end: with three matches, -1 picks 3 + (-1) = 2, the
        // last.
        all[if (index < 0) all.fetchSemanticsNodes().size + index else index].scrolledTo().performClick()
        // Waiting for idle lets the click's recomposition settle before the next step reads the
        // screen.
        rule.waitForIdle()
    }

    /** Scrolled into view where it sits in a scrolling column (dialogs and menus don't scroll). */
    private fun SemanticsNodeInteraction.scrolledTo() = apply { runCatching { performScrollTo() } }

    /** A tab of the vault's window ("items", "account"), once the window shows the vault. */
    fun toTab(name: String = "account") {
        // The tab is matched by test tag rather than text, so a label that also appears elsewhere
        // cannot be tapped by mistake.
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("tab-$name")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("tab-$name").performClick()
        rule.waitForIdle()
    }

    fun tapIcon(description: String) {
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        // Unlike tap, this needs exactly one node with the description and fails if two icons
        // share it. A timeout here surfaces as the rule's own error, without the list of shown
        // texts.
        rule.onNodeWithContentDescription(description).scrolledTo().performClick()
        rule.waitForIdle()
    }

    /** Types into the [index]th field labelled [field] (-1: the last). */
    fun type(field: String, text: String, index: Int = 0) {
        waitFor(field)
        // A field matches by content description or by its label text, and it must accept text, so
        // the label's own text node is skipped.
        val all = rule.onAllNodes(hasSetTextAction() and (hasContentDescription(field) or hasText(field)))
        // The replacement clears whatever the field held before, so typing twice into one field
        // leaves only the second text.
        all[if (index < 0) all.fetchSemanticsNodes().size + index else index].scrolledTo().performTextReplacement(text)
        rule.waitForIdle()
    }

    fun waitFor(text: String, substring: Boolean = false) = try {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" is not shown:\n" + window.shown().joinToString("\n"), e)
    }

    fun waitGone(text: String, substring: Boolean = false) = try {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" is still shown:\n" + window.shown().joinToString("\n"), e)
    }

    /**
     * Passes only when work throws PrinonexException. The AssertionError from fail is not a
     * PrinonexException, so it escapes, and so does any other exception.
     */
    fun refused(work: suspend () -> Unit) = runBlocking {
        try {
            work()
            fail("expected a refusal")
        } catch (_: PrinonexException) {
        }
    }
}

/** Jobs 45-48: the account tab's devices, vaults, Travel Mode and settings rows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class AccountHubTest {
    /**
     * The empty rule launches no activity itself; Hub.unlocked starts the window.
     */
    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()

    /**
     * JUnit makes a new instance for each test, so each test gets an account of its own.
     */
    private val ann = person("ann")

    @Test
    fun devicesListsTheOtherDeviceAndRemovingItSignsItOut() {
        val hub = Hub(rule, folder).unlocked(ann)
        // Passing the model's stored Secret Key makes other log in a second device of this same
        // account, named Tablet, instead of creating an account.
        val tablet = hub.other(ann, "Tablet", runBlocking { hub.model.storage.secretKey() })
        hub.tap("Devices")
        hub.waitFor("This device")
        hub.tapIcon("Remove Tablet")
        hub.waitGone("Tablet")
        // After the removal, only the device of this window is left.
        assertEquals(1, runBlocking { hub.vault.vault.devices() }.size)
        // The removed device's sync must be refused, which shows it was signed out and not just
        // hidden from the list.
        hub.refused { tablet.sync() }
    }

    @Test
    fun vaultsAreCreatedRenamedAndMarkedSafeForTravel() {
        val hub = Hub(rule, folder).unlocked(ann)
        hub.tap("Vaults")
        hub.tapIcon("New vault")
        hub.type("Name", "Trip")
        hub.tap("Save")
        hub.waitFor("Trip")
        // index -1 picks the last Rename button, which the test takes to be the new vault's row.
        hub.tap("Rename", index = -1)
        hub.type("Name", "Journeys")
        hub.tap("Save")
        hub.waitFor("Journeys")
        // The id is kept so the wait below finds this vault by id rather than by name.
        val journeys = runBlocking { hub.vault.vault.vaults() }.single { it.name == "Journeys" }
        hub.tap("Safe for travel", index = -1)
        // The toggle is saved through the model, so the test polls the core until the flag turns
        // true instead of reading it once.
        rule.waitUntil(10_000) { runBlocking { hub.vault.vault.vaults() }.single { it.id == journeys.id }.safeForTravel }
        // Two vaults, the created one and the one already there, show that the rename changed the
        // vault and made no copy.
        assertEquals(2, runBlocking { hub.vault.vault.vaults() }.size)
    }

    @Test
    fun travelModeLeavesOnlyTheVaultsSafeForTravel() {
        val hub = Hub(rule, folder).unlocked(ann)
        // The vault is set up through the core so that only the Travel Mode flow goes through the
        // UI.
        runBlocking {
            hub.vault.createVault("Trip")
            val trip = hub.vault.vault.vaults().single { it.name == "Trip" }.id
            hub.vault.setSafeForTravel(trip, true)
        }
        hub.tap("Travel Mode")
        hub.tap("Turn on Travel Mode")
        hub.waitFor("Only vaults safe for travel are on your devices.")
        assertTrue(runBlocking { hub.vault.vault.travel() }.on)
        // Only the vault marked safe is left; the vault the account already had is no longer
        // listed.
        assertEquals(listOf("Trip"), runBlocking { hub.vault.vault.vaults() }.map { it.name })
    }

    @Test
    fun themeAndLockNowAreSetFromTheirRows() {
        val hub = Hub(rule, folder).unlocked(ann)
        hub.tap("Theme")
        hub.tap("Dark")
        // The theme reaches the core through the model, so the test polls rather than reading it
        // at once.
        rule.waitUntil(10_000) { runBlocking { hub.vault.vault.theme() } == Theme.DARK }

        hub.tap("Lock now")
        // Checked without a wait, because tap has already waited for idle after the click.
        assertEquals(AppModel.Phase.LOCKED, hub.model.phase)
    }

    @Test
    fun anotherAccountIsAddedSwitchedToAndRemovedFromTheDevice() {
        val hub = Hub(rule, folder).unlocked(ann)
        hub.tap("Add an account")
        // Adding an account sends the window back to the welcome screen while the first account
        // stays on the device.
        assertEquals(AppModel.Phase.WELCOME, hub.model.phase)
        val bob = person("bob")
        runBlocking { hub.model.createAccount(PEOPLE_SERVER, bob, PEOPLE_PW) }
        hub.model.secretKeySaved()
        hub.toTab()
        // Tapping the first account's email switches to it, and it opens locked, so it must be
        // unlocked before its row can be removed.
        hub.tap(ann)
        assertEquals(AppModel.Phase.LOCKED, hub.model.phase)
        assertEquals(ann, hub.model.account!!.email)
        runBlocking { hub.model.unlock(PEOPLE_PW) }
        hub.toTab()
        hub.tap("Remove from this device")
        // The second tap confirms the removal in the dialog the first tap opened.
        hub.tap("Remove")
        rule.waitUntil(10_000) { hub.model.account?.email != ann }
        // The removed account must be gone both as the current account and from the list of other
        // accounts.
        assertFalse(hub.model.otherAccounts.any { it.email == ann })
    }
}
