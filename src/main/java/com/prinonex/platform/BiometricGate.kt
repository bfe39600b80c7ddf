package com.prinonex.platform

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import androidx.activity.ComponentActivity
import com.prinonex.model.SecretStoreException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the person in front of the app for their biometrics or screen lock. It follows the app's
 * activities to know which one is in front, since the system prompt is shown over an activity.
 * A prompt that does not end in the person's confirmation throws a [SecretStoreException].
 */
class BiometricGate : Application.ActivityLifecycleCallbacks {
    private var front: ComponentActivity? = null

    /** The prompt's answer only resumes the waiting coroutine, which goes back to its own thread. */
    private val answers = Executor(Runnable::run)

    /** Whether [activity]'s device has a screen lock to confirm with. */
    fun canConfirm(activity: Activity): Boolean =
        activity.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true

    /** Asks the person to confirm with biometrics or the screen lock. */
    suspend fun confirm(title: String, subtitle: String?) {
        ask(title, subtitle, "Cancel", null)
    }

    /** Lets [cipher], whose key needs strong biometrics for each use, run once the person confirms. */
    suspend fun authenticate(cipher: Cipher, title: String, negative: String) {
        ask(title, null, negative, BiometricPrompt.CryptoObject(cipher))
    }

    private suspend fun ask(title: String, subtitle: String?, negative: String, crypto: BiometricPrompt.CryptoObject?) =
        withContext(Dispatchers.Main) {
            val activity = front ?: throw SecretStoreException(SecretStoreException.Kind.UNAVAILABLE)
            suspendCancellableCoroutine { answer ->
                val refuse = { kind: SecretStoreException.Kind ->
                    if (answer.isActive) answer.resumeWithException(SecretStoreException(kind))
                }
                val builder = BiometricPrompt.Builder(activity).setTitle(title)
                if (subtitle != null) builder.setSubtitle(subtitle)
                // A key's use takes strong biometrics alone; a plain confirmation also takes the
                // screen lock where the system offers it in the prompt.
                if (crypto == null && Build.VERSION.SDK_INT >= 30) {
                    builder.setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL)
                } else {
                    builder.setNegativeButton(negative, answers) { _, _ -> refuse(SecretStoreException.Kind.CANCELLED) }
                }
                val signal = CancellationSignal()
                answer.invokeOnCancellation { signal.cancel() }
                val callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        if (answer.isActive) answer.resume(Unit)
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        refuse(kindOf(errorCode))
                    }
                }
                val prompt = builder.build()
                if (crypto != null) {
                    prompt.authenticate(crypto, signal, answers, callback)
                } else {
                    prompt.authenticate(signal, answers, callback)
                }
            }
        }

    private fun kindOf(errorCode: Int): SecretStoreException.Kind = when (errorCode) {
        BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
        BiometricPrompt.BIOMETRIC_ERROR_CANCELED,
        BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT,
        -> SecretStoreException.Kind.CANCELLED
        BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT,
        BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT,
        -> SecretStoreException.Kind.LOCKED_OUT
        BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS,
        BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT,
        BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE,
        BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL,
        -> SecretStoreException.Kind.UNAVAILABLE
        else -> SecretStoreException.Kind.FAILED
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ComponentActivity) front = activity
    }

    override fun onActivityStopped(activity: Activity) {
        if (front === activity) front = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
