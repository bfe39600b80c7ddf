/*
 * Sharing one vault: its members with their roles and trust, sharing it by e-mail through the
 * person form (with the fingerprint check), accepting or declining a vault shared with you,
 * removing a member, leaving, renaming, and the vault's legacy contacts with the inactivity check.
 * The actions are the fragments beside this file. The dialog texts are the lambdas of
 * ComposableSingletons$VaultSharingKt, so this file is named VaultSharingKt.kt: the Compose
 * compiler names its own singletons after the file, and the class Java reaches is VaultSharingKt.
 */
@file:JvmName("VaultSharingKt")

package com.prinonex.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinonex.core.LegacyOverview
import com.prinonex.core.LegacySummary
import com.prinonex.core.VaultMember
import com.prinonex.core.VaultSharing
import com.prinonex.model.userMessage
import com.prinonex.model.vaultSharing
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.Rows
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.Tone
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CancellationException

/** The dialog texts of the original build. */
private val texts get() = `ComposableSingletons$VaultSharingKt`.INSTANCE

/** The inactivity checks on offer, in months; null turns the check off. */
private val inactivityMonths = listOf(null, 3, 6, 12)

/** A member's trust as the row words it. */
private fun trustLabel(trust: String) = when (trust) {
    "verified" -> "Verified"
    "changed" -> "Fingerprint changed"
    else -> "Not verified"
}

/** A legacy contact's state as the row words it. */
private fun LegacySummary.state() = when {
    // The checks run in this order, so a contact whose vault was released reads "Has the vault"
    // even if requestedAt is set too. With neither time set, the contact has not asked yet.
    releasedAt != null -> "Has the vault"
    requestedAt != null -> "Asked for it; it reaches them after $waitDays days"
    else -> "Waits $waitDays days after asking"
}

/** The legacy contact as the deny fragment takes it: a member with their account id and e-mail. */
private fun LegacySummary.asMember() = VaultMember(accountId, email, "legacy", "", "", left = false, you = false)

/**
 * One member of [sharing]: e-mail, role and trust; its menu verifies them, changes their role,
 * leaves vault [vaultId] ([vaultName]) to them or removes them. [manage] is true when you own the
 * vault; [onTrust] and [onRemove] run the trust action and open the remove dialog.
 */
@Composable
fun MemberRow(
    sharing: VaultSharing,
    member: VaultMember,
    vaultId: String,
    vaultName: String,
    manage: Boolean,
    onTrust: () -> Unit,
    onRemove: () -> Unit,
) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    val colors = Prinonex.colors
    var menu by remember { mutableStateOf(false) }
    // The row's second line joins up to three parts with a middle dot. These are the role's label
    // from shareRoles (or the raw role if no pair matches), "Left" for a member who left, and the
    // trust words unless the row is you. A departed, unverified member reads "<label> · Left · Not
    // verified"; trustLabel gives "Not verified" for any trust other than "verified" or "changed".
    val parts = listOfNotNull(
        shareRoles.firstOrNull { it.first == member.role }?.second ?: member.role,
        if (member.left) "Left" else null,
        if (member.you) null else trustLabel(member.trust),
    )
    // Only other people can be verified. A "changed" fingerprint counts as not verified, so it is
    // offered the match item again.
    val canTrust = !member.you && member.trust != "verified"
    // Managing needs ownership of the vault, and it never reaches your own row or the owner's.
    val canManage = manage && !member.you && member.role != "owner"
    // A changed fingerprint shows the e-mail in the warning colour. trailing is null when neither
    // menu part applies, so the row then has no more button.
    CardRow(
        if (member.you) "${member.email} (you)" else member.email,
        sub = parts.joinToString(" \u00b7 "),
        icon = PrinonexIcons.INSTANCE.person,
        titleColor = if (member.trust == "changed") colors.warning else androidx.compose.ui.graphics.Color.Unspecified,
        trailing = if (canTrust || canManage) {
            {
                Box {
                    // The button opens the menu, and dismissing it closes the menu. Each item
                    // below sets menu to false first, so the menu is closed before its action
                    // runs.
                    IconAction(PrinonexIcons.INSTANCE.more, "More for ${member.email}", { menu = true })
                    DropdownMenu(menu, { menu = false }) {
                        if (canTrust) {
                            DropdownMenuItem({ Text("The fingerprints match") }, {
                                menu = false
                                onTrust()
                            })
                        }
                        if (canManage) {
                            // Offers every role in shareRoles except the member's current one.
                            // Picking one runs vaultSharingSetRole inside attempt, and the toast
                            // text names the member and the new label.
                            shareRoles.filter { it.first != member.role }.forEach { (role, label) ->
                                DropdownMenuItem({ Text(label) }, {
                                    menu = false
                                    attempt(scope, toasts, "${member.email}: $label") {
                                        vaultSharingSetRole(vault, vaultId, member, role)
                                    }
                                })
                            }
                            // Leaving the vault to a member appears only when the sharing allows
                            // legacy contacts. The wait it uses is the second entry of
                            // legacyWaits, as UInt.
                            if (sharing.canAddLegacy) {
                                DropdownMenuItem({ Text("Leave $vaultName to them") }, {
                                    menu = false
                                    attempt(scope, toasts, "Left $vaultName to ${member.email}") {
                                        addLegacyContactFromMember(vault, vaultId, member, legacyWaits[1].toUInt())
                                    }
                                })
                            }
                            // Remove does not act here; onRemove lets the screen open its
                            // confirmation dialog.
                            DropdownMenuItem({ Text("Remove", color = colors.danger) }, {
                                menu = false
                                onRemove()
                            })
                        }
                    }
                }
            }
        } else null,
    )
}

/** Sharing of the vault [id], named [name]. */
@Composable
fun VaultSharingScreen(id: String, name: String) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val colors = Prinonex.colors
    var sharing by remember { mutableStateOf<VaultSharing?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    val legacy = remember { mutableStateOf<LegacyOverview?>(null) }
    var removing by remember { mutableStateOf<VaultMember?>(null) }
    var leaving by remember { mutableStateOf(false) }
    var renaming by remember { mutableStateOf(false) }
    // A rename reaches the model's vault list, so the title follows it.
    val title = vault.vaults.firstOrNull { it.id == id }?.name ?: name
    // The edits that change the vault bump its version, so its sharing is read again after them.
    LaunchedEffect(vault.version) {
        try {
            // A successful read also clears an earlier error, so a message from a failed read goes
            // away once a later version reads fine.
            sharing = vault.vaultSharing(id)
            error = null
        } catch (e: Exception) {
            // Cancellation is rethrown, so a restarted or departed effect stops as coroutines
            // expect instead of showing as an error message.
            if (e is CancellationException) throw e
            error = e.userMessage
        }
        // Legacy contacts load after the sharing read, whether or not that read failed.
        loadLegacy(vault, legacy)
    }

    Screen(title, onBack = navigator::pop) { padding ->
        ScreenColumn(padding) {
            error?.let { Notice(it, tone = Tone.ERROR) }
            // Until the first read succeeds, nothing past the error notice is drawn.
            val current = sharing ?: return@ScreenColumn
            current.keyLogProblem?.let { Notice(it, tone = Tone.WARNING) }
            val owner = current.members.firstOrNull { it.role == "owner" }
            // Accept and Decline show only when the vault has an owner and your access is
            // "invited" or "keyChanged". The owner's fingerprint is shown so it can be compared
            // before accepting.
            if (owner != null && (current.access == "invited" || current.access == "keyChanged")) {
                Section(
                    title = "Shared with you",
                    hint = "Accept only if ${owner.email}'s fingerprint matches the one their app shows.",
                ) {
                    CardRow(owner.email, sub = "Fingerprint ${owner.fingerprint}", icon = PrinonexIcons.INSTANCE.person)
                    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        SecondaryButton("Decline", {
                            // Decline leaves the vault and then pops this screen. Both steps sit
                            // in one block, so if leaveVault throws, the pop never runs.
                            attempt(scope, toasts, "Declined $title") {
                                leaveVault(vault, id)
                                navigator.pop()
                            }
                        }, Modifier.weight(1f))
                        PrimaryButton("Accept", {
                            // Accept passes the owner, the same member whose fingerprint this
                            // section shows.
                            attempt(scope, toasts, "Accepted $title") { vaultSharingAccept(vault, id, owner) }
                        }, Modifier.weight(1f))
                    }
                }
            }
            // The section with your own fingerprint shows only when the sharing carries one.
            current.yourFingerprint?.let {
                Section(hint = "Read it to someone who shares a vault with you, so they can check it's you.") {
                    CardRow("Your fingerprint", sub = it, icon = PrinonexIcons.INSTANCE.key)
                }
            }
            Section(title = "Members") {
                Rows(current.members) { member ->
                    MemberRow(current, member, id, title, current.role == "owner", {
                        attempt(scope, toasts, "Verified ${member.email}") { vaultSharingTrust(vault, member) }
                    }, { removing = member })
                }
            }
            // Shows either the share form or, when sharing is not allowed, the reason if there is
            // one.
            if (current.canShare) {
                Section(title = "Share with someone") { PersonForm(PersonKind.SHARE, id, title) }
            } else {
                current.cantShareReason?.let { Notice(it) }
            }
            if (current.canAddLegacy) {
                // The legacy overview spans all vaults, so only this vault's contacts are listed.
                // Before the overview loads, the list is empty.
                val contacts = legacy.value?.contacts.orEmpty().filter { it.vaultId == id }
                Section(title = "Legacy contacts", hint = "They can ask for this vault if something happens to you. You can say no while they wait.") {
                    Rows(contacts) { contact ->
                        val waiting = contact.requestedAt != null && contact.releasedAt == null
                        CardRow(contact.email, sub = contact.state(), icon = PrinonexIcons.INSTANCE.person, trailing = if (waiting) {
                            {
                                QuietButton("Say no", {
                                    attempt(scope, toasts, "Said no to ${contact.email}") {
                                        // The deny call takes a member, so asMember wraps the
                                        // contact with its account id and e-mail; the legacy
                                        // holder is passed along too.
                                        vaultSharingDenyLegacy(vault, id, contact.asMember(), legacy)
                                    }
                                }, tint = colors.danger)
                            }
                        } else null)
                    }
                    PersonForm(PersonKind.LEGACY, id, title)
                }
                Section(
                    title = "Inactivity check",
                    hint = "When you haven't opened the app for this long, your legacy contacts' requests no longer wait for you.",
                ) {
                    // The stored months become an Int so they compare with the options. A null
                    // value selects Off, because the Off option is null too.
                    val chosen = legacy.value?.inactivityMonths?.toInt()
                    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(16.dp)) {
                        inactivityMonths.forEachIndexed { index, months ->
                            SegmentedButton(
                                selected = chosen == months,
                                onClick = {
                                    attempt(scope, toasts) {
                                        // Off clears the check and then reloads the legacy
                                        // overview in two calls. A month count instead goes as
                                        // UInt to applyInactivityAndLoadLegacy, together with the
                                        // same holder.
                                        if (months == null) {
                                            vault.setInactivityCheck(null)
                                            loadLegacy(vault, legacy)
                                        } else {
                                            applyInactivityAndLoadLegacy(vault, months.toUInt(), legacy)
                                        }
                                    }
                                },
                                shape = SegmentedButtonDefaults.itemShape(index, inactivityMonths.size),
                            ) { Text(months?.let { "$it months" } ?: "Off") }
                        }
                    }
                }
            }
            Section {
                // Owners see Rename and everyone else sees Leave, so only one of the two rows
                // shows at a time.
                if (current.role == "owner") CardRow("Rename vault", icon = PrinonexIcons.INSTANCE.edit, onClick = { renaming = true })
                if (current.role != "owner") CardRow("Leave this vault", titleColor = colors.danger, onClick = { leaving = true })
            }
        }
    }

    // The dialogs sit outside Screen, over the whole page. removing holds the member to remove,
    // and dismissing clears it.
    removing?.let { member ->
        ConfirmDialog(
            title = { Text("Remove ${member.email}?") },
            text = { Text("The vault gets a new key, so nothing added from now on reaches them.") },
            action = "Remove",
            cancel = { texts.`getLambda$_1123797445$app`()(this, currentComposer, 0) },
            onDismiss = { removing = null },
        ) {
            // The remove runs inside attempt, and its toast names the member.
            attempt(scope, toasts, "Removed ${member.email}") { removeVaultMember(vault, id, member) }
        }
    }
    if (leaving) {
        ConfirmDialog(
            title = { Text("Leave $title?") },
            text = { Text("It goes from your devices.") },
            action = "Leave",
            cancel = { texts.`getLambda$994488871$app`()(this, currentComposer, 0) },
            onDismiss = { leaving = false },
        ) {
            // As with Decline, the screen pops only after vaultSharingLeave returns without
            // throwing.
            attempt(scope, toasts, "You left $title") {
                vaultSharingLeave(vault, id)
                navigator.pop()
            }
        }
    }
    if (renaming) {
        // This state is made when the dialog enters composition, so each opening starts from the
        // current title. It is forgotten once renaming goes false.
        var chosen by remember { mutableStateOf(title) }
        AlertDialog(
            onDismissRequest = { renaming = false },
            confirmButton = {
                TextButton({
                    // The dialog closes before the rename runs. The name is trimmed, and the
                    // button stays disabled while the name is blank, so a blank name never reaches
                    // vaultSharingRename.
                    renaming = false
                    attempt(scope, toasts, "Renamed") { vaultSharingRename(vault, id, chosen.trim()) }
                }, enabled = chosen.isNotBlank()) { texts.`getLambda$12632334$app`()(this, currentComposer, 0) }
            },
            dismissButton = { TextButton({ renaming = false }) { texts.`getLambda$_1269539952$app`()(this, currentComposer, 0) } },
            title = { texts.`getLambda$_1428526507$app`()(currentComposer, 0) },
            text = {
                OutlinedTextField(
                    chosen,
                    { chosen = it },
                    label = { texts.`getLambda$893606832$app`()(currentComposer, 0) },
                    singleLine = true,
                )
            },
        )
    }
}
