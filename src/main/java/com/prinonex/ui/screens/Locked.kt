/*
 * The locked phase: the account's lock screen, unlocked with the master password or, where it was
 * set up, with biometrics. It says why the vault locked, offers the other accounts on this device,
 * adding one, removing this one from the device, and recovery when the password is forgotten.
 */
package com.prinonex.ui.screens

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
import com.prinonex.model.AppModel
import com.prinonex.model.SecretStoreException
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.Prinonex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The lock screen of the account in use; "Forgot?" opens recovery for that account over it. */
@Composable
fun LockedFlow() {
    val model = LocalAppModel.current
    val account = model.account ?: return
    var recovering by remember { mutableStateOf(false) }
    if (recovering) {
        RecoverAccountScreen(account.email, account.serverUrl, true) { recovering = false }
    } else {
        LockedScreen(model) { recovering = true }
    }
}

@Composable
private fun LockedScreen(model: AppModel, onForgot: () -> Unit) {
    val account = model.account ?: return
    val scope = rememberCoroutineScope()
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    var removing by remember { mutableStateOf(false) }
    val sensor = model.biometrics?.takeIf { model.biometricsEnabled }

    fun unlock() {
        if (password.isEmpty() || busy) return
        error = null; busy = true
        scope.launch {
            try {
                model.unlock(password)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                error = e.userMessage
            }
            busy = false
        }
    }

    // A cancelled prompt that the screen raised by itself says nothing; one the person asked for
    // says why it did not unlock.
    fun unlockWithBiometrics(asked: Boolean) {
        if (busy) return
        error = null; busy = true
        scope.launch {
            try {
                model.unlockWithBiometrics()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (asked || (e as? SecretStoreException)?.kind != SecretStoreException.Kind.CANCELLED) {
                    error = e.userMessage
                }
            }
            busy = false
        }
    }

    // The sensor is offered once as the screen opens.
    LaunchedEffect(account.id) {
        if (sensor != null) unlockWithBiometrics(false)
    }

    FormScreen(
        title = if (account.isLocal) "This device only" else account.email,
        subtitle = model.lockReason ?: "Prinonex is locked.",
        error = error,
        onBack = null,
        fields = {
            FormField(
                "Master password", password, { password = it },
                kind = FieldKind.PASSWORD, onDone = { unlock() },
            )
        },
        actions = {
            WorkButton("Unlock", busy, { unlock() }, busyLabel = "Unlocking…", enabled = password.isNotEmpty())
            if (sensor != null) {
                SecondaryButton("Unlock with ${sensor.name}", { unlockWithBiometrics(true) }, enabled = !busy)
            }
            // A vault kept on this device only has no server to recover through.
            if (!account.isLocal) {
                QuietButton("Forgot your master password?", onForgot, Modifier.align(Alignment.CenterHorizontally))
            }
            if (model.otherAccounts.isNotEmpty()) {
                Section(title = "Other accounts") {
                    model.otherAccounts.forEach { other ->
                        CardRow(
                            other.email,
                            sub = if (other.isLocal) "This device only" else other.serverUrl,
                            chevron = true,
                            onClick = { model.switchAccount(other.id) },
                        )
                    }
                }
            }
            QuietButton("Add an account", AddAccountAction(model), Modifier.align(Alignment.CenterHorizontally))
            QuietButton(
                "Remove this account from this device", { removing = true },
                Modifier.align(Alignment.CenterHorizontally), tint = Prinonex.colors.danger,
            )
        },
    )

    if (removing) {
        RemoveAccountDialog(
            onRemove = {
                removing = false
                scope.launch {
                    try {
                        removeAppFromDevice(model)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        error = e.userMessage
                    }
                }
            },
            onDismiss = { removing = false },
        )
    }
}

/** Asks before the account in use leaves this device; its texts are the locked screen's own. */
@Composable
private fun RemoveAccountDialog(onRemove: () -> Unit, onDismiss: () -> Unit) {
    val colors = Prinonex.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Remove this account from this device?") },
        text = {
            Text(
                "Changes that haven't synced are lost, and you'll need your Secret Key to log in again. " +
                    "Your account and your other devices stay as they are."
            )
        },
        confirmButton = {
            TextButton(onRemove) { Text("Remove", color = colors.danger) }
        },
        dismissButton = {
            TextButton(onDismiss) { Text("Cancel") }
        },
        containerColor = colors.card,
        titleContentColor = colors.text,
        textContentColor = colors.textMuted,
    )
}

/** Muted small print under a form's actions. */
@Composable
internal fun SmallPrint(text: String) {
    Text(text, color = Prinonex.colors.textMuted, style = MaterialTheme.typography.bodySmall)
}
