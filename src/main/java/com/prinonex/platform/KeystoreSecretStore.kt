package com.prinonex.platform

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.prinonex.model.SecretProtection
import com.prinonex.model.SecretStore
import com.prinonex.model.SecretStoreException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Secrets sealed with AES-GCM under a key of their own in the AndroidKeyStore; the sealed bytes are
 * kept in the app's private preferences. A [SecretProtection.THIS_DEVICE] key opens without the
 * person; a [SecretProtection.BIOMETRICS] key takes strong biometrics, through [gate], for each use
 * and ends when biometrics are enrolled anew.
 */
class KeystoreSecretStore(context: Context, private val gate: BiometricGate) : SecretStore {
    private val sealed = context.getSharedPreferences("prinonex-secrets", Context.MODE_PRIVATE)

    override fun has(key: String): Boolean = sealed.contains(key)

    /** A [title] asks the person, with [reason] on the button that declines. */
    override suspend fun read(key: String, title: String?, reason: String): ByteArray? {
        val stored = Base64.getDecoder().decode(sealed.getString(key, null) ?: return null)
        return failures {
            val secret = getInstance().getKey(key, null) as SecretKey? ?: return null
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(TAG_BITS, stored, 0, IV_BYTES))
            if (title != null) gate.authenticate(cipher, title, reason)
            cipher.doFinal(stored, IV_BYTES, stored.size - IV_BYTES)
        }
    }

    /** [reason] is what the prompt of a [SecretProtection.BIOMETRICS] key says. */
    override suspend fun write(key: String, value: ByteArray, protection: SecretProtection, reason: String?) {
        failures {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val secret = newKey(key, protection)
            try {
                cipher.init(Cipher.ENCRYPT_MODE, secret)
                if (protection == SecretProtection.BIOMETRICS) gate.authenticate(cipher, reason ?: "", "Cancel")
                val bytes = cipher.iv + cipher.doFinal(value)
                sealed.edit().putString(key, Base64.getEncoder().encodeToString(bytes)).apply()
            } catch (e: Throwable) {
                // The alias now holds a new key, so a value sealed under the old one can no longer be opened.
                sealed.edit().remove(key).apply()
                throw e
            }
        }
    }

    override fun remove(key: String) {
        sealed.edit().remove(key).apply()
        failures { getInstance().deleteEntry(key) }
    }

    private fun newKey(alias: String, protection: SecretProtection): SecretKey {
        val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        if (protection == SecretProtection.BIOMETRICS) {
            spec.setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true)
            if (Build.VERSION.SDK_INT >= 30) spec.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
        }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
        generator.init(spec.build())
        return generator.generateKey()
    }

    /** The keystore's failures as the kinds [SecretStoreException] words for the person. */
    private inline fun <T> failures(work: () -> T): T = try {
        work()
    } catch (e: KeyPermanentlyInvalidatedException) {
        throw SecretStoreException(SecretStoreException.Kind.INVALIDATED)
    } catch (e: InvalidAlgorithmParameterException) {
        // A key that needs biometrics can't be made while none are enrolled.
        throw SecretStoreException(SecretStoreException.Kind.UNAVAILABLE)
    } catch (e: GeneralSecurityException) {
        throw SecretStoreException(SecretStoreException.Kind.FAILED)
    }

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_BYTES = 12
        private const val TAG_BITS = 128

        private val keyStore: KeyStore by lazy { KeyStore.getInstance(KEYSTORE).apply { load(null) } }

        /** The AndroidKeyStore, loaded the first time it is asked for. */
        @JvmStatic
        fun getInstance(): KeyStore = keyStore
    }
}
