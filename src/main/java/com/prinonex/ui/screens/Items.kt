/*
 * Renders the vault's item lists: the main list with search, favorites, status notices and links
 * to the archived and recently deleted items, plus those two lists and a screen for logging in
 * again. Every screen reads the vault model, app model and navigator from composition locals, and
 * moves between screens by pushing or popping VaultRoute values rather than holding data of its
 * own. ItemsScreen holds only its refresh and menu flags, and each row of its list gets a
 * quick-action menu from ItemListRow. Status picks which notices to show from the vault's sync
 * state and pending requests. Suspending vault calls run in a coroutine scope remembered by the
 * composable that starts them.
 */
package com.prinonex.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.prinonex.core.ItemSummary
import com.prinonex.model.Formatting.INSTANCE as Formatting
import com.prinonex.model.SyncState
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.EmptyState
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.ItemRow
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.SearchField
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.components.cardSection
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons.INSTANCE as PrinonexIcons
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lists archived items, each opening its item route; an empty list shows one placeholder item
 * instead of a section, so the footer only appears next to at least one row.
 */
@Composable
fun ArchiveScreen() {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current

    Screen(
        title = "Archive",
        onBack = navigator::pop,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
        ) {
            if (vault.archived.isEmpty()) {
                item {
                    EmptyState(PrinonexIcons.Archive, "Nothing archived", "Items you archive show up here.")
                }
            } else {
                // The key lambda hands cardSection each item's id, the same id the row pushes as
                // its detail route.
                cardSection(
                    "archived",
                    vault.archived,
                    { it.id },
                    footer = "Archived items are kept, but not filled or offered.",
                ) { item ->
                    ItemRow(item, { navigator.push(VaultRoute.Item(item.id)) })
                }
            }
        }
    }
}

/**
 * Works like ArchiveScreen but reads vault.trashed; the retention period appears only in the
 * texts, since nothing here computes or enforces it.
 */
@Composable
fun TrashScreen() {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current

    Screen(
        title = "Recently Deleted",
        onBack = navigator::pop,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
        ) {
            if (vault.trashed.isEmpty()) {
                item {
                    EmptyState(PrinonexIcons.Trash, "Nothing deleted", "Deleted items stay here for 30 days.")
                }
            } else {
                cardSection(
                    "trashed",
                    vault.trashed,
                    { it.id },
                    footer = "Items are deleted for good 30 days after they were deleted.",
                ) { item ->
                    ItemRow(item, { navigator.push(VaultRoute.Item(item.id)) })
                }
            }
        }
    }
}

/**
 * Main list: splits the current items into favorites and the rest, shows search and status at the
 * top, and offers a vault switcher when more than one vault is usable. Pulling down refreshes the
 * vault through a coroutine tied to this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemsScreen() {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()
    // Set true before the launch and false after vault.refresh returns, so the pull indicator
    // stays up for the whole refresh.
    var refreshing by remember { mutableStateOf(false) }
    var vaultMenu by remember { mutableStateOf(false) }
    // Both filters run on every recomposition over the same list, and each item lands in exactly
    // one of them; 5 items with 2 favorites give 2 and 3.
    val favorites = vault.items.filter { it.favorite }
    val others = vault.items.filter { !it.favorite }
    // Rows name their vault only when all of several vaults are shown together.
    val showsVaultName = vault.vaultFilter == null && vault.usableVaults.size > 1
    // A null filter, or one naming no known vault, makes firstOrNull yield null and the title fall
    // back to "All items"; with a null filter and three usable vaults the title is "All items" and
    // rows show their vault name.
    val vaultName = vault.vaults.firstOrNull { it.id == vault.vaultFilter }?.name ?: "All items"

    Screen(
        title = vaultName,
        actions = {
            if (vault.usableVaults.size > 1) {
                // The Box anchors the menu to the vault icon; the switcher only appears with more
                // than one usable vault, since one leaves nothing to switch to.
                Box {
                    IconAction(PrinonexIcons.Vault, "Vault", { vaultMenu = true })
                    DropdownMenu(expanded = vaultMenu, onDismissRequest = { vaultMenu = false }) {
                        // "All vaults" passes null, the same null that the title and
                        // showsVaultName treat as showing everything.
                        DropdownMenuItem(
                            text = { Text("All vaults") },
                            onClick = {
                                vault.showVault(null)
                                vaultMenu = false
                            },
                        )
                        for (summary in vault.usableVaults) {
                            DropdownMenuItem(
                                text = { Text(summary.name) },
                                onClick = {
                                    vault.showVault(summary.id)
                                    vaultMenu = false
                                },
                            )
                        }
                    }
                }
            }
            IconAction(PrinonexIcons.Plus, "New item", { navigator.push(VaultRoute.NewItem) }, tint = colors.accent)
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = {
                refreshing = true
                scope.launch {
                    // The launch belongs to the remembered scope, so leaving the screen cancels a
                    // refresh still in progress.
                    vault.refresh()
                    refreshing = false
                }
            },
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("items"),
                contentPadding = PaddingValues(bottom = 24.dp),
            ) {
                // The fixed keys "search" and "status" keep these header items apart from the
                // section keys below.
                item("search") {
                    SearchField(
                        vault.query,
                        searchAction(vault),
                        "Search items",
                        Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                    )
                }
                // Status emits nothing when there is no notice, so this item can take no space.
                item("status") { Status() }
                // While loading with no items neither placeholder appears, so only search and
                // status show until items arrive or loading ends.
                if (vault.items.isEmpty()) {
                    if (!vault.isLoading) {
                        item("empty") {
                            // With no query the empty list counts as an empty vault and offers a
                            // first item; with a query it reports that the search found nothing.
                            if (vault.query.isEmpty()) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .padding(bottom = 28.dp),
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                ) {
                                    EmptyState(
                                        PrinonexIcons.Key,
                                        "Nothing here yet",
                                        "Add your first login, card or note. It's encrypted on this device before it goes anywhere.",
                                    )
                                    PrimaryButton("New item", { navigator.push(VaultRoute.NewItem) })
                                }
                            } else {
                                EmptyState(
                                    PrinonexIcons.Search,
                                    "No matches",
                                    "Nothing in your vault matches \u201c${vault.query}\u201d.",
                                )
                            }
                        }
                    }
                } else {
                    // The favorites section appears only when some exist, and "Everything else"
                    // titles the rest only when it follows favorites; otherwise the rest stays
                    // untitled.
                    if (favorites.isNotEmpty()) {
                        cardSection("favorites", favorites, { it.id }, title = "Favorites") { item ->
                            ItemListRow(item, showsVaultName, scope)
                        }
                    }
                    cardSection(
                        "others",
                        others,
                        { it.id },
                        title = if (favorites.isEmpty()) null else "Everything else",
                    ) { item ->
                        ItemListRow(item, showsVaultName, scope)
                    }
                }
                // The archive and trash links appear only without a query, so a search shows
                // nothing but matches.
                if (vault.query.isEmpty()) {
                    // The two strings are both keys and the switch for which row to draw; any
                    // value other than "archive" draws the trash row.
                    cardSection("places", listOf("archive", "trash"), { it }) { place ->
                        if (place == "archive") {
                            CardRow(
                                title = "Archive",
                                icon = PrinonexIcons.Archive,
                                chevron = true,
                                onClick = { navigator.push(VaultRoute.Archive) },
                            ) {
                                // Count hides zero, so an empty archive shows no number.
                                Count(vault.archived.size)
                            }
                        } else {
                            CardRow(
                                title = "Recently Deleted",
                                icon = PrinonexIcons.Trash,
                                chevron = true,
                                onClick = { navigator.push(VaultRoute.Trash) },
                            ) {
                                Count(vault.trashed.size)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One row of the main list: tapping opens the item, and ItemRow's trailing callback opens a menu
 * of quick actions. Logins get copy entries, and items that aren't read-only get favorite, archive
 * and trash entries, each run through attempt with the list's scope (a change that drops or moves
 * the row leaves this row's own) and toasts.
 */
@Composable
private fun ItemListRow(item: ItemSummary, showVault: Boolean, scope: CoroutineScope) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val navigator = LocalNavigator.current
    var menuOpen by remember { mutableStateOf(false) }

    // Fetches this item's credentials inside attempt, then copies the chosen value; a login with
    // an empty username, for example, shows "This login has no username" instead.
    fun copy(username: Boolean) {
        val what = if (username) "Username" else "Password"
        attempt(scope, toasts) {
            val credentials = vault.vault.loginCredentials(item.id)
            // Credentials may be null, and a null result takes the same branch as an empty value.
            val value = if (username) credentials?.username else credentials?.password
            if (!value.isNullOrEmpty()) {
                toasts.copied(value, what)
            } else {
                toasts.show("This login has no ${what.lowercase()}", PrinonexIcons.Alert)
            }
        }
    }

    Box {
        ItemRow(
            item,
            { navigator.push(VaultRoute.Item(item.id)) },
            showVault = showVault,
        ) {
            menuOpen = true
        }

        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            // Kind is compared as a plain string; only "login" gets the copy entries.
            if (item.kind == "login") {
                // Each entry closes the menu first and then starts its work, so the menu doesn't
                // stay open while the coroutine runs.
                DropdownMenuItem(
                    text = { Text("Copy username") },
                    onClick = { menuOpen = false; copy(true) },
                    leadingIcon = { Icon(PrinonexIcons.Copy, null) },
                )
                DropdownMenuItem(
                    text = { Text("Copy password") },
                    onClick = { menuOpen = false; copy(false) },
                    leadingIcon = { Icon(PrinonexIcons.Key, null) },
                )
            }
            // Read-only items hide every action that changes them; a read-only login keeps only
            // the copy entries.
            if (!item.readOnly) {
                // The new value negates item.favorite as of this composition; since ItemsScreen
                // splits on that flag, the row changes section once the flag changes in
                // vault.items.
                DropdownMenuItem(
                    text = { Text(if (item.favorite) "Remove from favorites" else "Add to favorites") },
                    onClick = {
                        menuOpen = false
                        attempt(scope, toasts) { vault.setFavorite(item.id, !item.favorite) }
                    },
                    leadingIcon = { Icon(PrinonexIcons.Star, null) },
                )
                DropdownMenuItem(
                    text = { Text("Archive") },
                    onClick = { menuOpen = false; attempt(scope, toasts, "Archived") { vault.archive(item.id) } },
                    leadingIcon = { Icon(PrinonexIcons.Archive, null) },
                )
                DropdownMenuItem(
                    text = { Text("Move to trash") },
                    onClick = { menuOpen = false; attempt(scope, toasts, "Moved to Recently Deleted") { vault.trash(item.id) } },
                    leadingIcon = { Icon(PrinonexIcons.Trash, null) },
                )
            }
        }
    }
}

/**
 * Asks for the master password and passes it with the app's device name and sso state to
 * vault.logInAgain; success pops back, and a failure shows its userMessage in the form. While a
 * sign-on step is pending, the wait screen replaces the form.
 */
@Composable
fun LogInAgainScreen() {
    val app = LocalAppModel.current
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    var password by remember { mutableStateOf("") }
    var isBusy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Both the field's action and the button call this, so the empty and busy checks stop Enter or
    // a second tap from starting a second login.
    fun submit() {
        if (password.isEmpty() || isBusy) return
        error = null
        isBusy = true
        scope.launch {
            try {
                vault.logInAgain(password, app.deviceName, app.sso)
                // Pop runs only when logInAgain returns without throwing, so a failed login leaves
                // the form open with its error.
                navigator.pop()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                error = e.userMessage
            }
            // Sits after the try/catch, so the button becomes usable again after both success and
            // a caught failure.
            isBusy = false
        }
    }

    // A single sign-on login in progress takes over the screen until it ends.
    val awaitingBrowser = app.sso.step
    // The remembered state is created above this early return, so the typed password and error
    // survive while the wait screen shows and reappear once step is null again.
    if (awaitingBrowser != null) {
        SsoWaitScreen(awaitingBrowser, app.sso::stop)
        return
    }

    FormScreen(
        "Log in again",
        "With your account's current master password. What changed on this device meanwhile is kept, and syncs.",
        error,
        navigator::pop,
        "Cancel",
        {
            FormField(
                "Master password",
                password,
                { password = it },
                kind = FieldKind.PASSWORD,
                onDone = ::submit,
            )
        },
    ) {
        // Enabled mirrors submit's empty-password check, and isBusy switches the button to its
        // busy label.
        WorkButton(
            "Log in again",
            isBusy,
            ::submit,
            busyLabel = "Logging in\u2026",
            enabled = password.isNotEmpty(),
        )
    }
}

/**
 * Builds the notices above the list: at most one sync notice, then the key log problem, password
 * warning, organization invitations, legacy requests and vault invitations, in that order. Returns
 * before the Column when none apply, so its padding adds no space.
 */
@Composable
private fun Status() {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current

    val sync = vault.sync
    val offline = sync is SyncState.Offline
    // Only Offline, SignedOut and Failed count as sync trouble; any other sync state shows no sync
    // notice.
    val syncTrouble = offline || sync is SyncState.SignedOut || sync is SyncState.Failed
    val nothingElse = vault.keyLogProblem == null && vault.invitations.isEmpty() &&
        vault.legacyRequests.isEmpty() && vault.passwordWarning == null &&
        vault.orgInvitations.isEmpty()
    if (!syncTrouble && nothingElse) {
        return
    }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A when takes only its first matching branch, so at most one sync notice is drawn.
        when {
            offline -> Notice("You're offline. Changes stay on this device, and sync once the server answers.")
            sync is SyncState.SignedOut ->
                Notice(
                    text = "This device was signed out, as happens when the master password changes or another device removes this one. Changes stay here until you log in again.",
                    tone = Tone.WARNING,
                ) {
                    PrimaryButton("Log in again", { navigator.push(VaultRoute.LogInAgain) })
                }
            // sync is a local val, so the is-check smart-casts it and its message can be read.
            sync is SyncState.Failed -> Notice(sync.message, tone = Tone.ERROR)
        }
        vault.keyLogProblem?.let {
            Notice(it, tone = Tone.WARNING)
        }
        vault.passwordWarning?.let {
            Notice(it, tone = Tone.WARNING)
        }
        // Each organization invitation gets its own notice, and all of them open the same
        // Organizations route.
        for (invitation in vault.orgInvitations) {
            Notice("${invitation.name} invited you to join.") {
                PrimaryButton("Review ${invitation.name}\u2019s invitation", { navigator.push(VaultRoute.Organizations) })
            }
        }
        for (request in vault.legacyRequests) {
            // Copied to a local so the null check smart-casts it; with no release moment the
            // sentence ends at "which you left them."
            val releaseAt = request.releaseAt
            val wait = if (releaseAt != null)
                " They get it on ${Formatting.moment(releaseAt)} unless you say no."
            else ""
            Notice(
                text = "${request.email} asked for ${request.vaultName ?: "a vault"}, which you left them.$wait",
                tone = Tone.WARNING,
            ) {
                PrimaryButton("Review ${request.email}\u2019s request", {
                    // If the request's vaultId matches no vault in vault.vaults, the button does
                    // nothing.
                    val shared = vault.vaults.firstOrNull { it.id == request.vaultId }
                    if (shared != null) navigator.push(VaultRoute.VaultSharing(shared.id, shared.name))
                })
            }
        }
        for (invitation in vault.invitations) {
            val owner = invitation.owner ?: "Someone"
            // keyChanged is checked before role, so a keyChanged legacy invitation gets the
            // fingerprint text, and a null owner reads "Someone".
            val text = when {
                invitation.access == "keyChanged" ->
                    "$owner\u2019s key isn\u2019t the one you trusted before, so ${invitation.name} waits until you compare fingerprints again."
                invitation.role == "legacy" ->
                    "$owner left ${invitation.name} to you."
                else ->
                    "$owner shared ${invitation.name} with you."
            }
            // The tone uses the same keyChanged test as the text, so that text always comes with
            // the warning tone.
            Notice(
                text = text,
                tone = if (invitation.access == "keyChanged") Tone.WARNING else Tone.INFO,
            ) {
                PrimaryButton("Review ${invitation.name}", {
                    navigator.push(VaultRoute.VaultSharing(invitation.id, invitation.name))
                })
            }
        }
    }
}

/**
 * Shows the number only when positive: 3 shows "3", while 0 or less shows nothing.
 */
@Composable
private fun Count(i: Int) {
    if (i > 0) {
        Text(
            text = i.toString(),
            color = Prinonex.colors.textMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** Formatting.moment for the core's unsigned timestamps. */
private fun com.prinonex.model.Formatting.moment(seconds: ULong): String = moment_VKZWuLQ(seconds.toLong())

// The icons by the capitalised names this file reads them under.
private val com.prinonex.ui.theme.PrinonexIcons.Alert get() = alert
private val com.prinonex.ui.theme.PrinonexIcons.Archive get() = archive
private val com.prinonex.ui.theme.PrinonexIcons.Copy get() = copy
private val com.prinonex.ui.theme.PrinonexIcons.Key get() = key
private val com.prinonex.ui.theme.PrinonexIcons.Plus get() = plus
private val com.prinonex.ui.theme.PrinonexIcons.Search get() = search
private val com.prinonex.ui.theme.PrinonexIcons.Star get() = star
private val com.prinonex.ui.theme.PrinonexIcons.Trash get() = trash
private val com.prinonex.ui.theme.PrinonexIcons.Vault get() = vault
