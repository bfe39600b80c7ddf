/*
 * The family: start one, invite people (the person form), join or decline an invitation, remove a
 * member, leave or end it, approve or deny a member's recovery request, and opt in to recovery
 * through the organiser. The actions are the fragments beside this file. The dialog texts are the
 * lambdas of ComposableSingletons$FamilyKt, so this file is named FamilyKt.kt: the Compose compiler
 * names its own singletons after the file, and the class Java reaches is FamilyKt.
 */
@file:JvmName("FamilyKt")

package com.prinonex.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.prinonex.core.FamilyMember
import com.prinonex.core.FamilyRequest
import com.prinonex.core.FamilyView
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.Rows
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SwitchRow
import com.prinonex.ui.components.Tone
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CancellationException

/** The dialog texts of the original build. */
private val texts get() = `ComposableSingletons$FamilyKt`.INSTANCE

/** The family screen. */
@Composable
fun FamilyScreen() {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val colors = Prinonex.colors
    val icons = PrinonexIcons.INSTANCE
    // view stays null until the first read succeeds, and while it is null the screen draws at most
    // the error notice, because the column returns early below.
    var view by remember { mutableStateOf<FamilyView?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // removing, approving, leaving and ending each control one dialog composed after the screen:
    // setting one shows its dialog, and its dismiss clears it again.
    var removing by remember { mutableStateOf<FamilyMember?>(null) }
    var approving by remember { mutableStateOf<FamilyRequest?>(null) }
    var leaving by remember { mutableStateOf(false) }
    var ending by remember { mutableStateOf(false) }
    // On success, reload replaces view and clears error. On failure it keeps the last view and
    // only sets error, so the previous family stays on screen under the notice. It is a suspend
    // lambda so the deny, approve and recovery actions can await it inside their attempt blocks.
    val reload: suspend () -> Unit = {
        try {
            view = vault.family()
            error = null
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled read, such as one cut off when the effect
            // restarts on a new version, is not shown as an error message.
            if (e is CancellationException) throw e
            error = e.userMessage
        }
    }
    // The edits that change the vault bump its version, so the family is read again after them.
    LaunchedEffect(vault.version) { reload() }

    Screen("Family", onBack = navigator::pop) { padding ->
        ScreenColumn(padding) {
            // The notice sits above whatever was last loaded, and only the next successful reload
            // clears it.
            error?.let { Notice(it, tone = Tone.ERROR) }
            val current = view ?: return@ScreenColumn
            // Invitations are listed before the family section, whether or not the person already
            // belongs to a family.
            if (current.invitations.isNotEmpty()) {
                Section(title = "Invitations", hint = "Join only if the fingerprint matches the one the organiser's app shows.") {
                    Rows(current.invitations) { invitation ->
                        CardRow(
                            invitation.organizerEmail,
                            sub = invitation.organizerFingerprint?.let { "Fingerprint $it" },
                            icon = icons.people,
                            trailing = {
                                QuietButton("Decline", {
                                    attempt(scope, toasts, "Declined") { declineFamilyInvitation(vault, invitation) }
                                }, tint = colors.textMuted)
                                QuietButton("Join", {
                                    // Join hands joinFamilyInvitation the same fingerprint value
                                    // the row displays, so the join receives what the person was
                                    // asked to compare.
                                    attempt(scope, toasts, "You're in the family") {
                                        joinFamilyInvitation(vault, invitation, invitation.organizerFingerprint.orEmpty())
                                    }
                                })
                            },
                        )
                    }
                }
            }
            val family = current.family
            // With no family, the screen offers only to start one and draws nothing further.
            if (family == null) {
                Section(hint = "A family shares the Family vault, and its organiser can help members back into their accounts.") {
                    CardRow("Start a family", icon = icons.plus, onClick = {
                        attempt(scope, toasts, "Family started") { startNewFamily(vault) }
                    })
                }
                return@ScreenColumn
            }
            // Only members who don't organise get the hint naming the organiser.
            Section(title = "Members", hint = if (family.youOrganize) null else "Organised by ${family.organizerEmail}") {
                Rows(family.members) { member ->
                    CardRow(
                        if (member.you) "${member.email} (you)" else member.email,
                        sub = when {
                            // The order of the cases matters: someone invited but not yet joined
                            // shows "Invited" even when their recovery flag is set. A joined
                            // member with recovery shows "Can be helped back in", and any other
                            // joined member shows "Member".
                            !member.joined -> "Invited"
                            member.recovery -> "Can be helped back in"
                            else -> "Member"
                        },
                        icon = icons.person,
                        trailing = if (family.youOrganize && !member.you) {
                            { QuietButton("Remove", { removing = member }, tint = colors.danger) }
                        } else null,
                    )
                }
            }
            // Organisers get the invite form and the pending recovery requests, and members get
            // the recovery switch instead, so each person sees exactly one of the two.
            if (family.youOrganize) {
                Section(title = "Invite someone") { PersonForm(PersonKind.FAMILY) }
                if (family.requests.isNotEmpty()) {
                    Section(title = "Asking for help", hint = "Approve only with the code they read you from their device.") {
                        Rows(family.requests) { request ->
                            CardRow(request.email, sub = "Wants back into their account", icon = icons.alert, trailing = {
                                QuietButton("Deny", {
                                    attempt(scope, toasts, "Denied") {
                                        denyFamilyRequest(vault, request)
                                        // Deny, approve and the recovery switch call reload
                                        // themselves. The invitation, start, remove, leave and end
                                        // actions do not, so their result reaches the screen only
                                        // when the vault version changes and re-runs the effect.
                                        reload()
                                    }
                                }, tint = colors.textMuted)
                                QuietButton("Approve", { approving = request })
                            })
                        }
                    }
                }
            } else {
                Section(hint = "If you lose your master password and Secret Key, ${family.organizerEmail} can help you back in.") {
                    // The switch shows yourRecovery from the last read. A tap does not flip it by
                    // itself; it moves only after setFamilyRecovery succeeds and reload brings
                    // back the new value.
                    SwitchRow("Recovery through the organiser", family.yourRecovery, { on ->
                        attempt(scope, toasts) {
                            setFamilyRecovery(vault, on)
                            reload()
                        }
                    })
                }
            }
            Section {
                // The organiser can only end the family and a member can only leave it, and both
                // choices open a confirmation rather than acting at once.
                if (family.youOrganize) {
                    CardRow("End the family", titleColor = colors.danger, onClick = { ending = true })
                } else {
                    CardRow("Leave the family", titleColor = colors.danger, onClick = { leaving = true })
                }
            }
        }
    }

    removing?.let { member ->
        ConfirmDialog(
            title = { Text("Remove ${member.email}?") },
            text = { texts.`getLambda$_110629732$app`()(currentComposer, 0) },
            action = "Remove",
            cancel = { texts.`getLambda$699144569$app`()(this, currentComposer, 0) },
            onDismiss = { removing = null },
        ) {
            // The member, and with it the email in the message, is the one captured when Remove
            // was tapped, even if view has been reloaded since.
            attempt(scope, toasts, "Removed ${member.email}") { removeFromFamily(vault, member) }
        }
    }
    // Leaving and ending are plain flags, since neither needs to carry a member or a request into
    // its dialog.
    if (leaving) {
        ConfirmDialog(
            title = { Text("Leave the family?") },
            text = { texts.`getLambda$_310391087$app`()(currentComposer, 0) },
            action = "Leave",
            cancel = { texts.`getLambda$780906263$app`()(this, currentComposer, 0) },
            onDismiss = { leaving = false },
        ) {
            attempt(scope, toasts, "You left the family") { leaveFamily(vault) }
        }
    }
    if (ending) {
        ConfirmDialog(
            title = { Text("End the family?") },
            text = { Text("Every member leaves it.") },
            action = "End",
            cancel = { texts.`getLambda$780906263$app`()(this, currentComposer, 0) },
            onDismiss = { ending = false },
        ) {
            attempt(scope, toasts, "The family has ended") { endFamily(vault) }
        }
    }
    // The approve dialog is shown while approving holds a request; code is remembered per request,
    // so opening it for a different request starts with a fresh field.
    approving?.let { request ->
        var code by remember(request) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { approving = null },
            confirmButton = {
                TextButton({
                    // approving is cleared before the work is started, so the dialog closes at
                    // once and cannot send the same approval a second time.
                    approving = null
                    attempt(scope, toasts, "Approved") {
                        // The code is trimmed before it is sent, and the button stays disabled
                        // while the field is blank. For example, "  " keeps Approve off, and "
                        // 4821 " is sent as "4821".
                        approveFamilyRequest(vault, request, code.trim())
                        reload()
                    }
                }, enabled = code.isNotBlank()) { Text("Approve") }
            },
            dismissButton = { TextButton({ approving = null }) { texts.`getLambda$780906263$app`()(this, currentComposer, 0) } },
            title = { Text("Help ${request.email} back in?") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("Call them, and type the code their app shows.")
                    // The code field uses the plain keyboard without masking.
                    FormField("Code", code, { code = it }, kind = FieldKind.PLAIN)
                }
            },
        )
    }
}
