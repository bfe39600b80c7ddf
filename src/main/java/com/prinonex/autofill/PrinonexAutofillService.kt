/*
 * Answers the system's autofill requests for other apps and web pages. Each request is read into a
 * Form from its view structures and matched to a place string by Callers. Fill requests are
 * answered on a main-thread coroutine by respond, which combines rows for stored logins and
 * one-time codes, a row that opens the sheet, rows of suggested passwords, and the SaveInfo that
 * tells the system what to offer to save. A save request stores the typed login at once when the
 * vault is open; when it is locked, it hands back an intent that opens AutofillActivity in save
 * mode with the login in its extras. Both paths skip this app's own package and the listed system
 * packages.
 */
package com.prinonex.autofill

import android.app.PendingIntent
import android.content.Intent
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.FillCallback
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.SaveCallback
import android.service.autofill.SaveInfo
import android.service.autofill.SaveRequest
import android.util.Log
import android.view.autofill.AutofillId
import com.prinonex.PrinonexApplication
// Callers is a Java object: its members are reached through its instance.
import com.prinonex.autofill.Callers.INSTANCE as Callers
import com.prinonex.core.SaveOffer
import com.prinonex.core.SuggestedKind
import com.prinonex.core.suggestedPasswords
import com.prinonex.model.Formatting.INSTANCE as Formatting
import com.prinonex.model.VaultModel
import com.prinonex.model.userMessage
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Offers the vault's logins, one-time codes and suggested passwords to a
 * form, and offers to save the login that was typed into it.
 */
class PrinonexAutofillService : AutofillService() {

    /**
     * Main-thread scope shared by both request paths and cancelled in onDestroy, so work still
     * pending is dropped with the service.
     */
    private val scope = MainScope()

    private val app: PrinonexApplication get() = application as PrinonexApplication

    override fun onFillRequest(
        request: FillRequest,
        cancellation: CancellationSignal,
        callback: FillCallback,
    ) {
        // The structures of every fill context in the request are read together into one form.
        val form = Form.of(request.fillContexts.map { it.structure })
        // Answering with null shows no autofill UI for this form.
        if (form.isEmpty || ignored(form.packageName)) { callback.onSuccess(null); return }

        val place = Callers.place(this, form.packageName, form.webDomain, form.webScheme)
        // Any exception in respond becomes a null answer, so the callback is still answered
        // exactly once.
        val job = scope.launch {
            val response = try {
                respond(request, form, place)
            } catch (error: Exception) {
                Log.w(TAG, "Couldn't answer a fill request: ${error.javaClass.simpleName}")
                null
            }
            callback.onSuccess(response)
        }
        // If the system gives up on the request, the coroutine building the answer is cancelled
        // with it.
        cancellation.setOnCancelListener { job.cancel() }
    }

    override fun onSaveRequest(request: SaveRequest, callback: SaveCallback) {
        val form = Form.of(request.fillContexts.map { it.structure })
        val password = form.password
        // Without a typed password there is nothing to keep, so the save is acknowledged and
        // dropped.
        if (password == null || ignored(form.packageName)) { callback.onSuccess(); return }

        val place = Callers.place(this, form.packageName, form.webDomain, form.webScheme)
        // Only app places get a title, taken from the app's label; web places get none.
        val title = if (place.startsWith("androidapp://")) Callers.label(this, form.packageName) else null
        val vault = app.model.vault

        // With the vault locked, the login travels in the intent's extras, and an empty string
        // stands in for a missing username.
        if (vault == null) {
            val intent = PendingIntent.getActivity(
                this, requests.incrementAndGet(),
                Intent(this, AutofillActivity::class.java)
                    .putExtra("com.prinonex.autofill.MODE", "save")
                    .putExtra("com.prinonex.autofill.PLACE", place)
                    .putExtra("com.prinonex.autofill.USERNAME", form.username ?: "")
                    .putExtra("com.prinonex.autofill.PASSWORD", password)
                    .putExtra("com.prinonex.autofill.TITLE", title),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            callback.onSuccess(intent.intentSender)
            return
        }

        // With the vault open, the login is kept at once, and a failure is reported with the
        // error's user message.
        scope.launch {
            try {
                keep(vault, place, form.username ?: "", password, title)
                callback.onSuccess()
            } catch (error: Exception) {
                callback.onFailure(error.userMessage)
            }
        }
    }

    /**
     * Builds the answer from what the open vault knows of this place, and
     * comes back empty when there is nothing worth asking for.
     */
    private suspend fun respond(
        request: FillRequest,
        form: Form,
        place: String,
    ): FillResponse? {
        // Built from the request's inline suggestions request, which is passed to Datasets along
        // with the service.
        val datasets = Datasets(this, request.inlineSuggestionsRequest)
        val builder = FillResponse.Builder()
        // Set whenever a dataset or SaveInfo is added; if it stays false, respond returns null and
        // no UI is shown.
        var answered = false

        val vault = app.model.vault
        val fields = form.usernames + form.passwords
        // Login rows and the sheet row are offered only when the form has username, password or
        // code fields.
        if (fields.isNotEmpty() || form.codes.isNotEmpty()) {
            if (vault != null) {
                offerLogins(vault, form, place, datasets, builder)
            }

            // Always offer the sheet: unlock when locked, search otherwise.
            builder.addDataset(datasets.row(
                vault?.let { "Search Prinonex" } ?: "Unlock Prinonex",
                vault?.let { "For another login" } ?: "To fill a login",
                (fields + form.codes).associateWith { null },
                sheet("fill", place).intentSender,
            ))
            answered = true
        }

        // Suggestions go only to new-password fields, and each candidate fills all of them with
        // the same value.
        if (form.newPasswords.isNotEmpty()) {
            for (candidate in suggestedPasswords(place, form.passwordRules)) {
                val title = when (candidate.kind) {
                    SuggestedKind.STRONG -> "Strong password"
                    SuggestedKind.ALPHANUMERIC -> "Password without symbols"
                    SuggestedKind.PASSPHRASE -> "Passphrase"
                }
                builder.addDataset(datasets.row(
                    title, candidate.password,
                    form.newPasswords.associateWith { candidate.password },
                ))
                answered = true
            }
        }

        if (form.allPasswords.isNotEmpty()) {
            // Passwords are required and usernames optional for the save, which the system offers
            // once all the saved views are gone.
            var kind = SaveInfo.SAVE_DATA_TYPE_PASSWORD
            if (form.usernames.isNotEmpty()) kind = kind or SaveInfo.SAVE_DATA_TYPE_USERNAME
            val info = SaveInfo.Builder(kind, form.allPasswords.toTypedArray())
            if (form.usernames.isNotEmpty()) info.setOptionalIds(form.usernames.toTypedArray())
            builder.setSaveInfo(info.setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE).build())
            answered = true
        } else if (form.usernames.isNotEmpty()) {
            // A username alone: the save waits for the password screen that follows.
            builder.setSaveInfo(SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_USERNAME, form.usernames.toTypedArray())
                .setFlags(SaveInfo.FLAG_DELAY_SAVE).build())
            // FLAG_DELAY_SAVE lets this username be carried into the save for the later screen.
            answered = true
        }

        return if (answered) builder.build() else null
    }

    /**
     * Adds a row for each of the first logins saved for this place, then one
     * for each of their current one-time codes; returns whether any was added.
     */
    private suspend fun offerLogins(
        vault: VaultModel, form: Form, place: String, datasets: Datasets, builder: FillResponse.Builder,
    ): Boolean {
        // Only the first MOST_LOGINS (8) logins for this place are considered, for both login rows
        // and code rows.
        val logins = vault.vault.loginsFor(place).take(MOST_LOGINS)

        var answered = false
        for (login in logins) {
            // Logins whose credentials can't be read are skipped.
            val credentials = vault.vault.loginCredentials(login.id) ?: continue
            val values = LinkedHashMap<AutofillId, String>()
            // Empty credentials fill nothing. For example, a login with only a username on a form
            // that has only password fields gives an empty map and no row.
            if (credentials.username.isNotEmpty()) form.usernames.forEach { values[it] = credentials.username }
            if (credentials.password.isNotEmpty()) form.passwords.forEach { values[it] = credentials.password }
            if (values.isEmpty()) continue
            // The subtitle is left out when the login has no username.
            builder.addDataset(datasets.row(login.title, login.username.ifEmpty { null }, values))
            answered = true
        }

        if (form.codes.isEmpty()) return answered

        // Seconds since the epoch, the time the vault uses to work out the current code.
        val now = (System.currentTimeMillis() / 1000).toULong()
        // Each of the capped logins that has a code adds one row, which puts that code in every
        // code field.
        for (login in logins.filter { it.hasOneTimeCode }) {
            val code = vault.vault.oneTimeCode(login.id, now) ?: continue
            builder.addDataset(datasets.row(
                "Code ${Formatting.grouped(code.code)}", login.title,
                form.codes.associateWith { code.code },
            ))
            answered = true
        }
        return answered
    }

    /**
     * Opens the autofill sheet in the given mode for this place.
     */
    private fun sheet(mode: String, place: String): PendingIntent {
        // Carries only the mode and the place; the sheet has to find the login itself.
        val intent = Intent(this, AutofillActivity::class.java)
            .putExtra("com.prinonex.autofill.MODE", mode)
            .putExtra("com.prinonex.autofill.PLACE", place)
        // Unlike the save intent, this one is mutable so the system can add its own extras when it
        // launches the sheet; the counter gives each intent its own request code.
        return PendingIntent.getActivity(
            this, requests.incrementAndGet(), intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
    }

    /**
     * Skips this app's own package and the listed system packages, for both fills and saves.
     */
    private fun ignored(packageName: String?): Boolean =
        packageName == this.packageName || packageName in SYSTEM

    override fun onDestroy() {
        // Cancels the shared scope before the service goes away.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "PrinonexAutofill"
        /**
         * Shared by all instances, so every PendingIntent made here gets a fresh request code and
         * FLAG_CANCEL_CURRENT never replaces one still in use.
         */
        private val requests = AtomicInteger()

        // System apps that are never filled or saved for.
        private val SYSTEM = setOf(
            "android", "com.android.settings", "com.android.systemui",
            "com.android.provision", "com.google.android.setupwizard",
            "com.android.managedprovisioning", "com.android.permissioncontroller",
            "com.google.android.permissioncontroller", "com.android.shell",
        )

        private const val MOST_LOGINS = 8

        /**
         * Saves or updates the login when the vault offers to, then tells the
         * model that the vault changed.
         */
        suspend fun keep(vault: VaultModel, place: String, username: String, password: String, title: String?) {
            // Only a Save or Update offer writes the login and tells the model; any other offer
            // leaves the vault as it is.
            when (vault.vault.saveOffer(place, username, password)) {
                is SaveOffer.Save, is SaveOffer.Update -> {
                    vault.vault.keepLogin(place, username, password, title)
                    vault.changedElsewhere()
                }
                else -> Unit
            }
        }
    }
}
