/*
 * The account hub and the screens it opens: the account and its settings (theme, auto-lock,
 * biometrics, lock now, Travel Mode, other accounts, removal from this device, vaults left to the
 * person), the vaults, the devices, the Secret Key, the recovery code with the Emergency Kit, the
 * master password, deleting the account and the sync folder. The actions are the fragments beside
 * this file; the helpers they call are at the end. The dialog texts are the lambdas of
 * ComposableSingletons$AccountKt, so this file is named AccountKt.kt: the Compose compiler names
 * its own singletons after the file, and the class Java reaches is AccountKt.
 */
@file:JvmName("AccountKt")

package com.prinonex.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.prinonex.core.DeviceSummary
import com.prinonex.core.LegacyOverview
import com.prinonex.core.LegacySummary
import com.prinonex.core.PlanSummary
import com.prinonex.core.Theme
import com.prinonex.core.VaultSummary
import com.prinonex.model.AppModel
import com.prinonex.model.AutoLock
import com.prinonex.model.EmergencyKit
import com.prinonex.model.Formatting
import com.prinonex.model.SyncState
import com.prinonex.model.VaultModel
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Rows
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.SecretText
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SwitchRow
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dialog texts of the original build. */
private val texts get() = `ComposableSingletons$AccountKt`.INSTANCE

/**
 * A getter rather than a stored value, so every use of icons reads PrinonexIcons.INSTANCE at that
 * moment and the file keeps no reference of its own.
 */
private val icons get() = PrinonexIcons.INSTANCE

// ---- The account hub -------------------------------------------------------------------------

/** The account tab: who is signed in, the settings, and a row for each screen about the account. */
@Composable
fun AccountScreen() {
    // The two models, the navigator and the toasts come from composition locals, so this screen
    // only works under providers that set all four.
    val app = LocalAppModel.current
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    val colors = Prinonex.colors
    // A null account still draws the hub: the first row then shows an empty title instead of an
    // email.
    val account = app.account
    // isLocal decides which sections exist below: a local account gets the sync folder row, while
    // a server account gets Travel Mode, devices, trusted contacts and sharing.
    val local = app.isLocal
    // Set by the "Remove from this device" row and read at the end of this function, where it
    // opens the confirm dialog.
    var removing by remember { mutableStateOf(false) }
    // Set by the Travel Mode row; a true value shows the confirmation dialog near the end of this
    // function instead of starting Travel Mode at once.
    var askingTravel by remember { mutableStateOf(false) }
    // Kept as a MutableState object, not a delegated var, because loadLegacy and each LeftToMeRow
    // are handed the state itself and write into it.
    val leftToMe = remember { mutableStateOf<LegacyOverview?>(null) }
    // Null until the first plan read succeeds, and the plan row stays hidden while it is null.
    var plan by remember { mutableStateOf<PlanSummary?>(null) }

    // Read again whenever the vault changes; a failed read keeps what was shown.
    LaunchedEffect(vault.version) {
        // loadLegacy only assigns on success, so a failed read after a vault change leaves the
        // last "Left to you" list on screen.
        loadLegacy(vault, leftToMe)
        // A failing plan() is swallowed here, and plan keeps its previous value, which may still
        // be null.
        runCatching { vault.plan() }.onSuccess { plan = it }
    }

    // No onBack is passed, so the account tab has no back action in its top bar.
    Screen("Account") { padding ->
        ScreenColumn(padding, Modifier.verticalScroll(rememberScrollState())) {
            Section {
                // For a local account the subtitle is a fixed phrase; otherwise it is the server
                // URL, which is null when there is no account.
                CardRow(
                    account?.email ?: "",
                    sub = if (local) "This device only" else account?.serverUrl,
                    icon = icons.person,
                )
                // The plan row, and the divider that goes with it, appear only once a plan has
                // been read.
                plan?.let {
                    RowDivider()
                    CardRow(it.name, sub = it.summary, icon = icons.badge)
                }
                RowDivider()
                // Its subtitle comes from syncText, so it is hidden while sync is Idle and shows
                // the failure message itself when the last sync failed.
                CardRow(
                    "Sync now",
                    sub = syncText(vault.sync),
                    icon = icons.sync,
                    // The toast says how the sync ended, as the row's own text does.
                    onClick = {
                        attempt(scope, toasts) {
                            // The sync state is read only after syncVault returns, so the toast
                            // describes how this sync ended rather than the state before the tap.
                            syncVault(vault)
                            // Only Synced gets the check icon, and every other state gets the
                            // alert icon. For example, Failed("timeout") toasts "timeout" with the
                            // alert icon, and Idle yields null, so no toast is shown.
                            syncText(vault.sync)?.let { toasts.show(it, if (vault.sync is SyncState.Synced) icons.check else icons.alert) }
                        }
                    },
                )
            }

            Section(title = "Unlocking") {
                // The auto-lock choice is not wrapped in attempt: AutoLockRow calls the model
                // directly and has no error path.
                AutoLockRow(app)
                // The biometrics row exists only when the app reports a sensor, and its label uses
                // that sensor's name.
                app.biometrics?.let { sensor ->
                    RowDivider()
                    // checked is read from app.biometricsEnabled on each composition rather than
                    // held here, so the switch shows whatever the model holds after
                    // setAppBiometrics runs.
                    SwitchRow(
                        "Unlock with ${sensor.name}",
                        app.biometricsEnabled,
                        { on -> attempt(scope, toasts) { setAppBiometrics(app, on) } },
                    )
                }
                RowDivider()
                // Locks at once, with no dialog.
                CardRow("Lock now", icon = icons.lock, onClick = { app.lock() })
            }

            Section(title = "Vaults") {
                CardRow("Vaults", icon = icons.vault, chevron = true, onClick = { navigator.push(VaultRoute.Vaults) })
                RowDivider()
                ThemeRow(vault, scope, toasts)
                // Travel Mode is offered only to accounts that are not local; a local account
                // shows neither row.
                if (!local) {
                    RowDivider()
                    // While travelling the row has no onClick, so Travel Mode cannot be turned off
                    // from this screen.
                    if (vault.isTravelling) {
                        CardRow("Travel Mode is on", sub = "Only vaults safe for travel are on your devices.", icon = icons.car)
                    } else {
                        // Tapping only opens the confirmation dialog; startVaultTravel runs from
                        // that dialog's confirm button.
                        CardRow("Travel Mode", icon = icons.car, chevron = true, onClick = { askingTravel = true })
                    }
                }
            }

            // The section is hidden both while the overview is null and when it lists no vaults.
            leftToMe.value?.vaults?.takeIf { it.isNotEmpty() }?.let { vaults ->
                Section(title = "Left to you") {
                    // Each row is given the shared leftToMe state so that its request can refresh
                    // the overview that drew it.
                    Rows(vaults) { entry -> LeftToMeRow(entry, vault, scope, toasts, leftToMe) }
                }
            }

            Section(title = "Security") {
                CardRow("Secret Key", icon = icons.key, chevron = true, onClick = { navigator.push(VaultRoute.SecretKey) })
                RowDivider()
                CardRow(
                    "Recovery code and Emergency Kit", icon = icons.document, chevron = true,
                    onClick = { navigator.push(VaultRoute.RecoveryCode) },
                )
                RowDivider()
                CardRow(
                    "Change master password", icon = icons.lock, chevron = true,
                    onClick = { navigator.push(VaultRoute.ChangePassword) },
                )
                // Devices and trusted contacts are listed only for accounts that are not local.
                if (!local) {
                    RowDivider()
                    CardRow("Devices", icon = icons.server, chevron = true, onClick = { navigator.push(VaultRoute.Devices) })
                    RowDivider()
                    CardRow(
                        "Trusted contacts", icon = icons.people, chevron = true,
                        onClick = { navigator.push(VaultRoute.TrustedContacts) },
                    )
                }
            }

            // Family and organizations sharing exist only for accounts that are not local.
            if (!local) {
                Section(title = "Sharing") {
                    CardRow("Family", icon = icons.people, chevron = true, onClick = { navigator.push(VaultRoute.Family) })
                    RowDivider()
                    CardRow(
                        "Organizations", icon = icons.bank, chevron = true,
                        onClick = { navigator.push(VaultRoute.Organizations) },
                    )
                }
            }

            Section(title = "Your items") {
                CardRow("Autofill and passkeys", icon = icons.wand, chevron = true, onClick = { navigator.push(VaultRoute.Autofill) })
                RowDivider()
                CardRow("Import", icon = icons.download, chevron = true, onClick = { navigator.push(VaultRoute.Import) })
                RowDivider()
                CardRow("Export", icon = icons.upload, chevron = true, onClick = { navigator.push(VaultRoute.Export) })
                // The sync folder row appears only for local accounts, and its On or Off is read
                // from app.syncsThroughFolder at composition.
                if (local) {
                    RowDivider()
                    CardRow(
                        "Sync folder", sub = if (app.syncsThroughFolder) "On" else "Off", icon = icons.sync, chevron = true,
                        onClick = { navigator.push(VaultRoute.SyncFolder) },
                    )
                }
            }

            Section(title = "Accounts on this device") {
                // Rows puts dividers between accounts only; tapping one calls switchAccount with
                // that account's id.
                Rows(app.otherAccounts) { other ->
                    CardRow(
                        other.email,
                        sub = if (other.isLocal) "This device only" else other.serverUrl,
                        icon = icons.person,
                        onClick = { app.switchAccount(other.id) },
                    )
                }
                // This divider separates the last other account from "Add an account" and is
                // skipped when there are no other accounts, so the card never starts with a line.
                if (app.otherAccounts.isNotEmpty()) RowDivider()
                // addAccount is called directly, outside attempt, so this file shows no error for
                // it.
                CardRow("Add an account", icon = icons.plus, onClick = { app.addAccount() })
                RowDivider()
                // Only raises the flag; removal happens from the confirm dialog below.
                CardRow(
                    "Remove from this device", icon = icons.signOut, titleColor = colors.danger,
                    onClick = { removing = true },
                )
                RowDivider()
                // Deletion needs the master password, so this row opens a screen rather than a
                // dialog.
                CardRow(
                    "Delete account", icon = icons.trash, titleColor = colors.danger, chevron = true,
                    onClick = { navigator.push(VaultRoute.DeleteAccount) },
                )
            }
        }
    }

    // Drawn after the Screen, so the dialog composes on top of the page while removing is true.
    if (removing) {
        // The title, text and cancel label come from texts; the trailing lambda is the confirm
        // action, which runs removeFromDevice inside attempt.
        ConfirmDialog(
            title = { texts.`getLambda$_1796533802$app`()(currentComposer, 0) },
            text = { texts.`getLambda$1688946037$app`()(currentComposer, 0) },
            action = "Remove",
            cancel = { texts.`getLambda$_1841288133$app`()(this, currentComposer, 0) },
            onDismiss = { removing = false },
        ) {
            // removeFromDevice runs in the screen's coroutine scope through attempt, which is also
            // given the toasts.
            attempt(scope, toasts) { app.removeFromDevice() }
        }
    }

    // Drawn over the page while askingTravel is true; both buttons and an outside tap clear the
    // flag.
    if (askingTravel) {
        AlertDialog(
            onDismissRequest = { askingTravel = false },
            confirmButton = {
                TextButton({
                    // The flag is cleared before the work is launched, so the dialog closes at
                    // once and does not wait for startVaultTravel.
                    askingTravel = false
                    // startVaultTravel runs inside attempt, which is also given the text "Travel
                    // Mode is on".
                    attempt(scope, toasts, "Travel Mode is on") { startVaultTravel(vault) }
                }) { texts.`getLambda$1178909610$app`()(this, currentComposer, 0) }
            },
            dismissButton = { TextButton({ askingTravel = false }) { texts.`getLambda$_1764672468$app`()(this, currentComposer, 0) } },
            title = { texts.`getLambda$_377288207$app`()(currentComposer, 0) },
            text = { Text("Vaults that aren't safe for travel leave your devices until Travel Mode is turned off.") },
        )
    }
}

/** How the last sync went, for the sync row. */
private fun syncText(sync: SyncState): String? = when (sync) {
    is SyncState.Synced -> "Synced ${Formatting.INSTANCE.moment_VKZWuLQ(sync.at / 1000)}"
    // Uses a single ellipsis character (U+2026), not three dots.
    SyncState.Syncing -> "Syncing\u2026"
    SyncState.Offline -> "Offline"
    SyncState.SignedOut -> "Signed out"
    is SyncState.Failed -> sync.message
    // Idle maps to null, which hides the sync row's subtitle and skips the toast after "Sync now".
    SyncState.Idle -> null
}

/** The auto-lock choice, through [AppModel.chooseAutoLock]; an organization's shorter limit is named. */
@Composable
private fun AutoLockRow(app: AppModel) {
    // Local to this row, so opening the menu recomposes only this Box.
    var open by remember { mutableStateOf(false) }
    // Null when no organization sets a lock limit.
    val org = app.orgLockMinutes
    Box {
        // The organization's wording is used only when a limit exists and orgLocksSooner is true.
        // For example, org = 5 gives "After 5 minutes, as your organization asks"; otherwise the
        // subtitle is the label of the person's own choice.
        CardRow(
            "Lock automatically",
            sub = if (org != null && app.orgLocksSooner) "After $org minutes, as your organization asks" else app.autoLock.label,
            icon = icons.clock,
            onClick = { open = true },
        )
        // The menu sits in the same Box as the row, so it opens anchored to it.
        DropdownMenu(open, { open = false }) {
            // One item per AutoLock entry, in declaration order; choosing one closes the menu
            // before chooseAutoLock is called.
            AutoLock.entries.forEach { choice ->
                DropdownMenuItem(
                    text = { Text(choice.label) },
                    onClick = {
                        open = false
                        app.chooseAutoLock(choice)
                    },
                )
            }
        }
    }
}

/** The vault theme: follows the system, light or dark. */
@Composable
private fun ThemeRow(vault: VaultModel, scope: CoroutineScope, toasts: Toasts) {
    // Each ThemeRow keeps its own open flag, so the copies on the account hub and on the vaults
    // screen open independently.
    var open by remember { mutableStateOf(false) }
    Box {
        // The subtitle is the label of the vault's current theme, read from vault.theme.
        CardRow("Theme", sub = themeLabel(vault.theme), icon = icons.contrast, onClick = { open = true })
        DropdownMenu(open, { open = false }) {
            // Unlike the auto-lock menu, the change goes through attempt in the given scope,
            // because setVaultTheme is awaited and may fail.
            Theme.entries.forEach { theme ->
                DropdownMenuItem(
                    text = { Text(themeLabel(theme)) },
                    onClick = {
                        open = false
                        attempt(scope, toasts) { setVaultTheme(vault, theme) }
                    },
                )
            }
        }
    }
}

/**
 * The when is exhaustive over Theme, so a new Theme entry stops this from compiling until it has a
 * label.
 */
private fun themeLabel(theme: Theme) = when (theme) {
    Theme.SYSTEM -> "Same as the system"
    Theme.LIGHT -> "Light"
    Theme.DARK -> "Dark"
}

/** A vault someone left to the person: asking for it starts the wait, after which it is released. */
@Composable
private fun LeftToMeRow(
    entry: LegacySummary,
    vault: VaultModel,
    scope: CoroutineScope,
    toasts: Toasts,
    leftToMe: MutableState<LegacyOverview?>,
) {
    // Copied to locals so the null checks below smart-cast them to non-null values.
    val requested = entry.requestedAt
    val releaseAt = entry.releaseAt
    // The title falls back to the giver's email when the vault has no name.
    CardRow(
        entry.vaultName ?: "A vault from ${entry.email}",
        sub = when {
            // A release outranks a request: a released vault reads "Yours now" whatever
            // requestedAt holds.
            entry.releasedAt != null -> "Yours now"
            // Both dates are present. For example, a releaseAt value is passed as a Long to the
            // day formatter and the subtitle names the giver's email as the one who can still say
            // no.
            requested != null && releaseAt != null -> "Asked for; yours on ${Formatting.INSTANCE.day_VKZWuLQ(releaseAt.toLong())} unless ${entry.email} says no"
            // Requested, but no release date known yet, so no day is shown.
            requested != null -> "Asked for"
            else -> "From ${entry.email}. Ask for it, and it's yours after ${entry.waitDays} days unless they say no."
        },
        icon = icons.gift,
        onClick = if (requested == null) {
            { attempt(scope, toasts, "Asked for the vault") { loadLegacyVault(vault, entry, leftToMe) } }
        } else {
            // Once asked for, the row has no onClick, so the same vault cannot be requested twice
            // from here.
            null
        },
    )
}

// ---- Vaults ------------------------------------------------------------------------------------

/** The person's vaults: create, rename, mark safe for travel; the theme; pull to sync. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VaultsScreen() {
    // This screen reads the same vault model as the account hub, so changes made here appear there
    // too.
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    // Kept as a MutableState object so it can be handed to syncAndStopRefreshing along with the
    // vault.
    val refreshing = remember { mutableStateOf(false) }
    // Null: no dialog; a summary: renaming it; the marker NEW_VAULT: creating one.
    var naming by remember { mutableStateOf<VaultSummary?>(null) }

    // The plus action sets naming to the NEW_VAULT marker, which the dialog below treats as
    // "create".
    Screen(
        "Vaults",
        onBack = navigator::pop,
        actions = { IconAction(icons.plus, "New vault", { naming = NEW_VAULT }) },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = {
                refreshing.value = true
                scope.launch { syncAndStopRefreshing(vault, refreshing) }
            },
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // Empty padding here because the Screen's padding is already applied on the
            // PullToRefreshBox modifier; passing it again would double the insets.
            ScreenColumn(PaddingValues(), Modifier.verticalScroll(rememberScrollState())) {
                // The same ThemeRow as on the account hub.
                Section { ThemeRow(vault, scope, toasts) }
                // Only usableVaults are listed, each in its own Section card.
                vault.usableVaults.forEach { one ->
                    val owner = one.role == "owner"
                    Section {
                        // Opens that vault's sharing screen, passing the vault's id and name.
                        CardRow(
                            one.name,
                            sub = vaultText(one),
                            icon = icons.vault,
                            chevron = true,
                            onClick = { navigator.push(VaultRoute.VaultSharing(one.id, one.name)) },
                        )
                        RowDivider()
                        // Anyone sees the switch, but only owners can flip it; the change runs
                        // through attempt.
                        SwitchRow(
                            "Safe for travel",
                            one.safeForTravel,
                            { safe -> attempt(scope, toasts) { setVaultSafeForTravel(vault, one, safe) } },
                            subtitle = "Stays on your devices in Travel Mode.",
                            enabled = owner,
                        )
                        // Only owners get a Rename row, which opens the dialog with this vault as
                        // its subject.
                        if (owner) {
                            RowDivider()
                            CardRow("Rename", icon = icons.edit, onClick = { naming = one })
                        }
                    }
                }
            }
        }
    }

    // The dialog shows while naming is not null and leaves composition when naming is cleared,
    // which also drops its typed name.
    naming?.let { renaming ->
        NameDialog(
            if (renaming === NEW_VAULT) "New vault" else "Rename vault",
            if (renaming === NEW_VAULT) "" else renaming.name,
            { naming = null },
        ) { chosen ->
            naming = null
            // Checked with ===, not ==, so a real vault whose fields happen to equal the blank
            // marker is still renamed rather than created.
            if (renaming === NEW_VAULT) {
                attempt(scope, toasts, "Vault created") { createVault(vault, chosen) }
            } else {
                // The summary being renamed is passed along, so renameVault knows which vault to
                // change.
                attempt(scope, toasts, "Vault renamed") { renameVault(vault, renaming, chosen) }
            }
        }
    }
}

/** Stands for "a new vault" in the naming dialog. */
private val NEW_VAULT = VaultSummary("", "", 0u, false, "", "", null, null, 0u, 0u, false)

/**
 * The parts are joined with a middle dot; for example 3 items, 2 members, role "editor" and safe
 * for travel gives "3 items · 2 people · Editor · Safe for travel".
 */
private fun vaultText(one: VaultSummary): String = buildList {
    // The singular is used only for exactly one; zero gives "0 items".
    add(if (one.items == 1u) "1 item" else "${one.items} items")
    // A vault with a single member shows no people count.
    if (one.members > 1u) add("${one.members} people")
    // The role is capitalised only in its first character and is left out for owners.
    if (one.role != "owner") add(one.role.replaceFirstChar { it.uppercase() })
    if (one.safeForTravel) add("Safe for travel")
}.joinToString(" \u00b7 ")

/** The name dialog: the Name field, Save and Cancel. */
@Composable
private fun NameDialog(title: String, initial: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // remember has no key, so initial is read only when the dialog first enters composition; each
    // new opening starts from the given name.
    var name by remember { mutableStateOf(initial) }
    // Save is enabled only for a name that is not blank, and onSave receives it trimmed, so "
    // Work " is saved as "Work".
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({ onSave(name.trim()) }, enabled = name.isNotBlank()) {
                // The Save label comes from texts, like the dialog's other fixed labels.
                texts.`getLambda$_1035964735$app`()(this, currentComposer, 0)
            }
        },
        dismissButton = { TextButton(onDismiss) { texts.`getLambda$_1919473725$app`()(this, currentComposer, 0) } },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                name,
                { name = it },
                label = { texts.`getLambda$1581313497$app`()(currentComposer, 0) },
                singleLine = true,
            )
        },
    )
}

// ---- Devices -----------------------------------------------------------------------------------

/** The devices logged in to the account; any but this one can be removed, which signs it out. */
@Composable
fun DevicesScreen() {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    // Null until the first load succeeds; the list section is not drawn while it is null.
    val devices = remember { mutableStateOf<List<DeviceSummary>?>(null) }
    // Holds the message of the last failed load; a later successful load clears it.
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the devices load once each time the screen enters composition; nothing
    // here reloads them later.
    LaunchedEffect(Unit) { loadDevices(vault, devices, error) }

    Screen("Devices", onBack = navigator::pop) { padding ->
        ScreenColumn(padding, Modifier.verticalScroll(rememberScrollState())) {
            // The error shows above any list already loaded, so a failed reload does not hide the
            // old list.
            error.value?.let { Notice(it, tone = Tone.ERROR) }
            devices.value?.let { list ->
                Section(hint = "A device you remove is signed out, and needs the master password and Secret Key to log in again.") {
                    // Rows draws a divider between devices; a device without a name shows as
                    // "Unnamed device".
                    Rows(list) { device ->
                        CardRow(
                            device.name ?: "Unnamed device",
                            sub = if (device.current) "This device" else "Last seen ${Formatting.INSTANCE.moment_VKZWuLQ(device.lastSeenAt.toLong())}",
                            icon = icons.server,
                            trailing = if (device.current) null else {
                                {
                                    // Only devices other than this one get the trash action; for
                                    // the current device trailing is null.
                                    IconAction(icons.trash, "Remove ${device.name ?: "device"}", {
                                        // removeDeviceAction is given the devices and error states
                                        // together with the device to remove.
                                        attempt(scope, toasts, "Device removed") { removeDeviceAction(vault, devices, error, device) }
                                    })
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

// ---- Secret Key --------------------------------------------------------------------------------

/** Shows the Secret Key once the master password is given; it is forgotten when the screen goes. */
@Composable
fun SecretKeyRevealScreen() {
    val app = LocalAppModel.current
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    // The typed password is held in this screen's state; secretKeyRevealShow clears it after a
    // successful reveal.
    val password = remember { mutableStateOf("") }
    val isBusy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val secretKey = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the effect is set up once and its dispose part runs only when the screen
    // leaves composition.
    DisposableEffect(Unit) { SecretKeyDisposeEffect(secretKey) }

    // Read once into a local; null shows the password form, and anything else shows the key.
    val key = secretKey.value
    if (key == null) {
        // The keyboard's Done action and the button are separate action objects built from the
        // same states.
        FormScreen(
            "Secret Key",
            "Enter your master password to see your Secret Key.",
            error.value,
            navigator::pop,
            fields = {
                FormField(
                    "Master password",
                    password.value,
                    { password.value = it },
                    kind = FieldKind.PASSWORD,
                    onDone = SecretKeyRevealAction4(scope, password, isBusy, error, vault, app, secretKey),
                )
            },
            actions = {
                WorkButton(
                    "Show Secret Key",
                    isBusy.value,
                    SecretKeyRevealAction3(scope, password, isBusy, error, vault, app, secretKey),
                    enabled = password.value.isNotEmpty(),
                )
            },
        )
    } else {
        Screen("Secret Key", onBack = navigator::pop) { padding ->
            ScreenColumn(padding) {
                Section(hint = "With your master password, it logs in on a new device. Keep it on your Emergency Kit.") {
                    // SecretText shows digits, letters and symbols in different colours, so
                    // characters that look alike can be told apart.
                    SecretText(key, Modifier.padding(16.dp))
                }
                // The copy goes through the toasts, with "Secret Key" as the label for what was
                // copied.
                SecondaryButton("Copy", { toasts.copied(key, "Secret Key") })
            }
        }
    }
}

// ---- Recovery code -----------------------------------------------------------------------------

/** Sets up a recovery code, or shows the Emergency Kit, after the master password. */
@Composable
fun RecoveryCodeScreen(onDone: () -> Unit) {
    val app = LocalAppModel.current
    val vault = LocalVaultModel.current
    val scope = rememberCoroutineScope()
    val password = remember { mutableStateOf("") }
    // Stays false if the check fails, so the form then offers to set up a code rather than to
    // replace one.
    val hasCode = remember { mutableStateOf(false) }
    val kit = remember { mutableStateOf<EmergencyKit?>(null) }
    val isBusy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    // runCatching drops a failed check silently; no error is shown on the form.
    LaunchedEffect(Unit) { runCatching { vault.vault.hasRecoveryCode() }.onSuccess { hasCode.value = it } }

    // Runs one of the two fragments, with the busy flag and the error around it.
    fun run(work: suspend () -> Unit) = attemptOnForm(scope, isBusy, error, work)

    // Once a kit is fetched it replaces the form for the rest of this screen's life.
    val shown = kit.value
    // Back and Done both call onDone, so either way the kit is left by the caller's route.
    if (shown != null) {
        Screen("Emergency Kit", onBack = onDone) { padding ->
            ScreenColumn(padding, Modifier.verticalScroll(rememberScrollState())) {
                // A kit that carries a recoveryCode has just made a new one, and the text warns
                // that it is shown only now.
                Text(
                    if (shown.recoveryCode != null) {
                        "Your new recovery code is on this kit. Save or print it, and keep it somewhere safe: it's shown only now."
                    } else {
                        "Save or print your Emergency Kit, and keep it somewhere safe."
                    },
                    color = Prinonex.colors.textMuted,
                    style = MaterialTheme.typography.bodyMedium,
                )
                EmergencyKitCard(shown)
                PrimaryButton("Done", onDone)
            }
        }
        // The early return keeps the form from composing under the kit.
        return
    }

    FormScreen(
        "Recovery code",
        if (hasCode.value) {
            "You have a recovery code. A new one replaces it. Enter your master password to continue."
        } else {
            "A recovery code lets you back in if you forget your master password. Enter your master password to set one up."
        },
        error.value,
        onDone,
        fields = {
            FormField("Master password", password.value, { password.value = it }, kind = FieldKind.PASSWORD)
        },
        actions = {
            val typed = password.value.isNotEmpty()
            if (hasCode.value) {
                // With a code already set up, the main action only fetches the kit, and the
                // new-code action is secondary.
                WorkButton("Show Emergency Kit", isBusy.value, { run { verifyAndFetchKit(vault, app, password, kit) } }, enabled = typed)
                // A SecondaryButton has no busy state of its own, so it is disabled while the
                // WorkButton's task runs.
                SecondaryButton("Set up a new recovery code", { run { setUpRecoveryCodeAndFetchKit(vault, app, password, hasCode, kit) } }, enabled = typed && !isBusy.value)
            } else {
                // Without a code, setting one up is the only action.
                WorkButton(
                    "Set up a recovery code", isBusy.value,
                    { run { setUpRecoveryCodeAndFetchKit(vault, app, password, hasCode, kit) } }, enabled = typed,
                )
            }
        },
    )
}

// ---- Master password ---------------------------------------------------------------------------

/** Changes the master password: the current one, then the new one twice. */
@Composable
fun ChangePasswordScreen() {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val scope = rememberCoroutineScope()
    // The three fields are separate states passed to both submit actions, which read them when
    // tapped rather than when built.
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirmation = remember { mutableStateOf("") }
    val isBusy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    // The Back action and the screen's back both pop the navigator.
    FormScreen(
        "Change master password",
        "You unlock with the new one on every device. Your Secret Key stays the same.",
        error.value,
        navigator::pop,
        fields = {
            FormField("Current master password", current.value, { current.value = it }, kind = FieldKind.PASSWORD)
            FormField("New master password", new.value, { new.value = it }, kind = FieldKind.NEW_PASSWORD)
            FormField(
                "New master password again",
                confirmation.value,
                { confirmation.value = it },
                kind = FieldKind.NEW_PASSWORD,
                onDone = ChangePasswordSubmitAction3(scope, isBusy, new, confirmation, current, error, vault, toasts, navigator),
            )
        },
        actions = {
            WorkButton(
                "Change master password",
                isBusy.value,
                ChangePasswordSubmitAction(scope, isBusy, new, confirmation, current, error, vault, toasts, navigator),
                busyLabel = "Changing\u2026",
                enabled = current.value.isNotEmpty() && new.value.isNotEmpty() && confirmation.value.isNotEmpty(),
            )
        },
    )
}

// ---- Delete the account ------------------------------------------------------------------------

/** Deletes the account for good, after the master password. */
@Composable
fun DeleteAccountScreen() {
    val app = LocalAppModel.current
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }

    FormScreen(
        "Delete your account",
        "Your account and every vault you own are deleted from the server and from all your devices. This can't be undone.",
        error.value,
        navigator::pop,
        fields = {
            FormField("Master password", password.value, { password.value = it }, kind = FieldKind.PASSWORD)
        },
        actions = {
            WorkButton(
                "Delete my account",
                isBusy.value,
                {
                    // The busy check stops a second tap from launching a second deletion before
                    // the first has updated the button.
                    if (!isBusy.value) {
                        // Busy is set and the old error cleared before the launch; this screen
                        // never clears busy itself, so deleteAccountAction is handed the states to
                        // do so.
                        isBusy.value = true
                        error.value = null
                        scope.launch { deleteAccountAction(app, password, error, isBusy) }
                    }
                },
                busyLabel = "Deleting\u2026",
                enabled = password.value.isNotEmpty(),
            )
        },
    )
}

// ---- Sync folder -------------------------------------------------------------------------------

/** A vault kept on this device syncs through a folder the person picks: choose it, sync now, or forget it. */
@Composable
fun SyncFolderScreen(onDone: () -> Unit) {
    val app = LocalAppModel.current
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Seeded from app.syncsThroughFolder when first composed, then updated locally by the pick and
    // forget actions.
    val syncs = remember { mutableStateOf(app.syncsThroughFolder) }
    val error = remember { mutableStateOf<String?>(null) }
    val isBusy = remember { mutableStateOf(false) }

    // The callback runs for a cancelled pick too, with a null uri, so pickerClosed is paired with
    // every openingPicker.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
        app.pickerClosed()
        // A cancelled pick does nothing beyond closing the picker.
        if (uri != null) {
            // The folder is used again after a restart, so the grant is kept.
            runCatching {
                // A failure to keep the grant is ignored, and the sync below still runs with the
                // access given for this session.
                context.contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            }
            // Busy is raised before the launch so the button shows "Syncing…" at once.
            isBusy.value = true
            error.value = null
            // SyncFolderPickAction is built with the screen's states and then invoked inside the
            // coroutine.
            scope.launch { SyncFolderPickAction(app, uri, toasts, syncs, error, isBusy)() }
        }
    }

    FormScreen(
        "Sync folder",
        if (syncs.value) {
            "Your vault syncs through the folder you chose, with your other devices that use it."
        } else {
            "Choose a folder that your other devices reach too, such as one a cloud drive keeps in step. Your vault syncs through it, encrypted."
        },
        error.value,
        onDone,
        fields = {},
        actions = {
            if (syncs.value) {
                // The toast is shown only after SyncFolderNowAction finishes; a thrown error goes
                // to attemptOnForm instead.
                WorkButton("Sync now", isBusy.value, {
                    attemptOnForm(scope, isBusy, error) {
                        SyncFolderNowAction(vault)()
                        toasts.show("Synced")
                    }
                }, busyLabel = "Syncing\u2026")
                // openingPicker is called before launch, matching the pickerClosed call in the
                // result callback.
                SecondaryButton("Choose another folder", {
                    app.openingPicker()
                    // launch(null) opens the picker with no folder suggested.
                    picker.launch(null)
                }, enabled = !isBusy.value)
                // Forgetting happens at once with no confirmation, and the local flag flips so the
                // text changes at once.
                SecondaryButton("Stop syncing through the folder", {
                    app.forgetSyncFolder()
                    syncs.value = false
                }, enabled = !isBusy.value)
            } else {
                // The busy label reads "Syncing…" because the pick result starts a sync on the
                // same busy flag.
                WorkButton("Choose a folder", isBusy.value, {
                    app.openingPicker()
                    picker.launch(null)
                }, busyLabel = "Syncing\u2026")
            }
        },
    )
}

// ---- What the fragments call -------------------------------------------------------------------

/** Loads the legacy overview (vaults left to the person, and their own contacts); a failed read keeps the old one. */
internal suspend fun loadLegacy(vault: VaultModel, legacy: MutableState<LegacyOverview?>) {
    // On a failed read, or a null overview, the elvis returns before assigning, so the old
    // overview stays.
    legacy.value = runCatching { vault.legacy() }.getOrNull() ?: return
}

/** Loads the account's devices into [devices], or the reason it failed into [error]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun loadDevices(model: VaultModel, devices: MutableState<*>, error: MutableState<*>) {
    // The states arrive star-projected and are cast back to their real types; a state of another
    // type fails here at run time.
    try {
        (devices as MutableState<List<DeviceSummary>?>).value = model.vault.devices()
        (error as MutableState<String?>).value = null
    } catch (e: Exception) {
        // Cancellation is rethrown so that leaving the screen stops the load instead of showing it
        // as an error.
        if (e is CancellationException) throw e
        (error as MutableState<String?>).value = e.userMessage
    }
}

/**
 * Casts the star-projected state back to String? before writing; null hides the key again.
 */
@Suppress("UNCHECKED_CAST")
internal fun setSecretKey(secretKey: MutableState<*>, value: String?) {
    (secretKey as MutableState<String?>).value = value
}

/** Checks the master password, then shows the Secret Key this device keeps (or the vault's own). */
@Suppress("UNCHECKED_CAST")
internal fun secretKeyRevealShow(
    scope: CoroutineScope,
    password: MutableState<*>,
    isBusy: MutableState<*>,
    error: MutableState<*>,
    vault: VaultModel,
    app: AppModel,
    secretKey: MutableState<*>,
) {
    // The casts assume these states were created as String, Boolean and String? states, as the
    // secret key screen creates them.
    val typed = password as MutableState<String>
    val busy = isBusy as MutableState<Boolean>
    val problem = error as MutableState<String?>
    // An empty password returns before touching busy or error, so nothing changes on screen.
    if (typed.value.isEmpty()) return
    // attemptOnForm runs the block in the scope and is also given the busy and error states.
    attemptOnForm(scope, busy, problem) {
        vault.vault.verifyPassword(typed.value)
        // The key this device keeps is preferred, and the vault's own is asked for only when the
        // device has none.
        setSecretKey(secretKey, app.storage.secretKey() ?: vault.vault.secretKey())
        // The password is cleared only after both steps succeed; a failure leaves it typed for
        // another try.
        typed.value = ""
    }
}

/** Changes the master password when the new one is typed the same twice; success toasts and goes back. */
@Suppress("UNCHECKED_CAST")
internal fun changePasswordSubmit(
    scope: CoroutineScope,
    isBusy: MutableState<*>,
    new: MutableState<*>,
    confirmation: MutableState<*>,
    current: MutableState<*>,
    error: MutableState<*>,
    vault: VaultModel,
    toasts: Toasts,
    navigator: VaultNavigator,
) {
    // The states are cast back from star projections; next and now are read once, at tap time.
    val busy = isBusy as MutableState<Boolean>
    val problem = error as MutableState<String?>
    val next = (new as MutableState<String>).value
    val now = (current as MutableState<String>).value
    // A tap while busy, or with either password empty, does nothing and shows no message.
    if (busy.value || now.isEmpty() || next.isEmpty()) return
    // A mismatch is caught here, before any call, and shown as the form's error.
    if (next != (confirmation as MutableState<String>).value) {
        problem.value = "The new passwords aren't the same."
        return
    }
    attemptOnForm(scope, busy, problem) {
        // The toast and the pop follow only after changePassword returns, so a failure keeps the
        // screen and the typed fields.
        vault.vault.changePassword(now, next)
        toasts.show("Master password changed")
        navigator.pop()
    }
}

/** The password typed on the delete screen. */
@Suppress("UNCHECKED_CAST")
internal fun deleteAccountPassword(password: MutableState<*>): String = (password as MutableState<String>).value

/**
 * Casts the star-projected state to String? and writes the message; null clears the shown error.
 */
@Suppress("UNCHECKED_CAST")
internal fun setDeleteAccountError(error: MutableState<*>, message: String?) {
    (error as MutableState<String?>).value = message
}

/**
 * Casts the star-projected state to Boolean and sets it, which turns the delete button's busy
 * state on or off.
 */
@Suppress("UNCHECKED_CAST")
internal fun setDeleteAccountBusy(isBusy: MutableState<*>, busy: Boolean) {
    (isBusy as MutableState<Boolean>).value = busy
}

/** Logs in again with the master password; success goes back, a failure shows its message. */
internal fun logInAgainSubmit(
    scope: CoroutineScope,
    password: MutableState<String>,
    isBusy: MutableState<Boolean>,
    error: MutableState<String?>,
    vault: VaultModel,
    app: AppModel,
    navigator: VaultNavigator,
) {
    // An empty password returns at once, before busy is raised.
    if (password.value.isEmpty()) return
    attemptOnForm(scope, isBusy, error) {
        // The device name and the app's sso value are sent with the password; the pop follows only
        // when logInAgain returns.
        vault.logInAgain(password.value, app.deviceName, app.sso)
        navigator.pop()
    }
}
