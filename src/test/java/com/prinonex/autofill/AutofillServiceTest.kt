/*
 * Drives PrinonexAutofillService through onFillRequest and onSaveRequest and checks its answers
 * against the vault held by the application's own model. Each test first creates an account, so
 * the model has an open vault. The form helper turns real EditText views in a Robolectric activity
 * into an AssistStructure that reports the shop app's log-in activity. The fill and save helpers
 * wrap the system callbacks in deferreds, so a test can await the service's answer. Every test
 * runs on testMain, and the application scope is cancelled after each test.
 */
package com.prinonex.autofill

import android.app.assist.AssistStructure
import android.content.ComponentName
import android.content.Intent
import android.os.CancellationSignal
import android.os.ICancellationSignal
import android.os.Looper
import android.service.autofill.FillCallback
import android.service.autofill.FillContext
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.IFillCallback
import android.service.autofill.ISaveCallback
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import android.content.IntentSender
import android.view.View
import android.view.autofill.AutofillId
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prinonex.PrinonexApplication
import com.prinonex.model.AppModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import com.prinonex.testMain
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The autofill service as Android calls it, for a form of another app, against the model the application starts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class AutofillServiceTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val dispatcher = testMain
    private lateinit var app: PrinonexApplication
    private lateinit var model: AppModel
    private lateinit var service: PrinonexAutofillService

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        app = ApplicationProvider.getApplicationContext()
        model = app.model
        // Building the service through Robolectric's lifecycle runs its onCreate before any
        // request reaches it.
        service = Robolectric.buildService(PrinonexAutofillService::class.java).create().get()
    }

    @After
    fun stop() {
        // Cancelling the application's scope stops coroutines a test left running before the next
        // test starts.
        app.scope.cancel()
    }

    /**
     * A random address per call keeps each account new, since the core refuses a second account
     * for one address.
     */
    private suspend fun newAccount() = model.createAccount(SERVER, "${UUID.randomUUID()}@example.org", PASSWORD)

    /** The shop app's screen as the system hands it over: one field for each autofill hint, with the text typed in it. */
    private fun form(vararg fields: Pair<String, String>, important: Int = View.IMPORTANT_FOR_AUTOFILL_AUTO): Pair<AssistStructure, List<AutofillId>> {
        // setup() takes the activity to resumed, so the views added below are attached to a window
        // that AssistStructure can read.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layout = LinearLayout(activity)
        val views = fields.map { (hint, text) ->
            EditText(activity).apply {
                setAutofillHints(hint)
                setText(text)
                // Every field gets the same importantForAutofill value, so a test can check that
                // YES_EXCLUDE_DESCENDANTS on the fields does not keep them from being filled.
                importantForAutofill = important
                layout.addView(this)
            }
        }
        activity.setContentView(layout)
        // Idling the main looper lets layout finish, so each view has an autofill id and appears
        // in the structure built next.
        shadowOf(Looper.getMainLooper()).idle()
        val structure = AssistStructure(activity, true, 0)
        // The component name makes the structure come from the shop package, which the service
        // matches to logins kept under the androidapp place of that package.
        structure.setActivityComponent(ComponentName(SHOP, "$SHOP.LogIn"))
        // Ids come back in the order the pairs were given, so ids[0] is the first field and ids[1]
        // the second.
        return structure to views.map { it.autofillId!! }
    }

    private suspend fun fill(structure: AssistStructure, focus: AutofillId): FillResponse? {
        // The callback may answer after onFillRequest returns, so the deferred carries the
        // response, null included, or a failure as an AssertionError with the service's message.
        val answer = CompletableDeferred<FillResponse?>()
        val callback = FillCallback(object : IFillCallback.Stub() {
            override fun onCancellable(cancellation: ICancellationSignal?) {}
            override fun onSuccess(response: FillResponse?) { answer.complete(response) }
            override fun onFailure(requestId: Int, message: CharSequence?) { answer.completeExceptionally(AssertionError(message)) }
        }, 1)
        // One FillContext with request id 1 holds the structure and the focused field; the
        // remaining arguments are empty or null.
        service.onFillRequest(
            FillRequest(1, listOf(FillContext(1, structure, focus)), emptyList(), null, 0, null, null),
            CancellationSignal(),
            callback,
        )
        return answer.await()
    }

    /** What the save answered: null when saved at once, else the sheet it asks through. */
    private suspend fun save(structure: AssistStructure, focus: AutofillId): IntentSender? {
        val answer = CompletableDeferred<IntentSender?>()
        val stub = object : ISaveCallback.Stub() {
            override fun onSuccess(sheet: IntentSender?) { answer.complete(sheet) }
            override fun onFailure(message: CharSequence?) { answer.completeExceptionally(AssertionError(message)) }
        }
        // SaveCallback's constructor is the system's own; only reflection reaches it.
        val callback = SaveCallback::class.java.getDeclaredConstructor(ISaveCallback::class.java)
            .apply { isAccessible = true }.newInstance(stub)
        service.onSaveRequest(SaveRequest(arrayListOf(FillContext(1, structure, focus)), null, null), callback)
        return answer.await()
    }

    /**
     * Each dataset becomes a map from field id to text, dropping fields with a null value. A
     * dataset that fills ids[0] with a username and ids[1] with a password becomes mapOf(ids[0] to
     * username, ids[1] to password), so a test can look for one exact pairing.
     */
    private fun FillResponse.filled(): List<Map<AutofillId, String>> = datasets.orEmpty().map { dataset ->
        dataset.fieldIds.orEmpty().zip(dataset.fieldValues.orEmpty()).filter { it.second != null }
            .associate { (id, value) -> id to value!!.textValue.toString() }
    }

    @Test
    fun aSavedAppLoginIsOfferedWithItsUsernameAndPassword() = runTest(dispatcher) {
        newAccount()
        model.vault!!.vault.keepLogin("androidapp://$SHOP", "ana@example.org", "shop secret 1", "Shop")
        val (structure, ids) = form(View.AUTOFILL_HINT_USERNAME to "", View.AUTOFILL_HINT_PASSWORD to "")

        val offered = fill(structure, ids[0])!!.filled()

        // in compares whole maps, so an offer must fill exactly these two fields with these two
        // values; the list's text becomes the failure message.
        assertTrue(offered.toString(), mapOf(ids[0] to "ana@example.org", ids[1] to "shop secret 1") in offered)
    }

    @Test
    fun fieldsThatKeepTheirChildrenOutAreStillFilled() = runTest(dispatcher) {
        newAccount()
        model.vault!!.vault.keepLogin("androidapp://$SHOP", "ana@example.org", "shop secret 1", "Shop")
        val (structure, ids) = form(
            View.AUTOFILL_HINT_USERNAME to "",
            View.AUTOFILL_HINT_PASSWORD to "",
            important = View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS,
        )

        val offered = fill(structure, ids[0])!!.filled()

        assertTrue(offered.toString(), mapOf(ids[0] to "ana@example.org", ids[1] to "shop secret 1") in offered)
    }

    @Test
    fun aSignUpFormIsOfferedStrongPasswords() = runTest(dispatcher) {
        newAccount()
        // The second field's hint is the plain string newPassword, and the request is focused on
        // that field.
        val (structure, ids) = form(View.AUTOFILL_HINT_USERNAME to "", "newPassword" to "")

        val suggested = fill(structure, ids[1])!!.filled().mapNotNull { it[ids[1]] }

        // mapNotNull keeps only offers that fill the focused field, and toSet drops repeats, so
        // exactly three distinct suggestions are required.
        assertEquals(3, suggested.toSet().size)
        assertTrue(suggested.toString(), suggested.all { it.length >= 15 })
    }

    @Test
    fun aTypedLoginIsKeptAndWhenLockedAskedThroughTheSheet() = runTest(dispatcher) {
        newAccount()
        val (typed, typedIds) = form(View.AUTOFILL_HINT_USERNAME to "ana@example.org", View.AUTOFILL_HINT_PASSWORD to "typed 1")
        // While the vault is open, the save answers null and keeps the login at once; the vault
        // then holds exactly one login for the shop place, with the typed password.
        assertEquals(null, save(typed, typedIds[1]))
        val vault = model.vault!!.vault
        assertEquals("typed 1", vault.loginCredentials(vault.loginsFor("androidapp://$SHOP").single().id)!!.password)

        // After lock(), the same kind of save must answer with a non-null IntentSender instead of
        // saving.
        model.lock()
        val (changed, changedIds) = form(View.AUTOFILL_HINT_USERNAME to "ana@example.org", View.AUTOFILL_HINT_PASSWORD to "typed 2")
        assertNotNull(save(changed, changedIds[1]))
        // The sheet the answer opens, with what the service put in it.
        val sheet = Intent(app, AutofillActivity::class.java)
            .putExtra(AutofillActivity.EXTRA_MODE, AutofillActivity.SAVE)
            .putExtra(AutofillActivity.EXTRA_PLACE, "androidapp://$SHOP")
            .putExtra(AutofillActivity.EXTRA_USERNAME, "ana@example.org")
            .putExtra(AutofillActivity.EXTRA_PASSWORD, "typed 2")
        ActivityScenario.launch<AutofillActivity>(sheet).use {
            // use closes the scenario once the click is made; the vault itself is then opened
            // through model.unlock.
            rule.onNodeWithText("Unlock Prinonex").performClick()
        }
        model.unlock(PASSWORD)
        // The save the sheet handed on runs once the vault opens.
        val until = System.currentTimeMillis() + 20_000
        while (model.notice == null && System.currentTimeMillis() < until) {
            advanceUntilIdle()
            Thread.sleep(10)
        }

        val reopened = model.vault!!.vault
        assertEquals("typed 2", reopened.loginCredentials(reopened.loginsFor("androidapp://$SHOP").single().id)!!.password)
        // The notice shows the deferred save ran; its text is the failure message when it does not
        // match.
        assertTrue(model.notice.orEmpty(), model.notice.orEmpty().startsWith("Saved the login for"))
    }

    /**
     * Every account a test creates shares this server and master password; SHOP is the package the
     * built form claims to come from.
     */
    companion object {
        const val SERVER = "https://vault.example.org"
        const val PASSWORD = "correct horse battery staple"
        const val SHOP = "com.example.shop"
    }
}
