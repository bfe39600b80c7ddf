/*
 * The organizations the account belongs to: each one's role, members, vaults and policies, the
 * invitations to join one, and leaving one (with its confirm). The dialog texts are the lambdas of
 * ComposableSingletons$OrganizationsKt, so this file is named OrganizationsKt.kt: the Compose
 * compiler names its own singletons after the file, and the class Java reaches is OrganizationsKt.
 */
@file:JvmName("OrganizationsKt")

package com.prinonex.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.prinonex.core.OrgPolicies
import com.prinonex.core.OrgSummary
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.EmptyState
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.Rows
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.Section
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons

/** The dialog texts of the original build. */
private val texts get() = `ComposableSingletons$OrganizationsKt`.INSTANCE

/** What an organization's policies ask of its members, one line each. */
private fun OrgPolicies.lines() = listOfNotNull(
    minPasswordScore?.let { "Passwords must score at least $it of 4" },
    lockMinutes?.let { "Locks after $it minutes away" },
    "Exporting is off".takeIf { noExport },
    "Its vaults stay on in Travel Mode".takeIf { safeForTravel },
    ssoIssuer?.let { "Sign-in goes through $it" },
    "New devices need an admin's approval".takeIf { adminApproval },
)

/** The organizations screen. */
@Composable
fun OrganizationsScreen() {
    // The vault model supplies everything this screen reads: the organizations, the pending
    // invitations and the vault list used to name each organization's vaults.
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val colors = Prinonex.colors
    val icons = PrinonexIcons.INSTANCE
    // The organization whose leave confirmation is open, or null when no dialog shows. Only the
    // Leave row sets it, and dismissing the dialog clears it.
    var leaving by remember { mutableStateOf<OrgSummary?>(null) }
    // The model reads the organizations and their invitations on each refresh.
    LaunchedEffect(Unit) { vault.refresh() }

    // Back pops this screen off the navigator; the screen has no other way out.
    Screen("Organizations", onBack = navigator::pop) { padding ->
        ScreenColumn(padding) {
            // The empty state needs both lists empty. An account with invitations but no
            // organizations sees the invitations and no empty state.
            if (vault.orgs.isEmpty() && vault.orgInvitations.isEmpty()) {
                EmptyState(icons.people, "No organizations", "When an organization invites you, you can join it here.")
            }
            if (vault.orgInvitations.isNotEmpty()) {
                Section(title = "Invitations", hint = "Join only if the fingerprint matches the one its admin gives you.") {
                    // Each invitation gets a Join button. It passes the shown fingerprint along
                    // with the id, so the join is made for the fingerprint the person compared
                    // against the hint above.
                    Rows(vault.orgInvitations) { invitation ->
                        CardRow(invitation.name, sub = "Fingerprint ${invitation.fingerprint}", icon = icons.people, trailing = {
                            QuietButton("Join", {
                                attempt(scope, toasts, "You joined ${invitation.name}") {
                                    vault.joinOrg(invitation.id, invitation.fingerprint)
                                }
                            })
                        })
                    }
                }
            }
            // Each organization adds its own run of sections in a fixed order: members, then
            // vaults, then policies, then the leave row.
            vault.orgs.forEach { org ->
                Section(title = org.name, hint = "Your role here: ${org.role}. Fingerprint ${org.fingerprint}") {
                    // The account's own row is marked "(you)". A member who hasn't joined yet
                    // shows "Invited" in place of a role.
                    Rows(org.members) { member ->
                        CardRow(
                            if (member.you) "${member.email} (you)" else member.email,
                            sub = if (member.joined) member.role else "Invited",
                            icon = icons.person,
                        )
                    }
                }
                // The organization lists vault ids. Each id becomes the name of the matching vault
                // in the model, or stays the raw id when none matches. For example, ids ["a", "b"]
                // with only "a" known as "Work" give ["Work", "b"].
                val vaults = org.vaults.map { id -> vault.vaults.firstOrNull { it.id == id }?.name ?: id }
                if (vaults.isNotEmpty()) {
                    Section(title = "Its vaults") { Rows(vaults) { CardRow(it, icon = icons.vault) } }
                }
                // Unset policies drop out of lines(). For example, minPasswordScore 3 with
                // noExport true gives "Passwords must score at least 3 of 4" and "Exporting is
                // off". When no policy is set the list is empty and the section below is skipped.
                val policies = org.policies.lines()
                if (policies.isNotEmpty()) {
                    Section(title = "Its policies") { Rows(policies) { CardRow(it, icon = icons.shield) } }
                }
                Section {
                    // Tapping this only opens the confirmation; nothing is left until its action
                    // runs.
                    CardRow("Leave ${org.name}", titleColor = colors.danger, onClick = { leaving = org })
                }
            }
        }
    }

    // The dialog uses the organization captured when its row was tapped, so its title and its
    // leave call always name the same one.
    leaving?.let { org ->
        ConfirmDialog(
            title = { Text("Leave ${org.name}?") },
            text = { texts.`getLambda$700378247$app`()(currentComposer, 0) },
            action = "Leave",
            cancel = { texts.`getLambda$2136052225$app`()(this, currentComposer, 0) },
            onDismiss = { leaving = null },
        ) {
            // The confirmed action calls leaveOrg with that organization's id through attempt,
            // along with a message naming it.
            attempt(scope, toasts, "You left ${org.name}") { vault.leaveOrg(org.id) }
        }
    }
}
