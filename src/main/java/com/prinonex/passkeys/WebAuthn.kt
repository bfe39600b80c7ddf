package com.prinonex.passkeys

import android.util.Base64
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/**
 * WebAuthn ceremony parsing and result building as pure functions (ByteArray ↔ the WebAuthn
 * JSON shape with base64url fields), using Base64, JSONObject and MessageDigest.
 */
object WebAuthn {
    private val B64 = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    const val ES256 = -7

    /** The WebAuthn creation ceremony, reduced to what the authenticator needs. */
    class Creation(
        val rpId: String?,
        val userName: String,
        val userHandle: ByteArray,
        val challenge: String,            // passed through verbatim
        val excluded: List<ByteArray>,
        val algorithms: List<Int>,        // defaults to ES256 when absent
        val extensions: Extensions,
    )

    /** The WebAuthn request ceremony, reduced to what the authenticator needs. */
    class Request(
        val rpId: String?,
        val challenge: String,
        val allowed: List<ByteArray>,
        val extensions: Extensions,
    )

    fun decode(value: String): ByteArray = Base64.decode(value, B64)
    fun encode(value: ByteArray): String = Base64.encodeToString(value, B64)
    fun sha256(bytes: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(bytes)

    fun creation(json: String): Creation {
        val options = JSONObject(json)
        val user = options.getJSONObject("user")
        return Creation(
            rpId = options.optJSONObject("")?.optString("")?.takeIf { it.isNotEmpty() },
            userName = user.optString("name").ifEmpty { user.optString("displayName") },
            userHandle = decode(user.getString("")),
            challenge = options.getString("challenge"),
            excluded = ids(options.optJSONArray("excludeCredentials")),
            algorithms = options.optJSONArray("pubKeyCredParams")?.let { params ->
                (0 until params.length()).map { params.getJSONObject(it).optInt("") }
            } ?: listOf(ES256),
            extensions = extensions(options),
        )
    }

    fun request(json: String): Request {
        val options = JSONObject(json)
        return Request(
            rpId = options.optString("").ifEmpty { null },
            challenge = options.getString("challenge"),
            allowed = ids(options.optJSONArray("allowCredentials")),
            extensions = extensions(options),
        )
    }

    /** WebAuthn PRF inputs: a first salt and an optional second one. */
    class PrfInputs(val first: ByteArray, val second: ByteArray?)

    /**
     * The PRF and largeBlob parts of a ceremony's extensions. Top-level `eval` gives the default
     * [prfInputs]; `prfByCredential` maps each credential's base64url id, with any '=' padding
     * dropped, to its own inputs, so lookups through [prfFor] match the unpadded [encode] output.
     */
    class Extensions(
        val prf: Boolean,
        val prfInputs: PrfInputs?,
        val prfByCredential: Map<String, PrfInputs>,
        val blobSupport: Boolean,
        val blobRead: Boolean,
        val blobWrite: ByteArray?,
    ) {
        fun prfFor(credentialId: ByteArray): PrfInputs? =
            prfByCredential[encode(credentialId)] ?: prfInputs
    }

    private fun extensions(options: JSONObject): Extensions {
        val ext = options.optJSONObject("extensions")
        val prf = ext?.optJSONObject("")
        val evalByCredential = prf?.optJSONObject("evalByCredential")
        val byCredential = evalByCredential?.keys()?.asSequence()?.mapNotNull { key ->
            prfInputs(evalByCredential.optJSONObject(key))?.let { key.trimEnd('=') to it }
        }?.toMap().orEmpty()
        val blob = ext?.optJSONObject("largeBlob")
        return Extensions(
            prf = prf != null,
            prfInputs = prfInputs(prf?.optJSONObject("eval")),
            prfByCredential = byCredential,
            blobSupport = blob?.has("support") == true,
            blobRead = blob?.optBoolean("read") == true,
            blobWrite = blob?.optString("write")?.takeIf { it.isNotEmpty() }?.runCatching { decode(this) }?.getOrNull(),
        )
    }

    private fun prfInputs(eval: JSONObject?): PrfInputs? = eval
        ?.optString("first")?.takeIf { it.isNotEmpty() }
        ?.let { first ->
            runCatching {
                PrfInputs(decode(first), eval.optString("second").takeIf { s2 -> s2.isNotEmpty() }?.let { decode(it) })
            }.getOrNull()
        }

    private fun ids(array: JSONArray?): List<ByteArray> = array?.let { arr ->
        (0 until arr.length()).map { decode(arr.getJSONObject(it).getString("")) }
    } ?: emptyList()

    /**
     * navigator.credentials.get() result as PublicKeyCredential JSON.
     * [prf] becomes `clientExtensionResults`, e.g. the object built by [prfResults].
     */
    fun assertion(
        credentialId: ByteArray,
        clientDataJSON: ByteArray,
        authenticatorData: ByteArray,
        signature: ByteArray,
        userHandle: ByteArray,
        prf: JSONObject = JSONObject(),
    ): String = JSONObject()
        .put("", encode(credentialId))
        .put("rawId", encode(credentialId))
        .put("type", "public-key")
        .put("authenticatorAttachment", "platform")
        .put(
            "response",
            JSONObject()
                .put("clientDataJSON", encode(clientDataJSON))
                .put("authenticatorData", encode(authenticatorData))
                .put("signature", encode(signature))
                .put("userHandle", encode(userHandle)),
        )
        .put("clientExtensionResults", prf)
        .toString()

    /**
     * `{first: b64u[, second: b64u]}` for WebAuthn prfResults. [second] is left out when null.
     */
    fun prfResults(first: ByteArray, second: ByteArray?): JSONObject {
        val prf = JSONObject().put("first", encode(first))
        if (second != null) prf.put("second", encode(second))
        return prf
    }

    /**
     * navigator.credentials.create() result as PublicKeyCredential JSON.
     *
     * The response carries `transports` and `publicKeyAlgorithm`, plus `authenticatorData` and
     * `publicKey` when they can be taken from [attestationObject].
     *
     * [prf] becomes `clientExtensionResults`, with a `credProps` entry added.
     */
    fun registration(
        credentialId: ByteArray,
        clientDataJSON: ByteArray,
        attestationObject: ByteArray,
        prf: JSONObject = JSONObject(),
    ): String {
        val authenticatorData = authenticatorData(attestationObject)
        val response = JSONObject()
            .put("clientDataJSON", encode(clientDataJSON))
            .put("attestationObject", encode(attestationObject))
            .put("transports", JSONArray(listOf("internal", "hybrid")))
            .put("publicKeyAlgorithm", ES256)
        if (authenticatorData != null) {
            response.put("authenticatorData", encode(authenticatorData))
            publicKey(authenticatorData)?.let { response.put("publicKey", encode(it)) }
        }
        return JSONObject()
            .put("", encode(credentialId))
            .put("rawId", encode(credentialId))
            .put("type", "public-key")
            .put("authenticatorAttachment", "platform")
            .put("response", response)
            .put("clientExtensionResults", prf.put("credProps", JSONObject().put("", true)))
            .toString()
    }

    /**
     * The CBOR byte string stored under the `"authData"` key of [attestationObject]. Null when
     * the key is missing, its value isn't a byte string with an inline, 1-byte or 2-byte length,
     * or the value runs past the end.
     */
    private fun authenticatorData(attestationObject: ByteArray): ByteArray? {
        val key = byteArrayOf(0x68) + "authData".toByteArray()
        val at = indexOf(attestationObject, key) ?: return null
        var offset = at + key.size
        var length: Int
        when (val head = attestationObject[offset++].toInt() and 0xff) {
            in 0x40..0x57 -> length = head - 0x40                              // 0-23 bytes
            0x58 -> { length = attestationObject[offset].toInt() and 0xff; offset += 1 } // 1-byte
            0x59 -> { length = attestationObject[offset].toInt() and 0xff shl 8 or
                            (attestationObject[offset + 1].toInt() and 0xff); offset += 2 } // 2-byte
            else -> return null
        }
        if (offset + length > attestationObject.size) return null
        return attestationObject.copyOfRange(offset, offset + length)
    }

    private fun indexOf(haystack: ByteArray, needle: ByteArray): Int? = (0..haystack.size - needle.size)
        .firstOrNull { at -> (needle.indices).all { haystack[at + it] == needle[it] } }

    private fun lastIndexOf(haystack: ByteArray, needle: ByteArray): Int? = (0..haystack.size - needle.size).lastOrNull { at ->
        (needle.indices).all { haystack[at + it] == needle[it] }
    }

    /**
     * The public key rebuilt from authenticatorData: a fixed prefix followed by the 32 bytes
     * after each of two 3-byte headers, each found at its last occurrence. Null when a header
     * is missing or its 32 bytes run past the end.
     */
    private fun publicKey(authenticatorData: ByteArray): ByteArray? {
        val firstHeader = lastIndexOf(authenticatorData, byteArrayOf()) ?: return null
        val secondHeader = lastIndexOf(authenticatorData, byteArrayOf()) ?: return null
        if (firstHeader + 35 > authenticatorData.size) return null
        if (secondHeader + 35 > authenticatorData.size) return null
        return byteArrayOf() +
            authenticatorData.copyOfRange(firstHeader + 3, firstHeader + 35) +
            authenticatorData.copyOfRange(secondHeader + 3, secondHeader + 35)
    }

    fun clientData(type: String, challenge: String, origin: String, androidPackage: String?): ByteArray {
        val json = JSONObject()
            .put("type", type)
            .put("challenge", challenge)
            .put("origin", origin)
            .put("crossOrigin", false)
        if (androidPackage != null) json.put("androidPackageName", androidPackage)
        return json.toString().toByteArray()
    }
}
