/*
 * Getting back into an account whose master password is forgotten: with the recovery code and a
 * code e-mailed by the server, or, in a family, with the family organiser's approval. Once the new
 * password is set, RecoveredScreen shows the Emergency Kit until the person has saved it.
 */
package com.prinonex.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.prinonex.model.EmergencyKit
import com.prinonex.model.PendingFamilyRecovery
import com.prinonex.model.PendingRecovery
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.components.FieldHint
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RegionPicker
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.components.firstRegionServer
import com.prinonex.ui.theme.JetBrainsMono
import com.prinonex.ui.theme.Prinonex
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Recovers the account at [email] on [server]. From the lock screen ([fromLocked]) the account is
 * fixed; from the log-in form both can still be changed.
 */
@Composable
fun RecoverAccountScreen(email: String, server: String, fromLocked: Boolean, onBack: () -> Unit) {
    // The app model is handed to each recovery action below; this screen keeps only form state
    // itself.
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()

    // With no server given, as from an empty log-in form, the first region's server is used. From
    // the lock screen the account's own server URL comes in.
    val serverUrl = remember { mutableStateOf(server.ifEmpty { firstRegionServer() }) }
    // The address starts at the given e-mail. Only the log-in path shows it as an editable field;
    // from the lock screen it is plain text.
    val address = remember { mutableStateOf(email) }
    // This holds the recovery-code path under way. A non-null value here moves the form to its
    // code-and-password step.
    val recovery = remember { mutableStateOf<PendingRecovery?>(null) }
    // This holds the family path under way. When both this and the recovery-code state are null,
    // the form shows its first step.
    val family = remember { mutableStateOf<PendingFamilyRecovery?>(null) }
    // Splits the family path in two. It stays false until the e-mail code is accepted, then the
    // form asks for the new password.
    val familyConfirmed = remember { mutableStateOf(false) }
    // Both paths use this one field for the code from the e-mail.
    val emailCode = remember { mutableStateOf("") }
    val recoveryCode = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    // The running wait for the organiser's approval, or null. While it is set, Ask my organiser
    // shows as busy and the waiting notice appears.
    val waiting = remember { mutableStateOf<Job?>(null) }
    // Guards step so only one step runs at a time. The organiser wait is tracked by waiting
    // instead.
    var busy by remember { mutableStateOf(false) }

    // Leaving the screen stops waiting for the organiser.
    DisposableEffect(Unit) { WaitingJobDisposer(waiting) }

    // Runs one step; its failure becomes the error notice.
    fun step(work: suspend () -> Unit) {
        // A tap while a step runs is ignored, not queued.
        if (busy) return
        // The old error is cleared first, so a notice always belongs to the latest step.
        error.value = null; busy = true
        scope.launch {
            try {
                work()
            } catch (e: Exception) {
                // Any failure of the step shows as its userMessage.
                error.value = e.userMessage
            }
            // This runs after success and after a caught failure alike, so the buttons come back
            // either way.
            busy = false
        }
    }

    // The new password follows the same rules as a new account's.
    fun passwordProblem(): String? = when {
        // The length is checked before the match. So "abc" confirmed as "abd" reports the length
        // rule, not the mismatch.
        password.value.length < MINIMUM_PASSWORD_LENGTH ->
            "Use at least $MINIMUM_PASSWORD_LENGTH characters for your master password."
        password.value != confirm.value -> "The two passwords don't match."
        else -> null
    }

    // Both states are read once per composition. The fields and actions below check pending before
    // asking, so the recovery-code path wins if both are set.
    val pending = recovery.value
    val asking = family.value
    // The Start over buttons of all three later phases share this one action, built from the same
    // states the startOver function resets.
    val startOver = startOverAction(waiting, error, recovery, family, familyConfirmed, emailCode)

    FormScreen(
        title = "Recover your account",
        subtitle = when {
            // The subtitle follows the path under way: the family path first, then the code path,
            // else the choice between them.
            asking != null -> "Your family organiser can let you back in. No one sees your vault."
            // The address named is the one the pending recovery carries, the account the code went
            // to.
            pending != null -> "We e-mailed a code to ${pending.account.email}."
            else -> "Set a new master password with your recovery code, or ask your family organiser."
        },
        error = error.value,
        onBack = onBack,
        backLabel = if (fromLocked) "Cancel" else "Back",
        fields = {
            when {
                // On the recovery-code path the e-mail code, the recovery code and the new
                // password are all entered on one form.
                pending != null -> {
                    FormField("Code from the e-mail", emailCode.value, { emailCode.value = it }, kind = FieldKind.NUMBER)
                    FormField("Recovery code", recoveryCode.value, { recoveryCode.value = it }, kind = FieldKind.SECRET_KEY)
                    NewPasswordFields(password, confirm)
                }
                // The first family step asks only for the e-mailed code.
                asking != null && !familyConfirmed.value -> {
                    FormField("Code from the e-mail", emailCode.value, { emailCode.value = it }, kind = FieldKind.NUMBER)
                }
                // Once the code is accepted, the family code is shown to read to the organiser,
                // with the new password fields.
                asking != null -> {
                    FamilyCode(asking.code)
                    NewPasswordFields(password, confirm)
                    if (waiting.value != null) {
                        Notice("Waiting for your family organiser to approve…")
                    }
                }
                // From the lock screen the account is fixed, so neither the address nor the server
                // can change.
                fromLocked -> {
                    Text(address.value, color = Prinonex.colors.text, style = MaterialTheme.typography.bodyLarge)
                }
                else -> {
                    RegionPicker(value = serverUrl.value, onChange = { serverUrl.value = it })
                    FormField("Email", address.value, { address.value = it }, placeholder = "you@example.com", kind = FieldKind.EMAIL)
                }
            }
        },
        actions = {
            when {
                pending != null -> {
                    // This only enables the button once all four fields hold something. The
                    // password rules are checked when it is tapped.
                    val ready = emailCode.value.isNotEmpty() && recoveryCode.value.isNotEmpty() &&
                        password.value.isNotEmpty() && confirm.value.isNotEmpty()
                    WorkButton("Set new password", busy, {
                        // A password problem is shown without starting a step, so busy never turns
                        // on for it.
                        val problem = passwordProblem()
                        if (problem != null) error.value = problem
                        else step { finishRecoveryAction(model, pending, emailCode, recoveryCode, password) }
                    }, busyLabel = "Recovering…", enabled = ready)
                    QuietButton("Start over", startOver, Modifier.align(Alignment.CenterHorizontally))
                }
                asking != null && !familyConfirmed.value -> {
                    WorkButton("Continue", busy, {
                        // The action receives familyConfirmed, the state that moves the form to
                        // its second family step.
                        step { confirmFamilyRecoveryAction(model, asking, emailCode, familyConfirmed) }
                    }, busyLabel = "Checking…", enabled = emailCode.value.isNotEmpty())
                    QuietButton("Start over", startOver, Modifier.align(Alignment.CenterHorizontally))
                }
                asking != null -> {
                    val ready = password.value.isNotEmpty() && confirm.value.isNotEmpty()
                    // This button's busy look follows the wait job, not busy, so it stays
                    // "Waiting…" for as long as the organiser has not answered.
                    WorkButton("Ask my organiser", waiting.value != null, {
                        val problem = passwordProblem()
                        if (problem != null) {
                            error.value = problem
                        } else if (waiting.value == null) {
                            error.value = null
                            // The job is kept so Start over and leaving the screen can cancel it.
                            waiting.value = scope.launch {
                                // The password is read when the wait starts. The error and waiting
                                // states go along so the action can report through them.
                                finishFamilyRecoveryAction(model, asking, password.value, error, waiting)
                            }
                        }
                    }, busyLabel = "Waiting…", enabled = ready)
                    QuietButton("Start over", startOver, Modifier.align(Alignment.CenterHorizontally))
                }
                else -> {
                    // Both first-step buttons need an address and a server.
                    val ready = address.value.isNotEmpty() && serverUrl.value.isNotEmpty()
                    WorkButton("Use my recovery code", busy, {
                        // startRecoveryAction receives the recovery state, which moves the form to
                        // the code step.
                        step { startRecoveryAction(model, serverUrl, address, recovery) }
                    }, busyLabel = "Sending a code…", enabled = ready)
                    // This button has no busy label, so it is simply disabled while any step runs.
                    QuietButton("Ask my family organiser", {
                        step { startFamilyRecoveryAction(model, emailCode, familyConfirmed, serverUrl, address, family) }
                    }, Modifier.align(Alignment.CenterHorizontally), enabled = ready && !busy)
                }
            }
        },
    )
}

@Composable
private fun NewPasswordFields(password: MutableState<String>, confirm: MutableState<String>) {
    FormField("New master password", password.value, { password.value = it }, kind = FieldKind.NEW_PASSWORD)
    // The hint quotes the same constant that passwordProblem enforces, so the two always agree.
    FieldHint("At least $MINIMUM_PASSWORD_LENGTH characters.")
    FormField("Confirm new master password", confirm.value, { confirm.value = it }, kind = FieldKind.NEW_PASSWORD)
}

/** The code the organiser sees with the request, to check it comes from this device. */
@Composable
private fun FamilyCode(code: String) {
    // The code is set apart in a monospaced headline so it can be read aloud character by
    // character.
    Notice("Tell your family organiser this code, so they know the request is yours:")
    Text(
        code,
        color = Prinonex.colors.text,
        fontFamily = JetBrainsMono,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.headlineSmall,
    )
}

/**
 * Forgets the recovery under way so the first step shows again: the organiser wait is cancelled
 * and the codes and error are cleared.
 */
fun startOver(
    waiting: MutableState<Job?>,
    error: MutableState<String?>,
    recovery: MutableState<PendingRecovery?>,
    family: MutableState<PendingFamilyRecovery?>,
    familyConfirmed: MutableState<Boolean>,
    emailCode: MutableState<String>,
) {
    // The job is cancelled before it is dropped. Clearing it first would leave the wait running
    // unreachable, and the null lets Ask my organiser start again.
    waiting.value?.cancel()
    waiting.value = null
    error.value = null
    // With both pending states null, the form is back at its first step. The recovery code and the
    // typed passwords are kept.
    recovery.value = null
    family.value = null
    familyConfirmed.value = false
    emailCode.value = ""
}

/** Shown once an account is recovered: its new Emergency Kit, until the person has saved it. */
@Composable
fun RecoveredScreen(kit: EmergencyKit) {
    // The model receives the Continue action once the kit is saved.
    val model = LocalAppModel.current
    // Continue stays disabled until the person ticks that the kit is saved; the state starts false
    // on every visit.
    var saved by remember { mutableStateOf(false) }
    // The subtitle mentions a new recovery code only when the kit holds one.
    FormScreen(
        title = "You're back in",
        subtitle = "Your master password is changed. Save your new Emergency Kit: it holds your Secret Key" +
            if (kit.recoveryCode != null) " and your new recovery code." else ".",
        error = null,
        onBack = null,
        fields = {
            EmergencyKitCard(kit)
            CheckRow("I've saved my Emergency Kit somewhere safe.", saved, { saved = it })
        },
        actions = {
            PrimaryButton("Continue", recoveredKitSavedAction(model), enabled = saved)
        },
    )
}
