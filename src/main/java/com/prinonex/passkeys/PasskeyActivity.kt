/*
 * Answers credential requests that the system hands to Prinonex as a credential provider: the
 * intent's mode extra picks one of five flows, which save a password or passkey, sign in with a
 * passkey or password, or unlock to list entries. onCreate shows a sheet, and its button reaches
 * requestGo, which marks the sheet busy and runs the answer in a coroutine. answer reads the
 * provider request from the intent through PendingIntentHandler and gets a vault from vault(). It
 * then writes a response or an exception into a result Intent and finishes. Problems are raised
 * with error(), which throws IllegalStateException. The justUnlocked flag, set by vault(), lets
 * confirm skip a second screen-lock prompt.
 */
package com.prinonex.passkeys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.domerrors.NotSupportedError
import androidx.credentials.provider.PendingIntentHandler
import com.prinonex.MainActivity
import com.prinonex.PrinonexApplication
// Callers and RequestVault are Java objects: their members are reached through their instances.
import com.prinonex.autofill.Callers.INSTANCE as Callers
import com.prinonex.passkeys.RequestVault.INSTANCE as RequestVault
import com.prinonex.autofill.PrinonexSheet
import com.prinonex.core.Vault
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.PrinonexTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Prinonex's sheet for credential-provider requests: signing in or saving with a passkey or a password, and unlocking
 * Prinonex to list what it has for a sign-in.
 */
class PasskeyActivity : ComponentActivity() {

    /**
     * The cast throws ClassCastException unless the running Application is a PrinonexApplication.
     */
    private val app: PrinonexApplication get() = application as PrinonexApplication

    /** Set when this request unlocked the vault; confirm() then asks nothing more. */
    private var justUnlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Excluding this sheet and everything in it from autofill keeps Prinonex's own autofill from
        // being offered inside its own request sheet.
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS

        // With no mode there is nothing to answer, so the activity finishes without setResult and
        // the caller receives Activity's default cancelled result.
        val mode = intent.getStringExtra(EXTRA_MODE) ?: run {
            finish()
            return
        }
        // The title and subtitle are worked out once, before composition, so recomposition never
        // reads the intent again.
        val (title, subtitle) = describe(mode)
        setContent {
            PrinonexTheme(app.model.darkTheme) {
                // Closing the sheet goes through cancel(mode), so the caller gets a cancellation
                // exception of the right kind instead of a bare result.
                PrinonexSheet(title, subtitle, { cancel(mode) }) {
                    Request(mode)
                }
            }
        }
    }

    @Composable
    private fun Request(mode: String) {
        val scope = rememberCoroutineScope()
        // The error and busy states are kept as MutableState objects, not just delegated values,
        // because requestGo and its helpers receive the holders and change them from outside this
        // composable.
        val errorState = remember { mutableStateOf<String?>(null) }
        val error by errorState
        val busy = remember { mutableStateOf(false) }
        val working by busy
        val model = app.model
        // An open vault, one held for this request, or biometrics to open one let the request go ahead.
        val canUnlock = model.vault != null || RequestVault.take() != null ||
            (model.biometricsEnabled && model.biometrics != null)

        // LaunchedEffect(Unit) runs once when Request enters composition, not on each
        // recomposition, and it gets the same state holders as the button.
        LaunchedEffect(Unit) {
            unlockOnStart(canUnlock, scope, busy, errorState, this@PasskeyActivity, mode)
        }

        if (!canUnlock) {
            // For example, a biometrics name of "Fingerprint" gives "turn on fingerprint in
            // Prinonex"; with no biometrics the generic wording is used.
            val unlock = model.biometrics?.name?.lowercase(Locale.ROOT) ?: "fingerprint or face unlock"
            Notice(
                "To use Prinonex here while it's locked, turn on $unlock in Prinonex, under Account. " +
                    "Or open Prinonex and unlock it, then try again."
            )
            // Opening the app also cancels this request at once, so the caller is not left
            // waiting; the user starts the sign-in again after unlocking.
            PrimaryButton("Open Prinonex", {
                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                cancel(mode)
            })
        } else {
            error?.let { Notice(it, tone = Tone.ERROR) }
            // The label changes to "Try again" as soon as errorState holds a message, and
            // requestGo clears that message when a new attempt starts.
            WorkButton(
                if (error == null) "Continue" else "Try again",
                working,
                requestGoAction(scope, busy, errorState, this@PasskeyActivity, mode),
                busyLabel = "Working\u2026",
            )
        }
    }

    /** Finish as though the user closed the sheet. */
    private fun cancel(mode: String) {
        val result = Intent()
        // The three get-type modes need a get-credential exception. Every other mode, including an
        // unrecognised one, is answered as a create cancellation.
        when (mode) {
            GET_PASSKEY, UNLOCK, GET_PASSWORD -> PendingIntentHandler.setGetCredentialException(
                result,
                GetCredentialCancellationException("Closed"),
            )
            else -> PendingIntentHandler.setCreateCredentialException(
                result,
                CreateCredentialCancellationException("Closed"),
            )
        }
        // RESULT_OK is used even for a cancellation, because the exception travels inside the
        // intent.
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * This lets the Boolean flows cancel and return false in one expression, which tells answer()
     * not to set the result a second time.
     */
    private fun cancelled(mode: String): Boolean {
        cancel(mode)
        return false
    }

    /** Asks for the screen lock before a passkey is used, unless this request just unlocked the vault. */
    private suspend fun confirm(title: String, subtitle: String?) {
        // justUnlocked means the user already proved presence by opening the vault for this
        // request.
        if (justUnlocked) return
        // When the device has no screen lock, an already-open app vault is accepted instead of the
        // prompt; otherwise the request fails with a message.
        if (!app.gate.canConfirm(this)) {
            if (app.model.vault != null) return
            error("Set a screen lock on this device to use passkeys.")
        }
        app.gate.confirm(title, subtitle)
    }

    /**
     * GET_PASSKEY's subtitle comes from the website extra and may be null.
     */
    private fun describe(mode: String): Pair<String, String?> =
        when (mode) {
            GET_PASSKEY -> "Sign in with a passkey" to intent.getStringExtra(EXTRA_WEBSITE)
            UNLOCK -> "Unlock Prinonex" to "To sign in"
            GET_PASSWORD -> "Sign in with Prinonex" to null
            CREATE_PASSKEY -> "Save a passkey in Prinonex" to null
            else -> "Save a password in Prinonex" to null
        }

    private suspend fun vault(): Vault {
        // Sources are tried in this order: the app's open vault, then one held by RequestVault,
        // then a fresh unlock prompt. Only the last path sets justUnlocked and keeps the vault.
        app.model.vault?.let { return it.vault }
        RequestVault.take()?.let { return it }
        // A null from openForOneRequest ends the attempt with "Prinonex is locked."
        val vault = app.model.openForOneRequest("Unlock Prinonex") ?: error("Prinonex is locked.")
        justUnlocked = true
        // The vault is held so that "Try again" reuses it instead of asking to unlock again. It is
        // released by RequestVault.close() once a passkey or password answer succeeds, or after a minute.
        RequestVault.keep(vault)
        return vault
    }

    private suspend fun saved(vault: Vault) {
        val model = app.model.vault
        // A vault that is the app's own open vault is reported through changedElsewhere() on its
        // model; any other vault syncs itself. The check is by identity.
        if (model != null && model.vault === vault) {
            model.changedElsewhere()
        } else {
            // A failed sync does not fail the request.
            runCatching { vault.sync() }
        }
    }

    /**
     * Each branch either fills result and falls through to the shared setResult/finish, or returns
     * early after cancel or after a flow that already finished.
     */
    internal suspend fun answer(mode: String) {
        val result = Intent()
        when (mode) {
            CREATE_PASSWORD -> {
                val request = PendingIntentHandler.retrieveProviderCreateCredentialRequest(intent)
                    ?: return cancel(mode)
                val create = request.callingRequest as? CreatePasswordRequest ?: return cancel(mode)
                val caller = Caller.of(this, request.callingAppInfo) ?: error(UNKNOWN_CALLER)
                val vault = vault()

                // Requests.place(caller) is the key the login is saved under. GET_PASSWORD looks
                // logins up with the same call, so a save and a later lookup match.
                val kept = Requests.place(caller)
                // Only app callers get a label from Callers; for a browser caller the label is
                // null.
                val label = (caller as? Caller.App)?.let { Callers.label(this, it.packageName) }
                vault.keepLogin(kept, create.id, create.password, label)
                saved(vault)
                PendingIntentHandler.setCreateCredentialResponse(result, CreatePasswordResponse())
                RequestVault.close()
            }

            // getPasskey returns false when it has already set a result and finished.
            GET_PASSKEY -> if (!getPasskey(result)) return

            UNLOCK -> {
                // Unlike the other flows, UNLOCK does not call RequestVault.close(), so a vault
                // kept by vault() stays held after the entries are returned.
                val begin = PendingIntentHandler.retrieveBeginGetCredentialRequest(intent) ?: return cancel(mode)
                val vault = vault()
                PendingIntentHandler.setBeginGetCredentialResponse(result, Requests.entries(this, vault, begin))
            }

            GET_PASSWORD -> {
                val request = PendingIntentHandler.retrieveProviderGetCredentialRequest(intent) ?: return cancel(mode)
                val item = intent.getStringExtra(EXTRA_ITEM) ?: return cancel(mode)
                val caller = Caller.of(this, request.callingAppInfo) ?: error(UNKNOWN_CALLER)

                val vault = vault()
                val entries = vault.loginsFor(Requests.place(caller))
                // The chosen item must belong to this caller's place. An id saved for another site
                // or app is refused with NOT_HERE even though it exists.
                if (entries.none { it.id == item }) error(NOT_HERE)
                // If the item has no credentials, the request is cancelled instead of failing.
                val credentials = vault.loginCredentials(item) ?: return cancel(mode)

                val credential = PasswordCredential(credentials.username, credentials.password)
                PendingIntentHandler.setGetCredentialResponse(result, GetCredentialResponse(credential))
                RequestVault.close()
            }

            CREATE_PASSKEY -> if (!createPasskey(result)) return
        }
        setResult(RESULT_OK, result)
        finish()
    }

    private suspend fun createPasskey(result: Intent): Boolean {
        val request = PendingIntentHandler.retrieveProviderCreateCredentialRequest(intent)
            ?: return cancelled(CREATE_PASSKEY)
        val create = request.callingRequest as? CreatePublicKeyCredentialRequest
            ?: return cancelled(CREATE_PASSKEY)
        val caller = Caller.of(this, request.callingAppInfo) ?: error(UNKNOWN_CALLER)

        val creation = WebAuthn.creation(create.requestJson)
        // Only ES256 (COSE algorithm -7) is offered.
        if (!creation.algorithms.contains(-7)) {
            // The DOM error is written here and the activity finishes directly; returning false
            // keeps answer() from overwriting the result.
            PendingIntentHandler.setCreateCredentialException(
                result,
                CreatePublicKeyCredentialDomException(
                    NotSupportedError(),
                    "Prinonex's passkeys use ES256, which this website doesn't take.",
                ),
            )
            setResult(RESULT_OK, result)
            finish()
            return false
        }

        // A null from Requests.website means this caller may not act for the requested rpId.
        val website = Requests.website(caller, creation.rpId) ?: error(NOT_THIS_WEBSITE)
        val vault = vault()
        // This applies the WebAuthn exclude list: if any excluded credential id is already saved
        // for this website, the reply is InvalidStateError. An empty list skips the vault lookup.
        if (creation.excluded.isNotEmpty() && vault.passkeysFor(website, creation.excluded).isNotEmpty()) {
            PendingIntentHandler.setCreateCredentialException(
                result,
                CreatePublicKeyCredentialDomException(
                    InvalidStateError(),
                    "This account's passkey is in Prinonex already.",
                ),
            )
            setResult(RESULT_OK, result)
            finish()
            return false
        }

        // Confirmation comes after every check and before the key is created, so rejected requests
        // never prompt. An empty user name becomes a null subtitle.
        confirm("Save a passkey for $website", creation.userName.ifEmpty { null })

        // The when covers both Caller kinds with no else branch, so a new Caller subtype would
        // have to be added here too.
        val origin = when (caller) {
            is Caller.Browser -> caller.origin
            is Caller.App -> caller.origin
        }
        // The package name goes into the client data only for app callers; browser callers pass
        // null.
        val clientData = WebAuthn.clientData(
            "webauthn.create",
            creation.challenge,
            origin,
            (caller as? Caller.App)?.packageName,
        )
        // The passkey is stored and persisted before the response is built.
        val passkey = vault.createPasskey(website, creation.userName, creation.userHandle)
        saved(vault)

        val extensions = JSONObject()
        // prf.enabled is reported whenever PRF is asked for. Results are added only when inputs
        // were given and passkeyPrf returns non-null.
        if (creation.extensions.prf) {
            val output = creation.extensions.prfInputs?.let { inputs ->
                vault.passkeyPrf(website, passkey.credentialId, inputs.first, inputs.second)
            }
            val prf = JSONObject().put("enabled", true)
            if (output != null) {
                prf.put("results", WebAuthn.prfResults(output.first, output.second))
            }
            extensions.put("prf", prf)
        }
        if (creation.extensions.blobSupport) {
            extensions.put("largeBlob", JSONObject().put("supported", true))
        }

        // Exactly one call to RequestVault.close() follows a successful response, releasing any
        // vault held by vault().
        val response = WebAuthn.registration(passkey.credentialId, clientData, passkey.attestationObject, extensions)
        PendingIntentHandler.setCreateCredentialResponse(result, CreatePublicKeyCredentialResponse(response))
        RequestVault.close()
        return true
    }

    private suspend fun getPasskey(result: Intent): Boolean {
        val request = PendingIntentHandler.retrieveProviderGetCredentialRequest(intent)
            ?: return cancelled(GET_PASSKEY)
        // Only the first public-key option is used, and any other options in the request are
        // ignored.
        val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
            ?: return cancelled(GET_PASSKEY)
        // EXTRA_CREDENTIAL carries the raw id of the passkey chosen in the system picker.
        val credentialId = intent.getByteArrayExtra(EXTRA_CREDENTIAL) ?: return cancelled(GET_PASSKEY)
        val caller = Caller.of(this, request.callingAppInfo) ?: error(UNKNOWN_CALLER)

        val webAuthn = WebAuthn.request(option.requestJson)
        val website = Requests.website(caller, webAuthn.rpId) ?: error(NOT_THIS_WEBSITE)
        val vault = vault()
        // The id must match a passkey saved for this website; otherwise NOT_HERE is raised before
        // any prompt.
        val summary = vault.passkeysFor(website, listOf(credentialId)).firstOrNull() ?: error(NOT_HERE)

        confirm("Sign in to $website", summary.userName.ifEmpty { null })

        val origin = when (caller) {
            is Caller.Browser -> caller.origin
            is Caller.App -> caller.origin
        }
        val clientData = WebAuthn.clientData(
            "webauthn.get",
            webAuthn.challenge,
            origin,
            (caller as? Caller.App)?.packageName,
        )
        // A caller may hand over the client data hash itself; otherwise it is taken over the client data here.
        val hash = option.clientDataHash ?: WebAuthn.sha256(clientData)
        val assertion = vault.passkeyAssertion(website, credentialId, hash)

        val extensions = JSONObject()
        // prfFor picks the inputs for this credential. Nothing is added under prf when there are
        // no inputs or no output.
        webAuthn.extensions.prfFor(credentialId)?.let { inputs ->
            val output = vault.passkeyPrf(website, credentialId, inputs.first, inputs.second)
            if (output != null) {
                extensions.put(
                    "prf",
                    JSONObject().put("results", WebAuthn.prfResults(output.first, output.second)),
                )
            }
        }

        val blobWrite = webAuthn.extensions.blobWrite
        // A write request takes precedence, so a request that asks to both write and read a blob
        // is only written.
        if (blobWrite != null) {
            // A large blob is only written when the request names exactly one credential.
            val written = webAuthn.allowed.size == 1 &&
                vault.writePasskeyLargeBlob(website, credentialId, blobWrite)
            // The vault is saved only after a real write. "written": false still tells the caller
            // the write did not happen.
            if (written) saved(vault)
            extensions.put("largeBlob", JSONObject().put("written", written))
        } else if (webAuthn.extensions.blobRead) {
            // When there is no stored blob, an empty largeBlob object is returned.
            val blob = vault.passkeyLargeBlob(website, credentialId)
            val largeBlob = JSONObject()
            if (blob != null) {
                largeBlob.put("blob", WebAuthn.encode(blob))
            }
            extensions.put("largeBlob", largeBlob)
        }

        val response = WebAuthn.assertion(
            assertion.credentialId,
            clientData,
            assertion.authenticatorData,
            assertion.signature,
            assertion.userHandle,
            extensions,
        )
        PendingIntentHandler.setGetCredentialResponse(result, GetCredentialResponse(PublicKeyCredential(response)))
        RequestVault.close()
        return true
    }

    /**
     * The mode values and extra keys form the contract with whatever builds these intents;
     * NOT_HERE, NOT_THIS_WEBSITE and UNKNOWN_CALLER are the failure messages raised with error().
     */
    companion object {
        const val CREATE_PASSKEY = "create-passkey"
        const val CREATE_PASSWORD = "create-password"
        const val EXTRA_CREDENTIAL = "com.prinonex.passkeys.CREDENTIAL"
        const val EXTRA_ITEM = "com.prinonex.passkeys.ITEM"
        const val EXTRA_MODE = "com.prinonex.passkeys.MODE"
        const val EXTRA_WEBSITE = "com.prinonex.passkeys.WEBSITE"
        const val GET_PASSKEY = "get-passkey"
        const val GET_PASSWORD = "get-password"
        const val UNLOCK = "unlock"
        private const val NOT_HERE = "That isn't saved in Prinonex for this website or app."
        private const val NOT_THIS_WEBSITE = "This website or app can't use passkeys for that website."
        private const val UNKNOWN_CALLER = "Prinonex can't tell which app is asking."

        /**
         * Only the mode is set here; flows that need a website, item or credential id rely on the
         * caller adding those extras.
         */
        fun intent(context: Context, mode: String): Intent =
            Intent(context, PasskeyActivity::class.java).putExtra(EXTRA_MODE, mode)

        /**
         * Answers the request in [mode] unless an answer is running already; [busy] holds while it
         * runs and [error] shows why the last one failed.
         */
        internal fun requestGo(
            scope: CoroutineScope,
            busy: MutableState<Boolean>,
            error: MutableState<String?>,
            activity: PasskeyActivity,
            mode: String,
        ) {
            // A second tap while busy returns without starting another answer, so only one answer
            // runs per sheet at a time.
            if (busy.value) return
            busy.value = true
            error.value = null
            // The scope comes from rememberCoroutineScope, so the answer is cancelled if Request
            // leaves composition.
            scope.launch { requestGoBody(activity, mode, error, busy) }
        }
    }
}
