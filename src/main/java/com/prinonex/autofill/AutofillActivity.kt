/*
 * Answers autofill requests in one activity, choosing a fill sheet or a save sheet from the
 * launching intent's extras. onCreate checks the place and, for saving, the password before
 * setting any content, then composes SaveSheet or FillSheet. Both sheets reach a vault through the
 * Unlocking prompt, and SaveSheet can instead hand the pending login to the main app. vault()
 * picks the source: the shared session first, then one this activity already opened, else a fresh
 * one kept in own, which onDestroy locks. dataset turns autofill ids and texts into a Dataset.
 */
package com.prinonex.autofill

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.service.autofill.Dataset
import android.service.autofill.Field
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prinonex.MainActivity
import com.prinonex.PrinonexApplication
import com.prinonex.core.LoginSummary
import com.prinonex.core.Lookalike
import com.prinonex.core.Vault
import com.prinonex.core.PrinonexException
// Callers, Formatting and PrinonexIcons are Java objects: their members are reached through their instances.
import com.prinonex.autofill.Callers.INSTANCE as Callers
import com.prinonex.model.Formatting.INSTANCE as Formatting
import com.prinonex.model.PendingSave
import com.prinonex.model.SecretStoreException
import com.prinonex.ui.components.EmptyState
import com.prinonex.ui.components.ItemTile
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.SearchField
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons.INSTANCE as PrinonexIcons
import com.prinonex.ui.theme.PrinonexTheme
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The Prinonex autofill flow. One activity serves both modes, told apart by
 * [EXTRA_MODE]:
 *
 *  - [FILL]: unlock the vault, let the user choose a login for the place they
 *    were filling, and answer with a dataset.
 *
 *  - [SAVE]: unlock the vault and save the login the user just submitted.
 */
class AutofillActivity : ComponentActivity() {
    // Tracked apart from the shared vault so that it, and only it, is locked
    // when the activity goes away. The shared vault is left alone.
    private var own: Vault? = null

    /**
     * Every use of the shared model goes through this cast, which throws ClassCastException if the
     * application is any other class.
     */
    internal val app get() = application as PrinonexApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // We are answering an autofill request, not filling anything ourselves.
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS

        // Without a place there is nothing to match logins against or to save for, so the activity
        // closes before any content is set.
        val place = intent.getStringExtra(EXTRA_PLACE)
        if (place == null) {
            finish()
            return
        }
        // Apps are shown by their label, web pages by their host.
        val place_text = if (place.startsWith("androidapp://")) {
            Callers.label(this, place.removePrefix("androidapp://"))
        } else {
            Formatting.host(place)
        }
        // Any mode other than SAVE, including a missing one, takes the fill path in setContent
        // below.
        val mode = intent.getStringExtra(EXTRA_MODE)
        // A PendingSave is built only when a password extra is present; a missing username becomes
        // the empty string, and the title may stay null.
        val save = intent.getStringExtra(EXTRA_PASSWORD)?.let {
            PendingSave(place, intent.getStringExtra(EXTRA_USERNAME) ?: "", it, intent.getStringExtra(EXTRA_TITLE))
        }
        // Save mode without a password has nothing to store, so it ends here; fill mode never
        // reads save.
        if (mode == SAVE && save == null) {
            finish()
            return
        }
        setContent {
            PrinonexTheme(app.model.darkTheme) {
                if (mode == SAVE) {
                    // The return above guarantees a PendingSave here, so this check only restates
                    // that for the compiler.
                    if (save != null) SaveSheet(place, place_text, save)
                } else {
                    // From API 33 the typed getParcelableExtra is used; the untyped overload is
                    // deprecated there, so it is kept only for older releases.
                    val structure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, AssistStructure::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<AssistStructure>(AutofillManager.EXTRA_ASSIST_STRUCTURE)
                    }
                    // A missing structure, or a null from Form.of, finishes the activity instead
                    // of showing the fill sheet.
                    val form = structure?.let { Form.of(fieldsOf(it)) }
                    if (form == null) {
                        finish()
                    } else {
                        FillSheet(form, place, place_text)
                    }
                }
            }
        }
    }

    /**
     * Keeps fill state in remembered holders; several are held as MutableState objects rather than
     * plain delegates because the suspend helpers receive the holders and write their results into
     * them. Until Unlocking sets vault, only the unlock prompt is shown; once it is set, both
     * effects run again.
     */
    @Composable
    private fun FillSheet(form: Form, place: String, placeText: String) {
        val scope = rememberCoroutineScope()
        val vaultState = remember { mutableStateOf<Vault?>(null) }
        var vault by vaultState
        val matchesState = remember { mutableStateOf(emptyList<LoginSummary>()) }
        val matches by matchesState
        val queryState = remember { mutableStateOf("") }
        var query by queryState
        val othersState = remember { mutableStateOf(emptyList<LoginSummary>()) }
        val others by othersState
        // A login from the search that was not saved for this place, waiting for confirmation.
        var confirm by remember { mutableStateOf<LoginSummary?>(null) }
        val errorState = remember { mutableStateOf("") }
        val error by errorState
        val lookalikeState = remember { mutableStateOf<Lookalike?>(null) }
        val lookalike by lookalikeState

        // Does nothing while locked; the fill runs in the sheet's remembered scope, so leaving
        // composition cancels it.
        fun fill(summary: LoginSummary) {
            val open = vault ?: return
            scope.launch { fillLoginCredentials(open, summary, this@AutofillActivity, form, errorState) }
        }

        // Keyed on vault alone, so the place lookups run when the sheet opens and again after
        // unlocking, not on every keystroke.
        LaunchedEffect(vault) {
            loadLookups(vaultState, place, matchesState, lookalikeState)
        }
        // Keyed on vault and query, so each change cancels the running search and starts a new
        // one, including the first run with an empty query.
        LaunchedEffect(vault, query) {
            searchLogins(vaultState, queryState, matchesState, othersState)
        }

        PrinonexSheet("Fill with Prinonex", placeText, ::finish) {
            // Returning early from the sheet content hides the search and both lists until a vault
            // exists.
            if (vault == null) {
                Unlocking("Unlock Prinonex to fill") { vault = it }
                return@PrinonexSheet
            }
            if (error.isNotEmpty()) Notice(error, Modifier, Tone.ERROR)
            // Shown above the search whenever the lookups store a Lookalike for this place; it
            // warns but does not block filling.
            lookalike?.let {
                Notice(
                    "This isn't ${it.imitates}, where you have a login. ${it.page} only looks like it: check the address before you fill a password here.",
                    Modifier,
                    Tone.ERROR,
                )
            }
            SearchField(query, { query = it }, "Search all logins")
            LazyColumn(
                Modifier.heightIn(max = 480.dp).testTag("logins"),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The first item is always present: either the empty state or the place's own
                // matches, which fill at once on tap.
                item {
                    if (matches.isEmpty()) {
                        EmptyState(
                            PrinonexIcons.key,
                            "Nothing saved for $placeText",
                            "Search for a login, or save one when you sign in.",
                        )
                    } else {
                        Section(Modifier, "For $placeText") {
                            Logins(matches) { fill(it) }
                        }
                    }
                }
                if (others.isNotEmpty()) {
                    item {
                        Section(Modifier, "Other logins") {
                            // Other logins never fill directly; a tap only sets confirm, which
                            // raises the dialog below.
                            Logins(others) { confirm = it }
                        }
                    }
                }
            }
        }

        // Confirming clears confirm before filling the chosen summary, so the dialog closes either
        // way; dismissing or Cancel only clears it.
        confirm?.let { summary ->
            AlertDialog(
                onDismissRequest = { confirm = null },
                confirmButton = {
                    TextButton(onClick = {
                        confirm = null
                        fill(summary)
                    }) { Text("Fill") }
                },
                dismissButton = {
                    TextButton(onClick = { confirm = null }) { Text("Cancel") }
                },
                title = { Text("Fill ${summary.title} in $placeText?") },
                text = {
                    Text("Prinonex didn't save this login for $placeText. Fill it only if you're sure it belongs here: a page made to look like another is how passwords are stolen.")
                },
            )
        }
    }

    /**
     * Draws one clickable row per login in list order, and an empty list draws an empty Column.
     */
    @Composable
    private fun Logins(logins: List<LoginSummary>, onPick: (LoginSummary) -> Unit) {
        val colors = Prinonex.colors
        Column {
            logins.forEachIndexed { index, summary ->
                Row(
                    Modifier.clickable { onPick(summary) }.padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ItemTile("login", summary.title, Modifier, 36.dp, summary.site)
                    Column(Modifier.weight(1f)) {
                        Text(summary.title, color = colors.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // A login with an empty username shows "Passkey" only when it has a
                        // passkey and no password; otherwise no second line is drawn.
                        val username = summary.username.ifEmpty {
                            if (summary.hasPasskey && !summary.hasPassword) "Passkey" else ""
                        }
                        if (username.isNotEmpty()) {
                            Text(
                                username,
                                color = colors.textMuted,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
                // Dividers go between rows, so a list of three gets two and the last row has none.
                if (index != logins.size - 1) RowDivider()
            }
        }
    }

    /**
     * Offers two routes. When no session is open and biometrics cannot stand in, the pending save
     * is parked on the shared model and the main app is opened; otherwise the unlock prompt runs,
     * and saved passes the opened vault with the pending login's username, password and title to
     * saveSheetSaved.
     */
    @Composable
    private fun SaveSheet(place: String, placeText: String, save: PendingSave) {
        val scope = rememberCoroutineScope()
        val username = save.username
        val password = save.password
        val title = save.title

        fun saved(vault: Vault) {
            saveSheetSaved(scope, place, username, password, title, this@AutofillActivity, vault)
        }

        PrinonexSheet("Save to Prinonex", placeText, ::finish) {
            val model = app.model
            // This is the negation of canUnlock in Unlocking; keeping the two equal means
            // Unlocking is composed here only when it can actually unlock.
            if (model.vault == null && (!model.biometricsEnabled || model.biometrics == null)) {
                Notice(
                    "Prinonex is locked. Unlock it, and it saves the login you just used" +
                        (if (username.isEmpty()) "" else " as $username") + "."
                )
                PrimaryButton("Unlock Prinonex", {
                    // Parked on the shared model before MainActivity starts, because this activity
                    // finishes right after and its own state is gone.
                    model.pendingSave = save
                    startActivity(
                        Intent(this@AutofillActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    finish()
                })
            } else {
                Unlocking("Unlock Prinonex to save", ::saved)
            }
        }
    }

    /**
     * canUnlock is true when a vault session is already open, or biometrics are enabled and a
     * biometrics object exists. The effect is keyed on Unit, so it runs once on first composition
     * with the canUnlock seen then. The button calls unlock with the same busy and error holders,
     * giving a manual retry after a failed or cancelled attempt.
     */
    @Composable
    private fun Unlocking(reason: String, onUnlocked: (Vault) -> Unit) {
        val scope = rememberCoroutineScope()
        val errorState = remember { mutableStateOf("") }
        val error by errorState
        val busy = remember { mutableStateOf(false) }
        val working by busy
        val model = app.model
        val canUnlock = !(model.vault == null && (!model.biometricsEnabled || model.biometrics == null))

        LaunchedEffect(Unit) {
            unlockIfAllowed(canUnlock, scope, busy, errorState, this@AutofillActivity, reason, onUnlocked)
        }
        if (!canUnlock) {
            // With no account there is nothing to unlock; with one, the message names the
            // configured biometrics in lower case, or a generic phrase when none is known.
            val text = if (model.account == null) {
                "Set up Prinonex on this device first."
            } else {
                val means = model.biometrics?.name?.lowercase(Locale.ROOT) ?: "fingerprint or face unlock"
                "To fill while Prinonex is locked, turn on $means in Prinonex, under Account. Or open Prinonex and unlock it, then come back."
            }
            Notice(text)
            PrimaryButton("Open Prinonex", {
                startActivity(
                    Intent(this@AutofillActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            })
        } else {
            if (error.isNotEmpty()) Notice(error, Modifier, Tone.ERROR)
            val means = model.biometrics?.means ?: "biometrics"
            // working reads the busy holder that both unlock paths receive, and the label falls
            // back to "biometrics" when no means is known.
            WorkButton("Unlock with $means", working, {
                unlock(scope, busy, errorState, this@AutofillActivity, reason, onUnlocked)
            }, Modifier, "Unlocking\u2026")
        }
    }

    /** Locks the vault this activity opened for its request, if any. */
    override fun onDestroy() {
        // Only the vault opened for this request is locked; the shared session on app.model stays
        // as it is.
        own?.lock()
        own = null
        super.onDestroy()
    }

    /**
     * The vault this activity answers from: the shared session when one is
     * already running, otherwise one opened for the single request and locked
     * again when the activity finishes.
     */
    @Throws(PrinonexException::class, SecretStoreException::class, IOException::class)
    internal suspend fun vault(reason: String): Vault {
        // A running session wins even when own is set, so a vault opened earlier is used only
        // while no session exists; repeated calls reuse own instead of opening another.
        app.model.vault?.let { return it.vault }
        own?.let { return it }
        // No vault comes back when biometrics can no longer open it.
        val opened = app.model.openForOneRequest(reason)
            ?: throw SecretStoreException(SecretStoreException.Kind.UNAVAILABLE)
        // Kept in own so later calls in this activity reuse it and onDestroy locks it.
        own = opened
        return opened
    }

    /**
     * Sets one text value per map entry, in the map's iteration order, on a single dataset.
     */
    internal fun dataset(values: Map<AutofillId, String>): Dataset {
        val builder = Dataset.Builder()
        // From API 33 each value is wrapped in a Field; earlier releases use the deprecated
        // setValue overload with the same id and value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for ((id, text) in values) {
                builder.setField(id, Field.Builder().setValue(AutofillValue.forText(text)).build())
            }
        } else {
            @Suppress("DEPRECATION")
            for ((id, text) in values) builder.setValue(id, AutofillValue.forText(text))
        }
        return builder.build()
    }

    /**
     * These mode values and extra keys are what a caller must put on the intent; FILL is never
     * compared against, since any mode but SAVE fills.
     */
    companion object {
        const val FILL = "fill"
        const val SAVE = "save"
        const val EXTRA_MODE = "com.prinonex.autofill.MODE"
        const val EXTRA_PLACE = "com.prinonex.autofill.PLACE"
        const val EXTRA_USERNAME = "com.prinonex.autofill.USERNAME"
        const val EXTRA_PASSWORD = "com.prinonex.autofill.PASSWORD"
        const val EXTRA_TITLE = "com.prinonex.autofill.TITLE"
    }
}
