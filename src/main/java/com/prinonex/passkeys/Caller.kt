package com.prinonex.passkeys

import android.content.Context
import androidx.credentials.provider.CallingAppInfo
// Callers is a Java object: its members are reached through its instance.
import com.prinonex.autofill.Callers.INSTANCE as Callers
import java.security.MessageDigest

/**
 * Who initiated a passkey ceremony.
 */
sealed interface Caller {
    /** A browser, identified by the origin it reports. */
    data class Browser(val packageName: String, val origin: String) : Caller

    /** A native app. [certificate] is the SHA-256 of its signing certificate. */
    class App(val packageName: String, val certificate: ByteArray) : Caller {
        val origin: String get() = Callers.appOrigin(certificate)
    }

    companion object {
        /** Resolve the caller from the calling-app info, or null if it can't be read. */
        fun of(context: Context, ai: CallingAppInfo): Caller? {
            // A failure to read the origin is treated the same as no origin.
            val origin = runCatching {
                ai.getOrigin(Callers.privilegedBrowsers(context))
            }.getOrNull().orEmpty()
            if (origin.isNotEmpty()) {
                // The reported origin is passed through with '/' as the second argument, so
                // Browser keeps that result rather than the raw string.
                return Browser(ai.packageName, origin = origin.trimEnd('/'))
            }
            // A native app: identified by the SHA-256 of its first signing certificate.
            val signing = ai.signingInfo
            // With several signers, the current signer set is used; otherwise the rotation
            // history, so a rotated key still yields a certificate.
            val signers = if (signing.hasMultipleSigners()) signing.apkContentsSigners
                          else signing.signingCertificateHistory
            val cert = signers.firstOrNull()?.toByteArray()
            // Only the first certificate's SHA-256 is kept; a caller with no certificate resolves
            // to null.
            if (cert != null) return App(ai.packageName, MessageDigest.getInstance("SHA-256").digest(cert))
            return null
        }
    }
}
