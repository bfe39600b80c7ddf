/*
 * Walks the ways into an account from the welcome and lock screens. These are creating an account,
 * logging in with email, password and Secret Key, being let in by a logged-in device, and denying
 * or admitting a device from an open vault. They also cover refused licences for device-only and
 * folder vaults, and recovery by recovery code or by family organiser. Each test first sets up
 * what the core must already hold, often accounts and devices made through the core alone, and
 * then starts the window. It drives the forms by label and reads six-digit codes from e-mails that
 * the server writes to an outbox folder. GettingIn holds the shared values and rule extensions:
 * its until idles the main looper on each poll, and its timeouts print the window's semantics
 * tree.
 */
package com.prinonex.ui.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.prinonex.Window
import com.prinonex.ui.screens.GettingIn.MADE_UP_LICENCE
import com.prinonex.ui.screens.GettingIn.NEW_PASSWORD
import com.prinonex.ui.screens.GettingIn.PASSWORD
import com.prinonex.ui.screens.GettingIn.SECRET_KEY
import com.prinonex.ui.screens.GettingIn.emailedCode
import com.prinonex.ui.screens.GettingIn.newEmail
import com.prinonex.ui.screens.GettingIn.server
import com.prinonex.ui.screens.GettingIn.tap
import com.prinonex.ui.screens.GettingIn.type
import com.prinonex.ui.screens.GettingIn.until
import com.prinonex.ui.screens.GettingIn.waitFor
import com.prinonex.core.Vault
import com.prinonex.core.createAccount
import com.prinonex.core.serverAddress
import com.prinonex.core.startDeviceRequest
import com.prinonex.model.AppModel
import com.prinonex.model.userMessage
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import com.prinonex.ui.components.firstRegionServer
import java.io.File
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 7-15 (not 11: the stand-in core has no key connector to sign in with): getting into an account from the welcome screen, the log-in form and the lock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class GettingInTest {
    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()

    /**
     * Set in start before each test, so every test gets a fresh window.
     */
    private lateinit var window: Window
    private val model: AppModel get() = window.app.model

    @Before
    fun start() {
        RuntimeEnvironment.setQualifiers("+h2000dp")
        AndroidKeyStoreStandIn.install()
        // The window is built but not started, so a test can prepare the model, such as an open or
        // locked account, before window.start shows it.
        window = Window(rule)
    }

    /** Another device of the account, or another person, through the core alone. */
    private fun device(email: String, secretKey: String) = runBlocking {
        // Each call takes a new folder, so every device has its own database.
        Vault.logIn(folder.newFolder().path + "/vault.sqlite", serverAddress(server()), email, PASSWORD, secretKey, "Tablet", null)
    }

    private fun newAccount(): Pair<String, String> {
        val email = newEmail()
        // createAccount returns the new account's Secret Key, which is paired here with the email.
        return email to runBlocking { createAccount(serverAddress(server()), email, PASSWORD) }
    }

    @Test
    fun createAccountKeepsToThePasswordRuleThenShowsTheSecretKeyOnceAndTheVault() {
        window.start()
        rule.tap("Create account")
        val email = newEmail()
        rule.type("Email", email)
        // "too short" has 9 characters, one under the 10 that the refusal message asks for.
        rule.type("Master password", "too short")
        rule.type("Confirm master password", "too short")
        rule.tap("Create account")
        rule.waitFor("Use at least 10 characters for your master password.")
        // The refused form must leave no account behind.
        assertNull(model.account)

        rule.onNodeWithContentDescription("Master password").performTextReplacement(PASSWORD)
        rule.onNodeWithContentDescription("Confirm master password").performTextReplacement(PASSWORD)
        rule.tap("Create account")
        rule.waitFor("Save your Secret Key")
        val secretKey = model.newSecretKey!!
        // The key on the save screen is the one both the open vault and storage hold.
        assertEquals(secretKey, runBlocking { model.vault!!.vault.secretKey() })
        assertEquals(secretKey, runBlocking { model.storage.secretKey() })
        rule.tap("I've written down or printed my Secret Key, and I keep it somewhere safe.")
        rule.tap("Continue")
        rule.waitFor("Items")
        assertEquals(email, model.account!!.email)
        // newSecretKey is cleared after Continue, so the key cannot be shown again.
        assertNull(model.newSecretKey)
    }

    @Test
    fun logInWithEmailPasswordAndSecretKeyAsTypedAfterAWrongKeyIsRefused() {
        val (email, secretKey) = newAccount()
        window.start()
        rule.tap("I have an account")
        rule.type("Email", email)
        rule.type("Master password", PASSWORD)
        // SECRET_KEY is not this account's key, so the first attempt is refused.
        rule.type("Secret Key", SECRET_KEY)
        rule.tap("Log in")
        rule.waitFor("The password or Secret Key is wrong.")
        // A refused log-in must store no account.
        assertTrue(model.storage.accounts.isEmpty())

        // The real key, lowercased and padded with spaces, must still be accepted.
        rule.onNodeWithContentDescription("Secret Key").performTextReplacement(" ${secretKey.lowercase()} ")
        rule.tap("Log in")
        rule.waitFor("Items")
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
        assertEquals(email, model.account!!.email)
        assertEquals(secretKey, runBlocking { model.storage.secretKey() })
    }

    /** Asks [other] to let this device in, as the welcome screen does, and returns the code the screen shows. */
    private fun askToBeLetIn(email: String, other: Vault): String {
        window.start()
        rule.tap("I have an account")
        rule.tap("Use a device that’s logged in")
        rule.type("Email", email)
        rule.tap("Ask my other device")
        rule.waitFor("Code from the e-mail")
        // The code is read before the e-mailed code is typed, while the screen still shows it.
        val code = shownCode()
        rule.type("Code from the e-mail", emailedCode(email, "device-log-in"))
        rule.tap("Log in")
        // Returns only after the other device sees the request, so the caller has something to
        // approve or to see withdrawn.
        rule.until("the other device asked") { runBlocking { other.waitingDevices() }.isNotEmpty() }
        return code
    }

    @Test
    fun aDeviceLoggedInLetsThisOneInWithTheCodeItShows() {
        val (email, secretKey) = newAccount()
        val other = device(email, secretKey)
        val code = askToBeLetIn(email, other)
        // Approval uses the code this window showed; the single waiting request is this device's.
        runBlocking { other.approveDevice(other.waitingDevices().single().id, code) }
        rule.waitFor("Items")
        assertEquals(secretKey, runBlocking { model.vault!!.vault.secretKey() })
        // Two devices: the one made through the core and this window's.
        assertEquals(2, runBlocking { other.devices() }.size)
    }

    @Test
    fun goingBackFromADeviceLogInStopsItsRequest() {
        val (email, secretKey) = newAccount()
        val other = device(email, secretKey)
        askToBeLetIn(email, other)
        // Pressing back leaves the device log-in for the log-in form, which offers the
        // forgot-password link.
        window.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        rule.waitFor("Forgot your master password?")
        // Going back must also withdraw the request from the other device's waiting list.
        rule.until("the request stopped") { runBlocking { other.waitingDevices() }.isEmpty() }
        assertTrue(model.storage.accounts.isEmpty())
    }

    @Test
    fun anOpenVaultDeniesOneNewDeviceAndLetsInTheNextWithTheCodeItShows() {
        val email = newEmail()
        // The account is opened before the window starts, so the window opens on the vault where
        // the request dialog can show.
        runBlocking { model.createAccount(server(), email, PASSWORD) }
        model.secretKeySaved()
        // Each call starts a request and confirms it with the next unread device-log-in mail for
        // this email.
        fun ask() = runBlocking {
            startDeviceRequest(serverAddress(server()), email, "Tablet").also { it.confirm(emailedCode(email, "device-log-in")) }
        }
        val asking = "A new device asks to be let in"
        val stranger = ask()
        window.start()
        // The first request is on screen once the window opens, so it is denied without a sync.
        rule.tap("Deny")
        rule.until("the dialog closed") { rule.onAllNodesWithText(asking).fetchSemanticsNodes().isEmpty() }

        val tablet = ask()
        rule.onNodeWithTag("tab-account").performClick()
        // The second request comes after the window opened; syncing brings it in and its dialog
        // shows.
        rule.tap("Sync now")
        rule.type("Code", tablet.code())
        rule.tap("Let it in")
        rule.until("the dialog closed") { rule.onAllNodesWithText(asking).fetchSemanticsNodes().isEmpty() }

        // The denied request cannot finish: letIn fails with the turned-down message.
        val refused = runCatching { runBlocking { Vault.letIn(stranger, folder.newFolder().path + "/vault.sqlite", null) } }
        assertEquals("The other device turned this request down.", refused.exceptionOrNull()?.userMessage)
        val letIn = runBlocking { Vault.letIn(tablet, folder.newFolder().path + "/vault.sqlite", null) }
        // The admitted device ends up with the same Secret Key as the open vault.
        assertEquals(runBlocking { model.vault!!.vault.secretKey() }, runBlocking { letIn.secretKey() })
        assertEquals(2, runBlocking { model.vault!!.vault.devices() }.size)
    }

    @Test
    fun aVaultOnThisDeviceOnlyIsRefusedItsLicence() {
        window.start()
        rule.tap("Keep my vault on this device only")
        rule.type("Master password", PASSWORD)
        rule.type("Confirm master password", PASSWORD)
        // MADE_UP_LICENCE is well-formed but refused, so the vault is never made.
        rule.type("License", MADE_UP_LICENCE)
        rule.tap("Make my vault")
        rule.waitFor("This licence can't be accepted", substring = true)
        // After the refusal the window stays on the welcome screen and no account is stored.
        assertEquals(AppModel.Phase.WELCOME, model.phase)
        assertTrue(model.storage.accounts.isEmpty())
    }

    @Test
    fun aVaultInAPickedFolderIsRefusedItsLicence() {
        window.start()
        rule.tap("Keep my vault on this device only")
        rule.tap("Open a vault that syncs through a folder")
        rule.type("Master password", PASSWORD)
        rule.type("Secret Key", SECRET_KEY)
        rule.type("License", MADE_UP_LICENCE)
        rule.tap("Choose the folder")
        window.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            val picked = Intent().setData(Uri.parse("content://com.example.documents/tree/vault"))
            // A made-up folder is handed back as a successful pick, so the form goes on to check
            // the licence.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        }
        rule.waitFor("This licence can't be accepted", substring = true)
        assertEquals(AppModel.Phase.WELCOME, model.phase)
        assertTrue(model.storage.accounts.isEmpty())
        // The refused vault must not keep the picked folder either.
        assertNull(model.storage.syncFolder)
    }

    @Test
    fun aRecoveryCodeSetsANewPasswordFromTheLockScreen() {
        val email = newEmail()
        runBlocking { model.createAccount(server(), email, PASSWORD) }
        // The recovery code is set up through the core and used below as the user would type it.
        val recoveryCode = runBlocking { model.vault!!.vault.setUpRecoveryCode(PASSWORD) }
        // Locking before the window starts makes it open on the lock screen.
        model.lock()
        window.start()
        rule.tap("Forgot your master password?")
        rule.tap("Use my recovery code")
        rule.waitFor("Code from the e-mail")
        rule.type("Code from the e-mail", emailedCode(email, "recovery"))
        rule.type("Recovery code", recoveryCode)
        rule.type("New master password", NEW_PASSWORD)
        rule.type("Confirm new master password", NEW_PASSWORD)
        rule.tap("Set new password")
        rule.waitFor("You're back in")
        rule.tap("I've saved my Emergency Kit somewhere safe.")
        rule.tap("Continue")
        rule.waitFor("Items")
        // The recovered kit is cleared once it is acknowledged.
        assertNull(model.recoveredKit)

        model.lock()
        // Unlocking with the new password proves that recovery replaced the old one.
        runBlocking { model.unlock(NEW_PASSWORD) }
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
    }

    @Test
    fun theFamilyOrganiserLetsAMemberBackInWithTheCodeTheirDeviceShows() {
        val (ann, annKey) = newAccount()
        val (bob, bobKey) = newAccount()
        val organiser = device(ann, annKey)
        val member = device(bob, bobKey)
        // The organiser starts a family and invites the member by fingerprint; the member joins
        // and turns on recovery by the family.
        runBlocking {
            organiser.startFamily()
            organiser.inviteToFamily(bob, organiser.findPerson(bob)!!.fingerprint)
            val invitation = member.family().invitations.single()
            member.joinFamily(invitation.familyId, invitation.organizerFingerprint!!)
            member.setFamilyRecovery(true)
        }
        window.start()
        rule.tap("I have an account")
        rule.type("Email", bob)
        rule.tap("Forgot your master password?")
        rule.tap("Ask my family organiser")
        rule.waitFor("Code from the e-mail")
        rule.type("Code from the e-mail", emailedCode(bob, "family-recovery"))
        rule.tap("Continue")
        rule.waitFor("Tell your family organiser this code", substring = true)
        // The code on screen is the one the organiser must give, as the member would read it out.
        val code = shownCode()
        rule.type("New master password", NEW_PASSWORD)
        rule.type("Confirm new master password", NEW_PASSWORD)
        rule.tap("Ask my organiser")
        rule.waitFor("Waiting for your family organiser to approve…")
        // The family's single request is the member's; approving it with the shown code lets the
        // member's new password take effect.
        runBlocking { organiser.approveFamilyRequest(organiser.family().family!!.requests.single().requestId, code) }
        // A longer wait, 20 seconds, for the approval to reach this device and finish the
        // recovery.
        rule.waitFor("You're back in", timeout = 20_000)
        assertEquals(bob, model.account!!.email)
        // The kit shows while the vault opens behind it.
        rule.until("the vault open") { model.phase == AppModel.Phase.UNLOCKED }
        // Recovery through the organiser leaves no recovery code on the kit.
        assertNull(model.recoveredKit!!.recoveryCode)
    }

    /** The six-digit code the window shows on its own line. */
    private fun shownCode(): String =
        window.shown().firstNotNullOf { Regex("^\\s*\"(\\d{6})\"$").find(it)?.groupValues?.get(1) }
}

/** What the getting-in and lock-screen tests share: the account's values, the outbox, and tapping and typing by label. */
internal object GettingIn {
    const val PASSWORD = "correct horse battery staple"
    const val NEW_PASSWORD = "purple monkey dishwasher"
    /**
     * It has a valid shape but is no account's key, so log-ins with it are refused.
     */
    const val SECRET_KEY = "NP1-ABCDE-FGHJK-LMNPQ-RSTUV-WXYZ2"
    const val MADE_UP_LICENCE = "-----BEGIN PRINONEX LICENSE-----\nid: 1\nholder: Nobody\nseats: 5\n-----END PRINONEX LICENSE-----"

    /** The server the forms offer first; accounts the core makes for a test live there too. */
    fun server(): String = firstRegionServer()

    /**
     * Random UUIDs keep emails from clashing with accounts that are already on the server.
     */
    fun newEmail() = "${UUID.randomUUID()}@example.org"

    /**
     * Mails already used, kept for the object's lifetime across tests, so no code is read twice.
     */
    private val read = mutableSetOf<File>()

    /** The code in the e-mail of this kind not read yet, from the outbox in the core's server folder. */
    fun emailedCode(email: String, kind: String): String {
        // The outbox is found under the server folder from PRINONEX_SERVER_DIR, then by the host
        // of the first server, then by the email.
        val outbox = File(System.getenv("PRINONEX_SERVER_DIR"), "${URI(server()).host}/outbox/$email")
        // single needs exactly one unread mail of this kind: none, or two unread, throws. A used
        // mail is marked as read right away.
        val mail = outbox.listFiles()!!.single { it.name.endsWith("-$kind.txt") && it !in read }.also { read += it }
        // The code is the last six-digit group in the mail.
        return Regex("\\d{6}").findAll(mail.readText()).last().value
    }

    /**
     * Built on until, so it also idles the main looper and prints the tree on timeout.
     */
    fun ComposeTestRule.waitFor(text: String, substring: Boolean = false, timeout: Long = 10_000) =
        until("\"$text\" shown", timeout) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [condition]; when it never comes, the failure says what the window showed. */
    fun ComposeTestRule.until(what: String, timeout: Long = 10_000, condition: () -> Boolean) {
        try {
            // Work the app's scope posted to the main thread runs while this waits.
            waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: ComposeTimeoutException) {
            // A depth of 40 prints deep layouts in full, so the failure shows what was on screen.
            throw AssertionError("not $what; the window shows:\n" + onAllNodes(isRoot()).printToString(maxDepth = 40), e)
        }
    }

    fun ComposeTestRule.tap(text: String) {
        waitFor(text)
        // onNodeWithText needs exactly one match, so this fails if the text shows twice. Unlike
        // Hub.tap, it does not require a clickable node.
        onNodeWithText(text).performClick()
    }

    /** Types into the form field with this label. */
    fun ComposeTestRule.type(label: String, text: String) {
        waitUntil(10_000) { onAllNodesWithContentDescription(label).fetchSemanticsNodes().isNotEmpty() }
        // performTextInput adds to what the field already holds, which is why the corrections
        // above use performTextReplacement.
        onNodeWithContentDescription(label).performTextInput(text)
    }
}
