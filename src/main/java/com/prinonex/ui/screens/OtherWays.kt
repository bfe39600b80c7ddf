/*
 * Suspend helpers that approve or deny a waiting device through the vault model, reporting
 * approval failures via Compose state.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.WaitingDevice
import com.prinonex.model.VaultModel
import com.prinonex.model.getUserMessage

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prinonex.model.AppModel
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.FieldHint
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.RegionPicker
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.components.firstRegionServer
import com.prinonex.ui.theme.JetBrainsMono
import com.prinonex.ui.theme.Prinonex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun waitingDeviceApprove(vault: VaultModel, device: WaitingDevice, code: MutableState<String>, error: MutableState<String?>, isBusy: MutableState<Boolean>) {
    try {
        vault.approveDevice(device.id, code.value)
    } catch (e: Exception) {
        error.value = e.getUserMessage()
    }
    // Runs after success or a caught failure, so the busy flag always clears.
    isBusy.value = false
}

suspend fun waitingDeviceDeny(vault: VaultModel, device: WaitingDevice) {
    // A failure, cancellation included, reaches the caller.
    vault.denyDevice(device.id)
}

// ---- Log in with a device that's logged in -----------------------------------

/**
 * Logs this device in by a request that a device already logged in lets in: the first step sends
 * the request and shows its code, the second confirms the code e-mailed to the person and waits
 * for the other device. Leaving the screen stops a request that is still waiting.
 */
@Composable
fun DeviceLogInScreen(back: () -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    val server = remember { mutableStateOf(firstRegionServer()) }
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val emailCode = remember { mutableStateOf("") }
    val waiting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }

    DisposableEffect(Unit) { DeviceLogInStopOnDispose(model, waiting) }
    val submit = DeviceLogInButtonSubmit(scope, isBusy, error, model, code, server, email, emailCode, waiting)
    val fieldSubmit = DeviceLogInFieldSubmit(scope, isBusy, error, model, code, server, email, emailCode, waiting)
    val started = code.value.isNotEmpty()

    FormScreen(
        title = "Log in with another device",
        subtitle = if (!started) {
            "A device where you're logged in to Prinonex lets this one in. No password or Secret Key to type."
        } else {
            "On your other device, open Prinonex and type this code to let this device in."
        },
        error = error.value,
        onBack = back,
        fields = {
            if (!started) {
                RegionPicker(value = server.value, onChange = { server.value = it })
                FormField("Email", email.value, { email.value = it }, placeholder = "you@example.com", kind = FieldKind.EMAIL)
            } else {
                Text(
                    code.value,
                    color = Prinonex.colors.text,
                    fontFamily = JetBrainsMono,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Column {
                    FormField(
                        "Code from the e-mail", emailCode.value, { emailCode.value = it },
                        kind = FieldKind.NUMBER, onDone = { fieldSubmit() },
                    )
                    FieldHint("We e-mailed it to ${email.value.trim()}.")
                }
            }
        },
        actions = {
            if (!started) {
                WorkButton("Ask my other device", isBusy.value, { submit() }, busyLabel = "Asking…",
                    enabled = email.value.isNotEmpty() && server.value.isNotEmpty())
            } else {
                WorkButton("Log in", isBusy.value, { submit() }, busyLabel = "Waiting for your other device…",
                    enabled = emailCode.value.isNotEmpty())
            }
        },
    )
}

/**
 * The device log-in step for the form's state: with no code yet it sends the request and shows
 * its code; then it confirms the e-mailed code and waits until the other device lets this one in.
 */
fun deviceLogInSubmit(
    scope: CoroutineScope,
    isBusy: MutableState<Boolean>,
    error: MutableState<String?>,
    model: AppModel,
    code: MutableState<String>,
    server: MutableState<String>,
    email: MutableState<String>,
    emailCode: MutableState<String>,
    waiting: MutableState<Boolean>,
) {
    attemptOnForm(scope, isBusy, error) {
        if (code.value.isEmpty()) {
            code.value = model.startDeviceLogIn(server.value, email.value)
            waiting.value = true
        } else {
            model.confirmDeviceLogIn(emailCode.value.trim())
            model.finishDeviceLogIn()
            waiting.value = false
        }
    }
}

// ---- Key connector -----------------------------------------------------------

/** Logs in with the key the organization's key connector holds in place of the master password. */
@Composable
fun ConnectorLogInScreen(back: () -> Unit) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    val server = remember { mutableStateOf(firstRegionServer()) }
    val email = remember { mutableStateOf("") }
    val connector = remember { mutableStateOf("") }
    val secretKey = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }

    val canSubmit = server.value.isNotEmpty() && email.value.isNotEmpty() &&
        connector.value.isNotEmpty() && secretKey.value.isNotEmpty()
    val submit = ConnectorLogInSubmit(canSubmit, scope, isBusy, error, model, server, email, connector, secretKey)

    FormScreen(
        title = "Sign in with your organization",
        subtitle = "Your organization's key connector holds the key to your vault, so you sign in with your organization in place of a master password.",
        error = error.value,
        onBack = back,
        fields = {
            RegionPicker(value = server.value, onChange = { server.value = it })
            FormField("Email", email.value, { email.value = it }, placeholder = "you@example.com", kind = FieldKind.EMAIL)
            Column {
                FormField("Key connector", connector.value, { connector.value = it }, placeholder = "https://", kind = FieldKind.URL)
                FieldHint("Your organization's administrator gives you its address.")
            }
            FormField(
                "Secret Key", secretKey.value, { secretKey.value = it }, placeholder = "NP1-…",
                kind = FieldKind.SECRET_KEY, onDone = { submit() },
            )
        },
        actions = {
            WorkButton("Sign in", isBusy.value, { submit() }, busyLabel = "Signing in…", enabled = canSubmit)
        },
    )
}

/** Logs in through the key connector with the form's values, its failure shown on the form. */
fun connectorLogInSubmit(
    canSubmit: Boolean,
    scope: CoroutineScope,
    isBusy: MutableState<Boolean>,
    error: MutableState<String?>,
    model: AppModel,
    server: MutableState<String>,
    email: MutableState<String>,
    connector: MutableState<String>,
    secretKey: MutableState<String>,
) {
    if (!canSubmit) return
    attemptOnForm(scope, isBusy, error) { model.logInWithConnector(server.value, email.value, connector.value, secretKey.value) }
}

// ---- A vault that syncs through a folder -------------------------------------

/**
 * Opens, as this device's vault, one that syncs through a folder (a cloud drive's folder, say):
 * the folder is picked with the system's folder picker, and Prinonex keeps its permission to it.
 * Like any vault kept only on devices, it needs a licence.
 */
@Composable
fun FolderOpenScreen(back: () -> Unit) {
    val model = LocalAppModel.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val password = remember { mutableStateOf("") }
    val secretKey = remember { mutableStateOf("") }
    val license = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }

    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
        model.pickerClosed()
        if (uri != null) {
            // The vault goes on syncing through the folder after restarts, so the grant is kept.
            try {
                context.contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            } catch (e: SecurityException) {
                error.value = "Prinonex can't keep access to that folder. Choose another."
                return@rememberLauncherForActivityResult
            }
            error.value = null
            isBusy.value = true
            val open = FolderOpenPickAction(model, uri, password, secretKey, license, error, isBusy)
            scope.launch { open() }
        }
    }
    val canSubmit = password.value.isNotEmpty() && secretKey.value.isNotEmpty() && license.value.isNotEmpty()

    FormScreen(
        title = "Open a vault from a folder",
        subtitle = "Pick the folder your other devices sync this vault through. It stays encrypted there.",
        error = error.value,
        onBack = back,
        fields = {
            FormField("Master password", password.value, { password.value = it }, kind = FieldKind.PASSWORD)
            FormField("Secret Key", secretKey.value, { secretKey.value = it }, placeholder = "NP1-…", kind = FieldKind.SECRET_KEY)
            Column {
                FormField(
                    "License", license.value, { license.value = it },
                    placeholder = "-----BEGIN PRINONEX LICENSE-----", kind = FieldKind.PASTED,
                )
                FieldHint("Paste the whole license file you were sent: Prinonex checks it on this device.")
            }
        },
        actions = {
            WorkButton("Choose the folder", isBusy.value, {
                model.openingPicker()
                picker.launch(null)
            }, busyLabel = "Opening your vault…", enabled = canSubmit)
        },
    )
}

// ---- A new device asks to be let in ------------------------------------------

/**
 * Asks whether to let [device] in: it is let in with the code it shows, denied, or set aside
 * until the next time the vault opens.
 */
@Composable
fun WaitingDeviceDialog(device: WaitingDevice) {
    val vault = LocalVaultModel.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()
    val code = remember(device.id) { mutableStateOf("") }
    val error = remember(device.id) { mutableStateOf<String?>(null) }
    val isBusy = remember(device.id) { mutableStateOf(false) }
    val notNow = { vault.setAsideDevices.add(device.id); Unit }

    AlertDialog(
        onDismissRequest = notNow,
        title = { Text("A new device asks to be let in") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("If you're logging in on another device, type the code it shows. If not, deny it.")
                FormField("Code", code.value, { code.value = it }, kind = FieldKind.PLAIN)
                error.value?.let { Notice(it, tone = Tone.ERROR) }
            }
        },
        confirmButton = {
            TextButton(
                {
                    error.value = null
                    isBusy.value = true
                    scope.launch { waitingDeviceApprove(vault, device, code, error, isBusy) }
                },
                enabled = code.value.isNotEmpty() && !isBusy.value,
            ) { Text("Let it in") }
        },
        dismissButton = {
            Column(horizontalAlignment = Alignment.End) {
                TextButton({ attemptOnForm(scope, isBusy, error) { waitingDeviceDeny(vault, device) } }, enabled = !isBusy.value) {
                    Text("Deny", color = colors.danger)
                }
                TextButton(notNow) { Text("Not now") }
            }
        },
        containerColor = colors.card,
        titleContentColor = colors.text,
        textContentColor = colors.textMuted,
    )
}
