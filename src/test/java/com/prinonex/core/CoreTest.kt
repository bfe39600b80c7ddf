/*
 * Calls the native core directly. The tests create an account, log a device in with password and
 * secret key, lock and unlock the local store, refuse a duplicate account, treat a missing server
 * folder as offline, and generate passwords. The local store lives under a TemporaryFolder, so
 * each test starts without one. assertFails lets each check name the exact PrinonexException
 * subtype it expects.
 */
package com.prinonex.core

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The native core through the project's own bindings; the server folder is PRINONEX_SERVER_DIR. */
class CoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Only PrinonexException is caught; another subtype becomes an AssertionError that carries it
     * as its cause, and a block that throws nothing fails the test. The last throw is needed
     * because JUnit's fail is not typed as Nothing, so the compiler still needs a path out of the
     * function.
     */
    private inline fun <reified E : PrinonexException> assertFails(block: () -> Unit): E {
        try {
            block()
        } catch (e: PrinonexException) {
            if (e is E) return e
            throw AssertionError("expected ${E::class.simpleName}, got $e", e)
        }
        fail("no ${E::class.simpleName}")
        throw AssertionError()
    }

    /** What the app hands logIn while single sign-on may be needed; a password log-in never shows it. */
    private class NoPrompt : SsoPrompt {
        override fun show(url: String, code: String) = fail("no single sign-on was asked for")

        override fun stopped() = false
    }

    @Test
    fun accountIsCreatedLoggedInLockedAndUnlockedOnlyWithItsPassword() = runBlocking<Unit> {
        // The address is typed with mixed case and a trailing slash, and every later call uses
        // only what serverAddress returned.
        val server = serverAddress("Vault.Example.org/")
        val email = "ann.${System.nanoTime()}@example.org"
        val secretKey = createAccount(server, email, "correct horse")
        val store = File(folder.root, "vault.sqlite").path

        // Reading the handle map before logIn lets the size check afterwards show that the core
        // gave back the handle for the NoPrompt it received.
        val prompts = FfiConverterTypeSsoPrompt.INSTANCE.`getHandleMap$core`()
        // The secret key is passed lowercased and padded with spaces, and secretKey() must still
        // return it exactly as createAccount gave it.
        val vault = Vault.logIn(store, server, email, "correct horse", " ${secretKey.lowercase()} ", "Test phone", NoPrompt())
        assertEquals("the core gave the prompt's handle back", 0, prompts.size)
        assertEquals(secretKey, vault.secretKey())
        assertTrue(vault.isLoggedIn())
        assertFalse(vault.isLocal())
        assertEquals(listOf("Personal"), vault.vaults().map { it.name })
        assertEquals(emptyList<ItemSummary>(), vault.items("", null))
        vault.verifyPassword("correct horse")
        assertFails<PrinonexException.WrongCredentials> { vault.verifyPassword("wrong horse") }

        vault.lock()
        assertFails<PrinonexException.Locked> { vault.secretKey() }
        assertFails<PrinonexException.WrongCredentials> { Vault.unlock(store, "wrong horse", secretKey) }
        val unlocked = Vault.unlock(store, "correct horse", secretKey)
        assertEquals(secretKey, unlocked.secretKey())
        // A freshly unlocked store with nothing changed reports zero in every count of the sync
        // summary.
        assertEquals(SyncSummary(0u, 0u, 0u, 0u, null), unlocked.sync())
    }

    @Test
    fun aSecondAccountOnTheSameAddressIsRefused() = runBlocking<Unit> {
        val server = serverAddress("https://twice.example.org")
        val email = "bob.${System.nanoTime()}@example.org"
        createAccount(server, email, "pw one")
        // The uppercased address must still count as the same account, and the refusal must point
        // the user to logging in.
        val e = assertFails<PrinonexException.Message> { createAccount(server, email.uppercase(), "pw two") }
        assertTrue(e.reason, e.reason.contains("Log in instead"))
    }

    @Test
    fun aServerFolderThatIsMissingIsOffline() = runBlocking<Unit> {
        val missing = "file://" + File(folder.root, "gone").path
        assertFails<PrinonexException.Offline> { Vault.logIn(File(folder.root, "s").path, missing, "a@b.c", "pw", "NP1-X", "d", null) }
    }

    @Test
    fun generatedPasswordsHonourLengthDigitsAndSymbols() {
        repeat(20) {
            val full = generatePassword(12, true, true, true).password
            assertEquals(12, full.length)
            assertTrue(full, full.any { it.isDigit() } && full.any { !it.isLetterOrDigit() })
            val plain = generatePassword(30, true, false, false)
            assertTrue(plain.password, plain.password.length == 30 && plain.password.all { it.isLetter() })
            // Adding digits and symbols to letters must raise the reported bits at the same length
            // of 30.
            assertTrue(plain.bits < generatePassword(30, true, true, true).bits)
        }
        // A length of 2 is refused when digits and symbols are also required.
        assertFails<PrinonexException.Message> { generatePassword(2, true, true, true) }
    }
}
