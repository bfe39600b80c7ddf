/*
 * Answers Credential Manager's create, get and clear calls for the app. A create request for a
 * passkey or password gets one entry, named by the signed-in account's email, whose pending intent
 * opens PasskeyActivity with an action string. A get request runs in a main-thread coroutine that
 * finds a vault in the model or through RequestVault.take() and builds entries with Requests; if
 * there is no vault, it offers an unlock action or an empty response. All get lookups share one
 * scope, which is cancelled in onDestroy.
 */
package com.prinonex.passkeys

import android.graphics.drawable.Icon
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.provider.AuthenticationAction
import androidx.credentials.provider.BeginCreateCredentialRequest
import androidx.credentials.provider.BeginCreateCredentialResponse
import androidx.credentials.provider.BeginCreatePasswordCredentialRequest
import androidx.credentials.provider.BeginCreatePublicKeyCredentialRequest
import androidx.credentials.provider.BeginGetCredentialRequest
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.CredentialProviderService
import androidx.credentials.provider.ProviderClearCredentialStateRequest
import com.prinonex.R
// RequestVault is a Java object: its members are reached through its instance.
import com.prinonex.passkeys.RequestVault.INSTANCE as RequestVault
import com.prinonex.PrinonexApplication
import com.prinonex.model.getUserMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Android Credential Manager provider for Prinonex's passkeys and passwords.
 */
class PrinonexCredentialService : CredentialProviderService() {
    /**
     * MainScope runs on the main dispatcher under a SupervisorJob, so one failed lookup does not
     * cancel the others.
     */
    private val scope = MainScope()

    private val app: PrinonexApplication
        get() = application as PrinonexApplication

    override fun onBeginCreateCredentialRequest(
        request: BeginCreateCredentialRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<BeginCreateCredentialResponse, CreateCredentialException>,
    ) {
        // The action string tells PasskeyActivity what to do. Any other request type, such as a
        // custom credential, is refused before the account is checked.
        val action = when (request) {
            is BeginCreatePublicKeyCredentialRequest -> "create-passkey"
            is BeginCreatePasswordCredentialRequest -> "create-password"
            else -> {
                callback.onError(CreateCredentialUnknownException("Prinonex keeps passkeys and passwords."))
                return
            }
        }
        // With no account there is nowhere to save, so the request fails rather than returning an
        // empty entry list.
        val account = app.model.account?.email
        if (account == null) {
            callback.onError(CreateCredentialUnknownException("Set up Prinonex on this device first."))
            return
        }
        // The email is the label the user sees. Picking the entry launches PasskeyActivity with
        // the action chosen above.
        val entry = CreateEntry(
            account,
            Requests.pending(this, PasskeyActivity.intent(this, action)),
            icon = Icon.createWithResource(this, R.drawable.prinonex_mark),
        )
        callback.onResult(BeginCreateCredentialResponse(listOf(entry)))
    }

    override fun onBeginGetCredentialRequest(
        request: BeginGetCredentialRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<BeginGetCredentialResponse, GetCredentialException>,
    ) {
        val job = scope.launch {
            try {
                // An open vault in the model comes first. RequestVault.take() is tried only when
                // the model has none. A null here means no entries can be built yet.
                val vault = app.model.vault?.vault ?: RequestVault.take()
                callback.onResult(
                    if (vault != null) {
                        Requests.entries(this@PrinonexCredentialService, vault, request)
                    } else if (app.model.account == null) {
                        BeginGetCredentialResponse()
                    } else {
                        // Locked vault: offer an entry that opens the unlock screen.
                        BeginGetCredentialResponse(
                            authenticationActions = listOf(
                                AuthenticationAction(
                                    "Unlock Prinonex",
                                    Requests.pending(
                                        this@PrinonexCredentialService,
                                        PasskeyActivity.intent(this@PrinonexCredentialService, "unlock"),
                                    ),
                                ),
                            ),
                        )
                    },
                )
            } catch (error: Exception) {
                // Any exception from finding the vault or building entries, including one thrown
                // inside Requests.entries, is reported with the generic unknown type and a
                // user-facing message.
                callback.onError(
                    GetCredentialCustomException(
                        "android.credentials.GetCredentialException.TYPE_UNKNOWN",
                        error.getUserMessage(),
                    ),
                )
            }
        }
        // When the caller cancels, the coroutine is cancelled too, so a slow lookup stops instead
        // of answering later.
        cancellationSignal.setOnCancelListener { job.cancel() }
    }

    override fun onClearCredentialStateRequest(
        request: ProviderClearCredentialStateRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<Void?, ClearCredentialException>,
    ) {
        // Acknowledge the request without clearing anything.
        callback.onResult(null)
    }

    override fun onDestroy() {
        // Cancelling the scope first stops any lookups still running before the service is torn
        // down.
        scope.cancel()
        super.onDestroy()
    }

}
