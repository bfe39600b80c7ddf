/*
 * Exercises PrinonexCredentialService and PasskeyActivity the way Credential Manager drives them.
 * The service answers the begin calls with entries, and each entry's pending intent, filled in
 * with a platform request, is run through PasskeyActivity until it finishes with a result. Before
 * each test the website's statement, with the SHA-256 fingerprint of the app's certificate, is put
 * straight into Requests' links map under the relying party, so the calling app counts as vouched
 * for. The passkey test reads the registration's attestation object down to the credential ID and
 * public key. It then checks that the sign-in entry names that ID and that the assertion's
 * signature verifies with that key. The password test saves one password and gets it back.
 */
package com.prinonex.passkeys

import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.credentials.CredentialOption
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.OutcomeReceiver
import android.service.credentials.CredentialProviderService
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.Credential
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.provider.BeginCreateCredentialResponse
import androidx.credentials.provider.BeginCreatePublicKeyCredentialRequest
import androidx.credentials.provider.BeginGetCredentialRequest
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.BeginGetPasswordOption
import androidx.credentials.provider.BeginGetPublicKeyCredentialOption
import androidx.credentials.provider.CallingAppInfo
import androidx.credentials.provider.PasswordCredentialEntry
import androidx.credentials.provider.PublicKeyCredentialEntry
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.prinonex.PrinonexApplication
import com.prinonex.autofill.Callers
import com.prinonex.model.AppModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import com.prinonex.testMain
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The credential provider as Credential Manager calls it, for an app whose website vouches for it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class CredentialProviderTest {
    /**
     * An empty Compose rule, since the tests build the activities themselves; its root is printed
     * when PasskeyActivity gives no answer.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val dispatcher = testMain
    private lateinit var app: PrinonexApplication
    private lateinit var model: AppModel
    private lateinit var service: PrinonexCredentialService

    // The calling app, signed with a certificate of its own (Robolectric's SigningInfo keeps its signers in its shadow).
    private val certificate = Signature(ByteArray(64) { 7 })
    /**
     * A getter, so each use builds a new SigningInfo holding the same certificate.
     */
    private val signing get() = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(certificate)) }
    /**
     * The androidx CallingAppInfo with no origin: the caller is the app itself, not a browser
     * speaking for a site.
     */
    private val caller get() = CallingAppInfo(APP, signing, null)

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        app = ApplicationProvider.getApplicationContext()
        model = app.model
        // Built through Robolectric so the service's onCreate has run before the tests call it.
        service = Robolectric.buildService(PrinonexCredentialService::class.java).create().get()
        // The website's assetlinks.json vouching for the app, where Requests keeps the ones it
        // fetched: the tests reach no network.
        val statement = JSONObject()
            .put("relation", JSONArray().put("delegate_permission/common.get_login_creds"))
            .put("target", JSONObject().put("namespace", "android_app").put("package_name", APP)
                .put("sha256_cert_fingerprints", JSONArray().put(Callers.INSTANCE.fingerprint(sha256(certificate.toByteArray())))))
        // links is private, so it is reached by reflection. The statement grants the APP package,
        // with this certificate's fingerprint, the right to get login credentials, and it is
        // stored under RP for the service to find.
        @Suppress("UNCHECKED_CAST")
        val links = Requests::class.java.getDeclaredField("links").apply { isAccessible = true }.get(Requests) as MutableMap<String, JSONArray>
        links[RP] = JSONArray().put(statement)
    }

    @After
    fun stop() {
        app.scope.cancel()
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    private suspend fun newAccount() =
        "${UUID.randomUUID()}@example.org".also { model.createAccount(SERVER, it, PASSWORD) }

    /**
     * Turns the service's callback into a suspend call. onResult completes the deferred and
     * onError completes it with the error, so await either returns the response or throws that
     * GetCredentialException.
     */
    private suspend fun beginGet(vararg options: androidx.credentials.provider.BeginGetCredentialOption): BeginGetCredentialResponse {
        val answer = CompletableDeferred<BeginGetCredentialResponse>()
        service.onBeginGetCredentialRequest(BeginGetCredentialRequest(options.toList(), caller), CancellationSignal(),
            object : OutcomeReceiver<BeginGetCredentialResponse, androidx.credentials.exceptions.GetCredentialException> {
                override fun onResult(result: BeginGetCredentialResponse) { answer.complete(result) }
                override fun onError(error: androidx.credentials.exceptions.GetCredentialException) { answer.completeExceptionally(error) }
            })
        return answer.await()
    }

    /** Runs PasskeyActivity on [intent] until it finishes, and returns its result. */
    private fun TestScope.answer(intent: Intent): Intent {
        // setup() runs create, start and resume; the activity then works on until it finishes.
        val activity = Robolectric.buildActivity(PasskeyActivity::class.java, intent).setup().get()
        // Polls for at most 30 seconds of wall time. Each round runs the test scheduler's pending
        // coroutines, lets the main looper move 10 ms and sleeps briefly so work on other threads
        // can move on. On timeout the check prints the Compose tree to show where it stopped.
        val until = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing) {
            check(System.currentTimeMillis() < until) { "PasskeyActivity gave no answer: " + rule.onRoot().printToString() }
            testScheduler.advanceUntilIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // The intent the activity passed to setResult, which holds the response extra.
        return shadowOf(activity).resultIntent
    }

    /**
     * Wraps the request data in the platform CreateCredentialRequest that PasskeyActivity reads
     * from the intent, with the same caller package and signing.
     */
    private fun create(type: String, data: Bundle) =
        android.service.credentials.CreateCredentialRequest(android.service.credentials.CallingAppInfo(APP, signing), type, data)

    /**
     * The platform GetCredentialRequest, with one option built from the androidx option's request
     * data and candidate query data.
     */
    private fun get(type: String, request: androidx.credentials.CredentialOption) =
        android.service.credentials.GetCredentialRequest(
            android.service.credentials.CallingAppInfo(APP, signing),
            listOf(CredentialOption.Builder(type, request.requestData, request.candidateQueryData).build()),
        )

    private fun Intent.credential(): Credential {
        // The platform response from the result extra is turned back into an androidx Credential
        // by type and data; a missing extra throws here.
        val response = getParcelableExtra(CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE, android.credentials.GetCredentialResponse::class.java)!!
        return Credential.createFrom(response.credential.type, response.credential.data)
    }

    /**
     * Response fields are decoded with WebAuthn.decode.
     */
    private fun bytes(json: JSONObject, name: String) = WebAuthn.decode(json.getString(name))

    /** The P-256 key in a COSE key, from its x (-2) and y (-3) coordinates. */
    private fun coseKey(cose: ByteArray): PublicKey {
        // Finds the label followed by 0x58 0x20, a CBOR byte string of 32 bytes, and reads those
        // bytes as a positive number; in CBOR the labels -2 and -3 are 0x21 and 0x22. The range
        // stops two short of the end so it + 2 stays in bounds, and no match throws.
        fun coordinate(label: Byte): BigInteger {
            val at = (0 until cose.size - 2).first { cose[it] == label && cose[it + 1] == 0x58.toByte() && cose[it + 2] == 0x20.toByte() }
            return BigInteger(1, cose.copyOfRange(at + 3, at + 35))
        }
        // The secp256r1 (P-256) curve parameters, for building the key from its two coordinates.
        val curve = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
            .getParameterSpec(ECParameterSpec::class.java)
        return KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(ECPoint(coordinate(0x21), coordinate(0x22)), curve))
    }

    @Test
    fun aPasskeyIsCreatedForTheAppAndSignsInWithTheRegisteredKey() = runTest(dispatcher) {
        val email = newAccount()
        // WebAuthn reads the relying party, the user's handle and the algorithm under the names the
        // code gives them, so the request carries them there.
        val creation = JSONObject()
            .put("", JSONObject().put("", RP))
            .put("user", JSONObject().put("", WebAuthn.encode(byteArrayOf(1, 2, 3))).put("name", "ana"))
            .put("challenge", "Y3JlYXRl")
            .put("pubKeyCredParams", JSONArray().put(JSONObject().put("", -7)))
            .toString()

        val entries = CompletableDeferred<BeginCreateCredentialResponse>()
        service.onBeginCreateCredentialRequest(BeginCreatePublicKeyCredentialRequest(creation, caller, Bundle()), CancellationSignal(),
            object : OutcomeReceiver<BeginCreateCredentialResponse, androidx.credentials.exceptions.CreateCredentialException> {
                override fun onResult(result: BeginCreateCredentialResponse) { entries.complete(result) }
                override fun onError(error: androidx.credentials.exceptions.CreateCredentialException) { entries.completeExceptionally(error) }
            })
        // The begin-create call offers one entry, named after the signed-in account's email.
        assertEquals(email, entries.await().createEntries.single().accountName)

        // The platform request carries the creation JSON inside the data that
        // CreatePublicKeyCredentialRequest builds.
        val created = answer(PasskeyActivity.intent(app, PasskeyActivity.CREATE_PASSKEY).putExtra(
            CredentialProviderService.EXTRA_CREATE_CREDENTIAL_REQUEST,
            create(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL, CreatePublicKeyCredentialRequest(creation).credentialData),
        ))
        val data = created.getParcelableExtra(CredentialProviderService.EXTRA_CREATE_CREDENTIAL_RESPONSE, android.credentials.CreateCredentialResponse::class.java)!!.data
        val registration = JSONObject((CreateCredentialResponse.createFrom(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL, data) as CreatePublicKeyCredentialResponse).registrationResponseJson)
            .getJSONObject("response")
        // The client data must have been made for a creation.
        assertEquals("webauthn.create", JSONObject(String(bytes(registration, "clientDataJSON"))).getString("type"))
        // The attestation object's authData: the website's hash, flags, counter, then the credential.
        val attestation = bytes(registration, "attestationObject")
        val tag = "authData".toByteArray()
        val start = (0..attestation.size - tag.size).first { attestation.copyOfRange(it, it + tag.size).contentEquals(tag) } + tag.size
        // A CBOR byte string: 0x58 and a one-byte length, or 0x59 and a two-byte one.
        val width = (attestation[start].toInt() and 0xff) - 0x57
        val length = (1..width).fold(0) { n, i -> (n shl 8) or (attestation[start + i].toInt() and 0xff) }
        val authData = attestation.copyOfRange(start + 1 + width, start + 1 + width + length)
        // authData starts with the SHA-256 of the relying party id.
        assertArrayEquals(sha256(RP.toByteArray()), authData.copyOfRange(0, 32))
        // After the 32-byte hash, one flags byte, the 4-byte counter and the 16-byte AAGUID,
        // offset 53 holds the credential ID's two-byte big-endian length. The ID follows at 55,
        // and the COSE public key fills the rest.
        val idLength = ((authData[53].toInt() and 0xff) shl 8) or (authData[54].toInt() and 0xff)
        val credentialId = authData.copyOfRange(55, 55 + idLength)
        val key = coseKey(authData.copyOfRange(55 + idLength, authData.size))

        val request = JSONObject().put("", RP).put("challenge", "c2lnbiBpbg").toString()
        // A sign-in request for the same relying party yields one passkey entry, and its pending
        // intent's saved intent names the credential created above.
        val offered = beginGet(BeginGetPublicKeyCredentialOption(Bundle(), "passkey", request)).credentialEntries.single() as PublicKeyCredentialEntry
        val signIn = shadowOf(offered.pendingIntent).savedIntent
        assertArrayEquals(credentialId, signIn.getByteArrayExtra(PasskeyActivity.EXTRA_CREDENTIAL))

        val signedIn = answer(signIn.putExtra(
            CredentialProviderService.EXTRA_GET_CREDENTIAL_REQUEST,
            get(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL, GetPublicKeyCredentialOption(request)),
        ))
        val assertion = JSONObject((signedIn.credential() as PublicKeyCredential).authenticationResponseJson).getJSONObject("response")
        // The assertion's signature covers authenticatorData followed by the SHA-256 of
        // clientDataJSON, and it must verify with the public key from the registration.
        val verifier = java.security.Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(key)
        verifier.update(bytes(assertion, "authenticatorData") + sha256(bytes(assertion, "clientDataJSON")))
        assertTrue(verifier.verify(bytes(assertion, "signature")))
    }

    @Test
    fun aPasswordSavedThroughCredentialManagerIsReturnedByGet() = runTest(dispatcher) {
        newAccount()
        // Saved through CREATE_PASSWORD, with the platform request built from
        // CreatePasswordRequest.
        answer(PasskeyActivity.intent(app, PasskeyActivity.CREATE_PASSWORD).putExtra(
            CredentialProviderService.EXTRA_CREATE_CREDENTIAL_REQUEST,
            create(PasswordCredential.TYPE_PASSWORD_CREDENTIAL, CreatePasswordRequest("ana@example.org", "app secret 1").credentialData),
        ))

        // The begin-get call then offers exactly one password entry; running its intent returns
        // the same id and password.
        val offered = beginGet(BeginGetPasswordOption(emptySet(), Bundle(), "password")).credentialEntries.single() as PasswordCredentialEntry
        val signIn = shadowOf(offered.pendingIntent).savedIntent
        val answered = answer(signIn.putExtra(
            CredentialProviderService.EXTRA_GET_CREDENTIAL_REQUEST,
            get(PasswordCredential.TYPE_PASSWORD_CREDENTIAL, GetPasswordOption()),
        ))

        val password = answered.credential() as PasswordCredential
        assertEquals("ana@example.org" to "app secret 1", password.id to password.password)
    }

    companion object {
        const val SERVER = "https://vault.example.org"
        const val PASSWORD = "correct horse battery staple"
        /**
         * The calling app's package, named in the website statement and in every caller built
         * here.
         */
        const val APP = "com.example.shop"
        /**
         * The relying party: the key of the stored statement and the id whose hash starts
         * authData.
         */
        const val RP = "shop.example"
    }
}
