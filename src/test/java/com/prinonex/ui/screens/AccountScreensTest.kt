/*
 * Checks the account tab's screens about the account itself, each test starting from a window with
 * the account's vault open on this class's server. The tests cover showing and copying the Secret
 * Key, setting up a recovery code, changing the master password, deleting the account, and logging
 * a device back in after another device signed it out. Each test acts in the UI with tab, tap,
 * field and waitFor, then checks the outcome through the core. The check goes either through the
 * open vault or through a second device logged into the same account on the same server.
 */
package com.prinonex.ui.screens

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsProperties
import com.prinonex.core.PrinonexException
import com.prinonex.core.Vault
import com.prinonex.core.startRecovery
import com.prinonex.model.AppModel
import com.prinonex.model.SyncState
import com.prinonex.stubs.PersonAtSensor
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 40-44: the account hub's screens about the account itself, from the window's Account tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class AccountScreensTest : UnlockedWindow("account-screens.example.org") {
    /**
     * Read from storage at each use; the !! fails the test if no key is stored.
     */
    private val secretKey get() = runBlocking { app.model.storage.secretKey() }!!

    private fun refused(work: suspend () -> Unit) = runBlocking {
        // exceptionOrNull is null when work succeeds, and null is not a PrinonexException, so
        // success fails the check as well as any other exception.
        assertTrue(runCatching { work() }.exceptionOrNull() is PrinonexException)
    }

    /** Another device of the same account, acting through the core on the same server folder. */
    private fun otherDevice() = runBlocking {
        // Each call logs in one more device, named laptop, with its own store in a new temporary
        // directory.
        Vault.logIn(File(createTempDirectory().toFile(), "store").path, server, email, password, secretKey, "laptop", null)
    }

    @Test
    fun theSecretKeyShowsAfterTheMasterPasswordAndCopies() {
        tab("account")
        tap("Secret Key")
        // A wrong password comes first, so the test sees the error and the key stays hidden until
        // the right one is typed.
        field("Master password").performTextInput("wrong")
        tap("Show Secret Key")
        waitFor("The password or Secret Key is wrong.")

        field("Master password").performTextReplacement(password)
        tap("Show Secret Key")
        // The key itself must appear as text on the screen.
        waitFor(secretKey)
        assertEquals(runBlocking { vault.vault.secretKey() }, secretKey)
        tap("Copy")
        waitFor("Secret Key copied")
        assertEquals(secretKey, clipboard())
    }

    @Test
    fun aRecoveryCodeIsSetUpAndShownOnTheEmergencyKit() {
        tab("account")
        tap("Recovery code and Emergency Kit")
        waitFor("Set up a recovery code")
        field("Master password").performTextInput(password)
        tap("Set up a recovery code")
        waitFor("Your new recovery code is on this kit", substring = true)
        // The tagged node's text semantics form a list: its first entry is the label and its last
        // entry is the code.
        val code = rule.onNodeWithTag("kit-recovery-code").fetchSemanticsNode().config[SemanticsProperties.Text]
        assertEquals("Recovery code", code.first().text)
        assertTrue(runBlocking { vault.vault.hasRecoveryCode() })
        // The code shown is the one the server keeps: it recovers the account.
        runBlocking {
            val attempt = startRecovery(server, email)
            // maxBy on the name picks the recovery mail whose file name sorts last, which the test
            // takes as the newest.
            val mail = File(serverDir, "outbox/$email").listFiles()!!.filter { it.name.endsWith("-recovery.txt") }.maxBy { it.name }
            // The last six-digit group in the mail is its code; finish throws, failing the test,
            // unless the code shown on the kit is the one the server keeps.
            attempt.finish(Regex("\\d{6}").findAll(mail.readText()).last().value, code.last().text, "a new master password")
        }
    }

    @Test
    fun theMasterPasswordChangesWhenTheNewOneIsTypedTheSameTwice() {
        val next = "a new and longer master password"
        tab("account")
        tap("Change master password")
        field("Current master password").performTextInput(password)
        field("New master password").performTextInput(next)
        // The trailing exclamation mark makes the two new passwords differ, so the change is
        // refused first.
        field("New master password again").performTextInput("$next!")
        tap("Change master password")
        waitFor("The new passwords aren't the same.")

        field("New master password again").performTextReplacement(next)
        tap("Change master password")
        waitFor("Master password changed")
        waitFor("Delete account")
        // verifyPassword throws when the password is wrong, so getting past this line means the
        // new password is in force.
        runBlocking { vault.vault.verifyPassword(next) }
        refused { vault.vault.verifyPassword(password) }
    }

    @Test
    fun deletingTheAccountTakesItOffTheServerAndBackToTheWelcome() {
        // Read before deleting, so the final log-in attempt does not depend on what storage holds
        // once the account is gone.
        val key = secretKey
        tab("account")
        tap("Delete account")
        field("Master password").performTextInput("wrong")
        tap("Delete my account")
        waitFor("The password or Secret Key is wrong.")
        // A wrong password leaves the vault open and the account in place.
        assertEquals(AppModel.Phase.UNLOCKED, app.model.phase)

        field("Master password").performTextReplacement(password)
        tap("Delete my account")
        waitFor("Create account")
        assertEquals(AppModel.Phase.WELCOME, app.model.phase)
        // A log-in from a brand-new store with the right password and key must be refused, which
        // shows the account left the server.
        refused { Vault.logIn(File(createTempDirectory().toFile(), "store").path, server, email, password, key, "laptop", null) }
    }

    @Test
    fun aDeviceSignedOutByAnotherLogsInAgainWithTheMasterPassword() {
        val other = otherDevice()
        // The other device removes every device that is not itself; the single match is this
        // window's device.
        runBlocking { other.removeDevice(other.devices().single { !it.current }.id) }
        tab("account")
        // Syncing makes this device reach the server and find out it was removed.
        tap("Sync now")
        tab("items")
        waitFor("This device was signed out", substring = true)
        tap("Log in again")
        waitFor("Master password")
        field("Master password").performTextInput(password)
        tap("Log in again")
        waitGone("This device was signed out")
        rule.waitUntil(10_000) { vault.sync is SyncState.Synced }
        runBlocking {
            assertTrue(vault.vault.isLoggedIn())
            // Two devices again: logging in once more added this device back beside the laptop.
            assertEquals(2, other.devices().size)
        }
    }
}
