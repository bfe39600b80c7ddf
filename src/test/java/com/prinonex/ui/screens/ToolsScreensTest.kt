package com.prinonex.ui.screens

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.prinonex.PrinonexApplication
import com.prinonex.Window
import com.prinonex.core.blankItem
import com.prinonex.model.VaultModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * A vault unlocked in the window on a tall screen, on the server folder [host], and the steps the
 * screen tests take through it: tabs, fields, buttons, and the answers of the pickers it opens.
 */
abstract class UnlockedWindow(private val host: String) {
    /**
     * The rule launches nothing itself; the activity and content come from what Window starts in
     * unlocked().
     */
    @get:Rule val rule = createEmptyComposeRule()
    lateinit var window: Window
    val app: PrinonexApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * The !! throws while no vault is open, so this works only after unlocked() has run.
     */
    val vault: VaultModel get() = app.model.vault!!
    val server = "https://$host"
    /**
     * If PRINONEX_SERVER_DIR is unset, java.io.File takes the path as just the host, relative to
     * the working directory.
     */
    val serverDir get() = File(System.getenv("PRINONEX_SERVER_DIR"), host)
    /**
     * JUnit makes a new instance for each test, so each test signs up a new account on the shared
     * server folder.
     */
    val email = "${UUID.randomUUID()}@example.org"
    val password = "correct horse battery staple"

    @Before
    fun unlocked() {
        RuntimeEnvironment.setQualifiers("+h2000dp")
        AndroidKeyStoreStandIn.install()
        runBlocking { app.model.createAccount(server, email, password) }
        app.model.secretKeySaved()
        window = Window(rule).start()
        // The items tab appearing is the sign that the window reached the unlocked screen; the
        // wait is up to 10 seconds.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("tab-items").fetchSemanticsNodes().isNotEmpty() }
    }

    fun tab(name: String) = rule.onNodeWithTag("tab-$name").performClick()
    /**
     * Matches editable nodes by content description, so the label need not be visible text.
     */
    fun field(label: String) = rule.onNode(hasSetTextAction() and hasContentDescription(label))
    /**
     * The click action excludes plain labels with the same words; onNode fails if more than one
     * clickable node matches.
     */
    fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    /** Waits for [text] to show; when it doesn't, the failure lists what the window shows instead. */
    fun waitFor(text: String, substring: Boolean = false, seconds: Long = 10) = try {
        // The timeout is in milliseconds, so seconds = 60 waits 60000 ms.
        rule.waitUntil(seconds * 1000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (timeout: Throwable) {
        // The timeout is rewrapped so the failure lists what is on screen, with the original kept
        // as its cause.
        throw AssertionError("\"$text\" isn't shown; the window shows:\n" + window.shown().joinToString("\n"), timeout)
    }

    fun waitGone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    fun login(title: String, password: String, website: String = "https://$title.example.org"): String = runBlocking {
        val fields = blankItem("login")
        fields.title = title
        fields.websites = listOf(website)
        // Only the field whose id is "password" takes the value; every other blank field stays as
        // it is.
        fields.fields = fields.fields.map { if (it.id == "password") it.copy(value = password) else it }
        vault.create("", fields, "login")
    }

    /**
     * Reads the first item of the primary clip; the !! throws if nothing was copied.
     */
    fun clipboard() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    /**
     * single() fails unless exactly one activity is resumed.
     */
    private fun activity(): Activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()

    /** The picker the window started with [action], once it has asked for it. */
    fun asked(action: String): ShadowActivity.IntentForResult {
        val shadow = shadowOf(activity())
        var asked: ShadowActivity.IntentForResult? = null
        try {
            rule.waitUntil(10_000) {
                // Each poll drains the started-for-result queue until it is empty, and intents
                // with other actions are consumed and lost.
                asked = generateSequence { shadow.nextStartedActivityForResult }.firstOrNull { it.intent.action == action }
                asked != null
            }
        } catch (timeout: Throwable) {
            throw AssertionError("no $action was asked for; the window shows:\n" + window.shown().joinToString("\n"), timeout)
        }
        // Once waitUntil returns, the lambda has set asked to a non-null value.
        return asked!!
    }

    /** Answers the picker the window started with [action], as it would with [uri]. */
    fun answer(action: String, uri: Uri) =
        shadowOf(activity()).receiveResult(asked(action).intent, Activity.RESULT_OK, Intent().setData(uri))

    /** A document the picker hands over, holding [bytes]. */
    fun document(name: String, bytes: ByteArray): Uri = Uri.parse("content://docs.example.org/$name").also {
        // Registers the bytes under the content URI, so the app's resolver reads them when it
        // opens that URI.
        shadowOf(activity().contentResolver).registerInputStream(it, ByteArrayInputStream(bytes))
    }

    /** A document the picker creates; what the app writes to it lands in the stream returned. */
    fun created(name: String): Pair<Uri, ByteArrayOutputStream> =
        Uri.parse("content://docs.example.org/$name") to ByteArrayOutputStream().also {
            // The same URI is registered for output, so the app's writes end up in the returned
            // stream; call this before answer.
            shadowOf(activity().contentResolver).registerOutputStream(Uri.parse("content://docs.example.org/$name"), it)
        }

    /**
     * Drains the started-activity queue until an intent with the action appears; if none matches,
     * first throws NoSuchElementException and the others are dropped.
     */
    fun started(action: String): Intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == action }

    /**
     * Titles come in the order items returns them, and the tests compare them against ordered
     * lists.
     */
    suspend fun titles() = vault.vault.items("", null).map { it.title }
}

/** Jobs 34-39: the tools, from the window's tabs and the account hub. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class ToolsScreensTest : UnlockedWindow("tools-screens.example.org") {
    /**
     * The unmerged tree reaches the tagged node itself, and the password is read from its single
     * content description.
     */
    private fun generated() = rule.onNodeWithTag("generated-password", useUnmergedTree = true).fetchSemanticsNode()
        .config[SemanticsProperties.ContentDescription].single()

    @Test
    fun theGeneratorTabGeneratesCopiesAndSwitchesToWords() {
        tab("generator")
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("generated-password", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val first = generated()
        // The generator starts at 20 characters with symbols included.
        assertEquals(20, first.length)

        // The backslash escapes Kotlin's $; turning symbols off, then waiting for a new value,
        // leaves 20 letters and digits.
        rule.onNodeWithText("Symbols (!#\$%…)").performClick()
        rule.waitUntil(10_000) { generated() != first }
        assertTrue(generated(), generated().matches(Regex("[A-Za-z0-9]{20}")))

        tap("Copy")
        waitFor("Password copied")
        assertEquals(generated(), clipboard())

        rule.onNodeWithText("Passphrase").performClick()
        // A hyphen marks the switch to words; the regex then asks for five lowercase words of 4 to
        // 8 letters.
        rule.waitUntil(10_000) { generated().contains('-') }
        assertTrue(generated(), generated().matches(Regex("[a-z]{4,8}(-[a-z]{4,8}){4}")))
    }

    @Test
    fun securityFlagsWeakReusedAndHttpPasswordsFindsABreachAndOpensTheChangePage() {
        // Three logins are flagged: shop for its weak password and http site, and mail and chat
        // for sharing one password.
        val weak = login("shop", "Password1", website = "http://shop.example.org")
        login("mail", "tY7!pW3q#Lz9Vb")
        login("chat", "tY7!pW3q#Lz9Vb")
        tab("security")
        waitFor("3 items need attention")
        for (section in listOf("WEAK PASSWORDS", "REUSED PASSWORDS", "WEBSITES WITHOUT HTTPS")) {
            waitFor(section)
        }

        // The uppercase hex SHA-1 of "Password1" is written as "HASH:52" into the server's
        // breaches.txt, which gives the 52 in the message.
        val sha1 = MessageDigest.getInstance("SHA-1").digest("Password1".toByteArray()).joinToString("") { "%02X".format(it) }
        File(serverDir, "breaches.txt").writeText("$sha1:52\n")
        tap("Check for breaches")
        waitFor("seen 52 times in breaches", substring = true)
        // Only the weak item is reported breached; the reused password is not in the file.
        assertEquals(listOf(weak), vault.breached!!.map { it.item.id })

        rule.onNodeWithContentDescription("Change password for mail").performClick()
        // The change page is the mail login's website with /.well-known/change-password appended.
        assertEquals("https://mail.example.org/.well-known/change-password", started(Intent.ACTION_VIEW).dataString)
    }

    /**
     * The route through the account hub ends in the open-document picker that the import tests
     * answer.
     */
    private fun openImport() {
        tab("account")
        tap("Import")
        tap("Choose export file…")
    }

    @Test
    fun aCsvExportFileIsPreviewedAndImported() {
        openImport()
        // A header row and one login row with an empty note.
        val csv = "name,url,username,password,note\nMail,https://mail.example.org,ann,m41l-Pw,\n"
        answer(Intent.ACTION_OPEN_DOCUMENT, document("export.csv", csv.toByteArray()))
        waitFor("1 ITEM TO IMPORT FROM", substring = true)
        tap("Import 1 item")
        waitFor("Imported 1 item from", substring = true)
        // The warning to delete the export file shows for CSV; the KeePass test checks that it
        // does not.
        rule.onNodeWithText("Delete the export file now", substring = true).assertExists()
        runBlocking {
            assertEquals(listOf("Mail"), titles())
            // The password is read back through loginCredentials of the only item, not from the
            // screen.
            assertEquals("m41l-Pw", vault.vault.loginCredentials(vault.vault.items("", null).single().id)!!.password)
        }
    }

    @Test
    fun aKeepassDatabaseAsksItsPasswordRefusesAWrongOneAndImports() {
        openImport()
        // The fixture comes from the test classpath; the !! fails at once if it is missing.
        val kdbx = javaClass.getResource("/keepass4.kdbx")!!.readBytes()
        answer(Intent.ACTION_OPEN_DOCUMENT, document("passwords.kdbx", kdbx))
        waitFor("KeePass master password")
        field("KeePass master password").performTextInput("wrong")
        tap("Open database")
        // Allows 60 seconds rather than the default 10 for the database to be tried.
        waitFor("The KeePass master password or key file is wrong.", seconds = 60)

        // The replacement clears "wrong" rather than appending to it.
        field("KeePass master password").performTextReplacement("kee-pw")
        tap("Open database")
        waitFor("2 ITEMS TO IMPORT FROM KEEPASS", seconds = 60)
        tap("Import 2 items")
        waitFor("Imported 2 items from KeePass", substring = true)
        rule.onAllNodesWithText("Delete the export file now", substring = true).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
        // The fixture holds these two entries, sorted here by title.
        runBlocking { assertEquals(listOf("Intranet", "Mail"), titles()) }
    }

    @Test
    fun anExportAsksTheMasterPasswordAndWritesTheChosenFile() {
        login("bank", "xK9#vq2LmZ!t7Rw")
        tab("account")
        tap("Export")
        tap("CSV")
        // The wrong password must give the error and ask no picker; created is only registered
        // after the right one.
        field("Master password").performTextInput("wrong")
        tap("Export")
        waitFor("The password or Secret Key is wrong.")

        field("Master password").performTextReplacement(password)
        tap("Export")
        // The stream is registered before the picker is answered, so the export written to uri is
        // captured in written.
        val (uri, written) = created("export.csv")
        answer(Intent.ACTION_CREATE_DOCUMENT, uri)
        waitFor("Saved ", substring = true)
        val csv = written.toString()
        assertTrue(csv, csv.contains("bank") && csv.contains("xK9#vq2LmZ!t7Rw"))
    }

    @Test
    fun theEmergencyKitShowsTheAccountAndAsksWhereToSaveItsPdf() {
        // The recovery code is set up directly so the hub offers the Emergency Kit.
        runBlocking { vault.vault.setUpRecoveryCode(password) }
        tab("account")
        tap("Recovery code and Emergency Kit")
        waitFor("Show Emergency Kit")
        field("Master password").performTextInput(password)
        tap("Show Emergency Kit")
        waitFor("Prinonex Emergency Kit")
        // The Secret Key shown must be the one storage holds for this account.
        val secretKey = runBlocking { app.model.storage.secretKey() }!!
        rule.onNodeWithText(email).assertExists()
        rule.onNodeWithText(secretKey).assertExists()

        // Robolectric has no PdfDocument (its natives are empty), so the saved file itself isn't checked here.
        tap("Save as PDF")
        val save = asked(Intent.ACTION_CREATE_DOCUMENT).intent
        assertEquals("application/pdf", save.type)
        assertEquals("Prinonex Emergency Kit.pdf", save.getStringExtra(Intent.EXTRA_TITLE))
        // The picker stays unanswered here, so the model still reports it open.
        assertTrue(app.model.isPickerOpen)
    }

    @Test
    fun autofillSettingsSayWhatIsOffAndOpenTheSystemSettingsForIt() {
        tab("account")
        tap("Autofill and passkeys")
        waitFor("Prinonex isn't filling yet")
        rule.onNodeWithText("Prinonex isn't keeping passkeys yet").assertExists()

        tap("Choose Prinonex for autofill")
        // The request carries this app's package as data, in the form "package:" plus the package
        // name.
        assertEquals("package:${app.packageName}", started(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE).dataString)
        tap("Turn on Prinonex for passkeys")
        // started throws if no such intent was started, so reaching the assertion already shows it
        // was.
        assertNotEquals(null, started(Settings.ACTION_CREDENTIAL_PROVIDER))
    }
}
