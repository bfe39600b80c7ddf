/*
 * Builds the passkey and password entries offered for a Credential Manager get request, before the
 * user picks one. entries walks each option in the request. Passkey options are parsed by
 * WebAuthn.request, checked against the caller by website and matched to vault passkeys. Password
 * options are matched to vault logins keyed by place. Each entry carries a PendingIntent to
 * PasskeyActivity made by pending. For apps, website relies on appMayUse, which fetches
 * assetlinks.json through the shared client and keeps each successfully parsed file in links,
 * keyed by rpId.
 */
package com.prinonex.passkeys

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import com.prinonex.R
// Callers is a Java object: its members are reached through its instance.
import com.prinonex.autofill.Callers.INSTANCE as Callers
import com.prinonex.core.Vault
import com.prinonex.core.passkeyWebsite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import androidx.credentials.provider.BeginGetCredentialRequest
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.BeginGetPasswordOption
import androidx.credentials.provider.BeginGetPublicKeyCredentialOption
import androidx.credentials.provider.PasswordCredentialEntry
import androidx.credentials.provider.PublicKeyCredentialEntry
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

/** Decides what a Credential Manager request gets, before letting the user choose. */
object Requests {
    /**
     * Redirects are not followed, so a 3xx answer counts as unsuccessful in fetch, and the file
     * must be served at the exact https URL on the rpId host.
     */
    internal val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(4, TimeUnit.SECONDS)
            .followRedirects(false)
            .build()
    }

    /**
     * Only successful fetches are stored, so a failed lookup is retried on the next request.
     * Entries are never removed here. Every access locks the map itself.
     */
    private val links: MutableMap<String, JSONArray> = mutableMapOf()
    /**
     * Gives each PendingIntent its own request code. Intents that differ only in extras would
     * otherwise resolve to one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the earlier
     * entry's extras.
     */
    private val requests = AtomicInteger()

    val supported: Boolean
        get() = Build.VERSION.SDK_INT >= 34

    /**
     * Key used to look up logins: an app's value comes from Callers.app, and a browser's origin is
     * used unchanged.
     */
    fun place(caller: Caller): String =
        when (caller) {
            is Caller.App -> Callers.app(caller.packageName)
            is Caller.Browser -> caller.origin
        }

    suspend fun entries(context: Context, vault: Vault, request: BeginGetCredentialRequest): BeginGetCredentialResponse {
        val builder = BeginGetCredentialResponse.Builder()
        // Without calling app info nothing can be checked, so the response is empty.
        val caller = request.callingAppInfo?.let { Caller.of(context, it) } ?: return builder.build()
        val icon = Icon.createWithResource(context, R.drawable.prinonex_mark)
        for (credential in request.beginGetCredentialOptions) {
            when (credential) {
                is BeginGetPublicKeyCredentialOption -> {
                    // A request whose JSON fails to parse is skipped rather than failing the whole
                    // response.
                    val assertion = runCatching { WebAuthn.request(credential.requestJson) }.getOrNull() ?: continue
                    // Null means the caller may not answer for this rpId, so none of its passkeys
                    // are offered.
                    val website = website(caller, assertion.rpId) ?: continue
                    for (passkey in vault.passkeysFor(website, assertion.allowed)) {
                        // The extras let PasskeyActivity find the chosen credential and the
                        // website it was matched under.
                        val intent = PasskeyActivity.intent(context, "get-passkey")
                            .putExtra("com.prinonex.passkeys.CREDENTIAL", passkey.credentialId)
                            .putExtra("com.prinonex.passkeys.WEBSITE", website)
                        // The library names the entry's type itself, from its own "Passkey" string.
                        builder.addCredentialEntry(
                            PublicKeyCredentialEntry(
                                context,
                                passkey.userName.ifEmpty { passkey.title },
                                pending(context, intent),
                                credential,
                                displayName = passkey.title,
                                icon = icon,
                            ),
                        )
                    }
                }
                is BeginGetPasswordOption -> {
                    // Logins without a password are left out, since a password entry would have
                    // nothing to return.
                    for (login in vault.loginsFor(place(caller)).filter { it.hasPassword }) {
                        val intent = PasskeyActivity.intent(context, "get-password")
                            .putExtra("com.prinonex.passkeys.ITEM", login.id)
                        // The library names the entry's type itself, from its own "Password" string.
                        builder.addCredentialEntry(
                            PasswordCredentialEntry(
                                context,
                                login.username.ifEmpty { login.title },
                                pending(context, intent),
                                credential,
                                displayName = login.title,
                                icon = icon,
                            ),
                        )
                    }
                }
            }
        }
        return builder.build()
    }

    /**
     * Mutable so the system can add request data to the intent when it launches the activity.
     */
    fun pending(context: Context, intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            context,
            requests.incrementAndGet(),
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /**
     * The website a request for [rpId] may be answered for, or null when the caller may not use it.
     *
     * Browsers name their origin themselves; an app must be vouched for by the
     * `assetlinks.json` at [rpId].
     */
    suspend fun website(caller: Caller, rpId: String?): String? =
        when (caller) {
            is Caller.Browser -> passkeyWebsite(caller.origin, rpId)
            is Caller.App -> rpId?.takeIf { appMayUse(caller, it) }
        }

    /**
     * Whether `assetlinks.json` at [rpId]'s own domain vouches for this app.
     */
    private suspend fun appMayUse(app: Caller.App, rpId: String): Boolean {
        // Only lowercase letters, digits, dots and hyphens with at least one dot pass. For
        // example, "example.com" passes, while "localhost" and "Example.com" fail. This keeps
        // anything but a host name out of the fetched URL.
        if (!Pattern.compile("[a-z0-9.-]+").matcher(rpId).matches() || !rpId.contains('.')) {
            return false
        }
        // The lock is not held during fetch, so two concurrent callers may both fetch the same
        // rpId, and the last one to finish is stored.
        val statements =
            synchronized(links) { links[rpId] } ?: fetch(rpId)?.also { fetched ->
                synchronized(links) { links[rpId] = fetched }
            } ?: return false
        val vouched = Callers.fingerprint(app.certificate)
        for (i in 0 until statements.length()) {
            val statement = statements.optJSONObject(i) ?: continue
            val relations = statement.optJSONArray("relation") ?: continue
            // A statement counts only if it grants either of these two relations.
            if (!(0 until relations.length()).any {
                    relations.optString(it) in
                        listOf(
                            "delegate_permission/common.get_login_creds",
                            "delegate_permission/common.handle_all_urls",
                        )
                }
            ) {
                continue
            }
            val target = statement.optJSONObject("target") ?: continue
            val declared = target.optJSONArray("sha256_cert_fingerprints") ?: continue
            // The target must name this exact package in the android_app namespace. Entries for
            // websites or other apps are skipped.
            if (target.optString("namespace") != "android_app" ||
                target.optString("package_name") != app.packageName
            ) {
                continue
            }
            // Matches if any declared fingerprint equals the app's own, ignoring case.
            if ((0 until declared.length()).any { declared.optString(it).equals(vouched, ignoreCase = true) }) {
                return true
            }
        }
        return false
    }

    private suspend fun fetch(rpId: String): JSONArray? =
        withContext(Dispatchers.IO) {
            // Network, I/O and JSON errors all become null, which appMayUse treats as not vouched.
            runCatching {
                client.newCall(
                    Request.Builder().url("https://$rpId/.well-known/assetlinks.json").build(),
                ).execute().use { response ->
                    if (!response.isSuccessful) {
                        return@use null
                    }
                    // The top level must be a JSON array; an object throws and yields null.
                    JSONArray(response.body!!.string())
                }
            }.getOrNull()
        }
}
