/*
 * Drives the item screens of an unlocked vault through Compose UI tests under Robolectric, setting
 * up data and checking results through the app's VaultModel rather than only through the screen.
 * Each test starts from the state unlocked() builds: a new account, its Secret Key marked saved,
 * and a started window showing the items list. Helpers find nodes by text or content description
 * and wait up to ten seconds, failing with everything the window shows. Intents the screens start
 * are caught or answered through Robolectric shadows, so pickers, choosers and website links can
 * be checked without other apps.
 */
package com.prinonex.ui.screens

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.prinonex.PrinonexApplication
import com.prinonex.Window
import com.prinonex.core.ItemFields
import com.prinonex.core.blankItem
import com.prinonex.model.VaultModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 21-33: the item screens of an unlocked vault, from the window's items tab through their own controls. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class ItemScreensTest {
    /**
     * The empty rule composes nothing itself; Window(rule).start() in unlocked() supplies the
     * content the rule then drives and inspects.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var window: Window
    private val app: PrinonexApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * The !! fails until an account is open, so this is only read after unlocked() has created
     * one.
     */
    private val vault: VaultModel get() = app.model.vault!!

    @Before
    fun unlocked() {
        // A 2000dp screen height lets more of each screen be laid out at once, so nodes lower down
        // can be found without scrolling.
        RuntimeEnvironment.setQualifiers("+h2000dp")
        AndroidKeyStoreStandIn.install()
        runBlocking {
            // A random UUID in the e-mail makes a different account on every run, so no two runs
            // share one.
            app.model.createAccount("https://items.example.org", "${UUID.randomUUID()}@example.org", "pw pw pw pw")
            vault.refresh()
        }
        // Marked before the window starts, so the window opens on the items list that the wait
        // below looks for.
        app.model.secretKeySaved()
        window = Window(rule).start()
        // "Recently Deleted" is the row each test takes as the sign that the items tab is up.
        waitFor("Recently Deleted")
    }

    /**
     * Fields are matched by label and the set-text action together, so a field is found whether it
     * is empty or already holds text.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasContentDescription(label))
    private fun tap(text: String) = rule.onNodeWithText(text).performClick()
    private fun back() = rule.onNodeWithContentDescription("Back").performClick()
    /**
     * Limiting the match to popups picks the menu entry over a node with the same text on the
     * screen behind, such as "Work" or "Archive".
     */
    private fun inMenu(text: String) = rule.onNode(hasText(text) and hasAnyAncestor(isPopup())).performClick()

    /** Waits for [done]; when it doesn't come, fails with what the window shows. */
    private fun until(what: String, done: () -> Boolean) = try {
        // Polls done for up to 10_000 ms; on timeout the ComposeTimeoutException is kept as the
        // cause of the AssertionError.
        rule.waitUntil(10_000, done)
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("$what; the window shows:\n" + window.shown().joinToString("\n"), e)
    }

    /**
     * With substring true, any node whose text contains text counts, for messages whose ending
     * varies.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        until("no $text") { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForLabel(label: String) =
        until("no $label") { rule.onAllNodes(hasContentDescription(label)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches whole text only, so a longer text that contains text does not keep the wait going.
     */
    private fun waitGone(text: String) = until("still $text") { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** A login made through the model, in the vault named [into], else in the account's own vault. */
    private fun login(title: String, into: String? = null, vararg values: Pair<String, String>, more: ItemFields.() -> Unit = {}): String =
        runBlocking {
            // Refreshed first, so writableVaults includes a Work vault that workVault() has just
            // made.
            vault.refresh()
            val fields = blankItem("login").apply {
                this.title = title
                websites = listOf("https://${title.lowercase()}.example.org")
                // Only fields whose id is a key in values get a new value; with "username" to
                // "ann", just the username field changes and the rest stay blank.
                this.fields = this.fields.map { f -> values.toMap()[f.id]?.let { f.copy(value = it) } ?: f }
                // Runs last, so it can override the title and websites set above.
                more()
            }
            // With into null, the first writable vault not named "Work" is used, so plain logins
            // never land in Work; first throws when no vault matches.
            val target = vault.writableVaults.first { if (into == null) it.name != "Work" else it.name == into }
            vault.create(target.id, fields, "login")
        }

    private fun workVault(): String = runBlocking {
        // single then fails if the vault wasn't made or if there are two named Work.
        vault.createVault("Work")
        vault.vaults.single { it.name == "Work" }.id
    }

    /**
     * Fails unless exactly one activity is resumed.
     */
    private fun activity(): Activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()

    /** Answers the activity the window started for a result with [action], as the picker would with [uri]. */
    private fun answer(action: String, uri: Uri) {
        val shadow = shadowOf(activity())
        // Started intents are drained in order until one with action appears; the ones before it
        // are used up, and the call throws if none matches.
        val asked = generateSequence { shadow.nextStartedActivityForResult }.first { it.intent.action == action }
        // Delivers RESULT_OK with uri as the data, as a picker returning that document would.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun started(action: String): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == action }

    /**
     * Reads the text of the first clip item; it fails when nothing has been copied.
     */
    private fun clipboard() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun searchFindsAnItemByAWordOfItsWebsiteAndTheVaultMenuShowsOneVault() {
        // The Work vault is made before the logins, so Bank can be placed in it.
        val work = workVault()
        login("Mail")
        login("Bank", "Work")
        waitFor("Bank")
        // "bank.example" is part of Bank's website only, so Mail has to drop out of the list.
        field("Search items").performTextInput("bank.example")
        waitGone("Mail")
        rule.onNodeWithText("Bank").assertExists()

        field("Search items").performTextClearance()
        waitFor("Mail")
        rule.onNodeWithContentDescription("Vault").performClick()
        inMenu("Work")
        waitGone("Mail")
        rule.onNodeWithText("Bank").assertExists()
        // The vault chosen in the menu is stored on the model as that vault's id.
        assertEquals(work, vault.vaultFilter)
    }

    @Test
    fun anItemOpensFromTheListWithItsDetailsAndItsWebsiteOpens() {
        // Notes and tags are set through the more block, after the username value.
        login("Mail", null, "username" to "ann") { notes = "Ask Bo first"; tags = listOf("home") }
        waitFor("Mail")
        tap("Mail")
        waitFor("Ask Bo first")
        listOf("ann", "home", "mail.example.org").forEach { rule.onNodeWithText(it).assertExists() }
        // Matched as a prefix, so the creation line is found whatever date follows.
        rule.onNodeWithText("Created ", substring = true).assertExists()
        tap("mail.example.org")
        // Tapping the website starts ACTION_VIEW with the full https address.
        assertEquals(Uri.parse("https://mail.example.org"), started(Intent.ACTION_VIEW).data)
    }

    @Test
    fun aUsernameIsCopiedFromTheListAndAPasswordRevealedAndCopiedAndTheCodeComesFromItsSecret() {
        val id = login("Mail", null, "username" to "ann", "password" to "hunter22", "otp" to "JBFHX9CSUMMI2IFV")
        waitFor("Mail")
        // A long press on the list row opens the item's menu.
        rule.onNodeWithText("Mail").performTouchInput { longClick() }
        inMenu("Copy username")
        waitFor("Username copied")
        assertEquals("ann", clipboard())

        tap("Mail")
        waitForLabel("Show password")
        // Before Show password is tapped, the password text is not on screen at all.
        rule.onAllNodesWithText("hunter22").fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
        rule.onNodeWithContentDescription("Show password").performClick()
        waitFor("hunter22")
        rule.onNodeWithContentDescription("Copy password").performClick()
        waitFor("Password copied")
        assertEquals("hunter22", clipboard())

        // The tag may sit on a node merged into its parent, so the unmerged tree is searched.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("one-time-code", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val shown = rule.onNodeWithTag("one-time-code", useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].single().text
        // The expected code comes from the core for the item's secret at the current time in whole
        // seconds.
        val now = runBlocking { vault.vault.oneTimeCode(id, (System.currentTimeMillis() / 1000).toULong()) }!!.code
        // Spaces are stripped from the shown code before comparing it with the core's code.
        assertEquals(now, shown.replace(" ", ""))

        back()
        // A secret that can't be read leads to the message below instead of a code.
        login("Bank", null, "otp" to "not a secret!")
        tap("Bank")
        waitFor("This setup can't be read")
    }

    @Test
    fun aNewLoginNeedsATitleIsSavedInTheVaultPickedAndShownInPlaceOfTheEditor() {
        workVault()
        // Not the vault a new item goes to unless another is picked.
        val picked = vault.writableVaults[1]
        rule.onNodeWithContentDescription("New item").performClick()
        waitFor("Login")
        tap("Login")
        waitFor("New Login")
        // Done with an empty title is refused, and a message asks for a title.
        tap("Done")
        waitFor("Give the item a title.")
        field("Title").performTextInput("Mail")
        field("Username").performTextInput("ann")
        tap("Vault")
        inMenu(picked.name)
        tap("Done")
        // After saving, the editor is replaced by the item's own screen, which offers Edit.
        waitFor("Edit")
        rule.onNodeWithText("ann").assertExists()
        // Exactly one item exists, with the title typed, in the vault picked rather than the
        // default one.
        assertEquals(listOf("Mail" to picked.id), vault.items.map { it.title to it.vaultId })
        back()
        waitFor("Recently Deleted")
        rule.onNodeWithText("Mail").assertExists()
        // Going back lands on the list, and the editor is not left behind.
        rule.onAllNodesWithText("New Login").fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
    }

    @Test
    fun leavingAnEditAsksBeforeDiscardingAndSavingKeepsTheOldVersion() {
        val id = login("Mail")
        waitFor("Mail")
        tap("Mail")
        waitFor("Edit")
        tap("Edit")
        waitFor("Edit Login")
        field("Title").performTextReplacement("Post")
        // The first Cancel is answered with Discard changes, so the title stays Mail.
        rule.onNodeWithContentDescription("Cancel").performClick()
        tap("Discard changes")
        waitFor("Edit")
        rule.onNodeWithText("Mail").assertExists()

        tap("Edit")
        waitFor("Edit Login")
        field("Title").performTextReplacement("Post")
        rule.onNodeWithContentDescription("Cancel").performClick()
        rule.onNodeWithText("Discard your changes?").assertExists()
        // The second time, the edit is kept and saved, so the change to Post is written.
        tap("Keep editing")
        tap("Done")
        rule.waitUntil(10_000) { vault.items.map { it.title } == listOf("Post") }
        waitFor("Edit")
        // The version before the save is kept in history with its old title.
        assertEquals("Mail", runBlocking { vault.history(id) }.single().item.summary.title)
    }

    @Test
    fun aFavouriteIsListedFirstAndTheArchiveTakesAnItemAndGivesItBack() {
        login("Mail")
        waitFor("Mail")
        tap("Mail")
        waitForLabel("Add to favorites")
        rule.onNodeWithContentDescription("Add to favorites").performClick()
        rule.waitUntil(10_000) { vault.items.single().favorite }
        back()
        // A favourite is listed under a FAVORITES heading on the items list.
        waitFor("FAVORITES")

        tap("Mail")
        waitFor("Archive")
        // Archive is first the item's action; the item leaves the list, which then shows "Nothing
        // here yet".
        tap("Archive")
        waitFor("Nothing here yet")
        assertEquals(listOf("Mail"), vault.archived.map { it.title })
        // The same text now opens the archive list, where the item is found.
        tap("Archive")
        waitFor("Mail")
        tap("Mail")
        waitFor("Take out of the Archive")
        tap("Take out of the Archive")
        rule.waitUntil(10_000) { vault.items.isNotEmpty() && vault.archived.isEmpty() }
        back()
        waitFor("Nothing archived")
        back()
        // Archiving from the long-press menu is checked as a second route.
        rule.onNodeWithText("Mail").performTouchInput { longClick() }
        inMenu("Archive")
        waitFor("Archived")
    }

    @Test
    fun aDeletedItemIsRestoredFromRecentlyDeletedAndThenDeletedForGood() {
        login("Mail")
        waitFor("Mail")
        tap("Mail")
        waitFor("Delete")
        // Delete moves the item to Recently Deleted, not out of the vault.
        tap("Delete")
        waitFor("Nothing here yet")
        tap("Recently Deleted")
        waitFor("Mail")
        tap("Mail")
        waitFor("Restore")
        tap("Restore")
        rule.waitUntil(10_000) { vault.items.isNotEmpty() && vault.trashed.isEmpty() }

        waitFor("Delete")
        tap("Delete")
        // Recently Deleted shows a note that items there are deleted for good.
        waitFor("Items are deleted for good", substring = true)
        tap("Mail")
        waitFor("Delete for good")
        tap("Delete for good")
        // Confirms the dialog opened by Delete for good.
        tap("Delete")
        waitFor("Nothing deleted")
        assertTrue(vault.trashed.isEmpty() && vault.items.isEmpty())
    }

    @Test
    fun anArchivedItemMovesToAnotherVaultAndTheArchiveStaysOpen() {
        val work = workVault()
        val id = login("Mail")
        // Archived through the model, so the test starts on the archive screen without using the
        // UI.
        runBlocking { vault.archive(id) }
        tap("Archive")
        waitFor("Mail")
        tap("Mail")
        waitFor("Move to another vault")
        tap("Move to another vault")
        inMenu("Work")
        // Waits until the single archived item reports the Work vault's id.
        until("not moved") { vault.archived.singleOrNull()?.vaultId == work }
        waitFor("Archived items are kept", substring = true)
        rule.onNodeWithText("Archived items are kept", substring = true).assertExists()
    }

    @Test
    fun anEarlierVersionIsBroughtBack() {
        val id = login("Mail")
        // Saving a new title makes the Mail version an earlier one in history.
        runBlocking { vault.save(id, vault.vault.itemForEdit(id)!!.apply { title = "Post" }) }
        waitFor("Post")
        tap("Post")
        waitFor("History…")
        tap("History…")
        waitFor("Restore this version…")
        tap("Restore this version…")
        // Confirms the question opened by Restore this version….
        tap("Restore")
        waitFor("Post is as it was", substring = true)
        // The restored version brings the old title back.
        assertEquals(listOf("Mail"), vault.items.map { it.title })
    }

    @Test
    fun aShareLinkIsMadeForAWeekOpensOnceIsSentAndRevoked() {
        login("Mail")
        waitFor("Mail")
        tap("Mail")
        waitFor("Share link…")
        tap("Share link…")
        waitFor("Make link")
        tap("7 days")
        tap("Make link")
        waitFor("Copy link")
        val link = runBlocking { vault.vault.shareLinks() }.single()
        assertEquals(1u, link.maxViews)
        // A week is 7 × 24 × 3600 = 604,800, so the link's expiry and creation times are in
        // seconds.
        assertEquals(604_800uL, link.expiresAt - link.createdAt)
        // The link's address is read from the state description of the share-link node.
        val url = rule.onNodeWithTag("share-link").fetchSemanticsNode().config[SemanticsProperties.StateDescription]
        tap("Copy link")
        assertEquals(url, clipboard())
        tap("Send link…")
        // The chooser wraps the send intent as EXTRA_INTENT, which carries the link as its text.
        val sent = IntentCompat.getParcelableExtra(started(Intent.ACTION_CHOOSER), Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(url, sent.getStringExtra(Intent.EXTRA_TEXT))

        // A new link reports that it has been opened 0 of 1 times.
        waitFor("opened 0 of 1 times", substring = true)
        tap("Revoke")
        waitFor("Make link")
        assertTrue(runBlocking { vault.vault.shareLinks() }.isEmpty())
    }

    @Test
    fun aChosenFileIsAttachedOpenedSavedAndRemoved() {
        val id = login("Mail")
        waitFor("Mail")
        tap("Mail")
        waitFor("Choose a file…")
        tap("Choose a file…")
        val picked = Uri.parse("content://docs.example.org/picked/note.txt")
        // The document's bytes are registered before the picker is answered, so the app can read
        // them.
        shadowOf(activity().contentResolver).registerInputStream(picked, ByteArrayInputStream("hello there".toByteArray()))
        answer(Intent.ACTION_OPEN_DOCUMENT, picked)
        waitFor("note.txt")
        // Only one file is attached, under the name the screen shows.
        assertEquals(listOf("note.txt"), runBlocking { vault.vault.item(id) }!!.files.map { it.name })

        tap("note.txt")
        waitFor("Save a copy…")
        tap("Open")
        val opened = IntentCompat.getParcelableExtra(started(Intent.ACTION_CHOOSER), Intent.EXTRA_INTENT, Intent::class.java)!!
        // The opened file is handed out as a content URI under this authority with read permission
        // granted.
        assertEquals("com.prinonex.android.files", opened.data!!.authority)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Opening writes the file's plain contents to exactly one file under cacheDir/opened.
        assertEquals("hello there", File(app.cacheDir, "opened").walk().single { it.isFile }.readText())
        tap("Save a copy…")
        val copy = ByteArrayOutputStream()
        val saved = Uri.parse("content://docs.example.org/saved/note.txt")
        // The output stream is registered before the picker is answered, so the copy the app
        // writes can be read back.
        shadowOf(activity().contentResolver).registerOutputStream(saved, copy)
        answer(Intent.ACTION_CREATE_DOCUMENT, saved)
        waitFor("Saved a copy")
        assertEquals("hello there", copy.toString())

        back()
        waitFor("Choose a file…")
        // Removing asks first; the Remove button confirms.
        rule.onNodeWithContentDescription("Remove note.txt").performClick()
        tap("Remove")
        waitGone("note.txt")
        assertTrue(runBlocking { vault.vault.item(id) }!!.files.isEmpty())
    }
}
