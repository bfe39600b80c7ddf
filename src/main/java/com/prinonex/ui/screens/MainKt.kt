/*
 * The signed-in vault shell: MainScreen creates one VaultNavigator, exposes it to every screen
 * through LocalNavigator, and draws a bottom tab bar over a NavDisplay that turns each VaultRoute
 * on the navigator's current back stack into its screen. The tab bar and the tab-switching back
 * handler only act while that stack holds just its root. Deeper screens are popped through
 * NavDisplay's onBack. attempt is the shared way to run suspend work with toast feedback, and back
 * trims a list down to, but never past, its root.
 */
@file:JvmName("MainKt")

package com.prinonex.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The navigator of the signed-in shell; reading it outside [MainScreen] fails. */
val LocalNavigator = staticCompositionLocalOf<VaultNavigator> { throw IllegalStateException("No navigator") }

/** The signed-in vault shell: bottom tabs and every secondary screen. */
@Composable
fun MainScreen() {
    // remember keeps the same navigator across recompositions, so the selected tab and back stack
    // are not reset when this screen redraws.
    val navigator = remember { VaultNavigator() }
    val colors = Prinonex.colors
    // True only when the stack holds its root alone. For example, [Items] gives true, while
    // [Items, Item] gives false, which hides the tab bar and leaves back to NavDisplay's onBack.
    val topLevel = navigator.current.size == 1
    // A device waiting for approval gets its dialog over any screen.
    LocalVaultModel.current.deviceToAsk?.let { WaitingDeviceDialog(it) }
    // Back from a top-level tab steps to the items list rather than leaving the app.
    BackHandler(topLevel && navigator.tab != Tab.ITEMS) { navigator.tab = Tab.ITEMS }
    // The provider wraps the whole Scaffold so every entry screen below can read LocalNavigator; a
    // read anywhere outside it throws.
    CompositionLocalProvider(LocalNavigator provides navigator) {
        // Content insets are zeroed so the padding passed to the content covers only the bottom
        // bar. consumeWindowInsets then marks that padding as used, so inner screens don't add it
        // a second time.
        Scaffold(
            bottomBar = {
                // The tab bar only shows at the root of the back stack.
                if (topLevel) {
                    // The bar takes the card colour with zero tonal elevation, so no elevation
                    // tint changes that colour.
                    NavigationBar(containerColor = colors.card, tonalElevation = 0.dp) {
                        // Items follow the declaration order of Tab. Each gets a test tag built
                        // from its lowercased name; for example, ITEMS becomes "tab-items".
                        Tab.entries.forEach { tab ->
                            NavigationBarItem(
                                selected = navigator.tab == tab,
                                onClick = { navigator.select(tab) },
                                icon = { Icon(tab.icon, contentDescription = null) },
                                modifier = Modifier.testTag("tab-${tab.name.lowercase()}"),
                                label = { Text(tab.label) },
                                colors = NavigationBarItemDefaults.colors(
                                    selectedIconColor = colors.accent,
                                    selectedTextColor = colors.accent,
                                    indicatorColor = colors.accentSurface,
                                    unselectedIconColor = colors.textMuted,
                                    unselectedTextColor = colors.textMuted,
                                ),
                            )
                        }
                    }
                }
            },
            containerColor = colors.page,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { padding ->
            NavDisplay(
                backStack = navigator.current,
                modifier = Modifier.padding(padding).consumeWindowInsets(padding),
                onBack = navigator::pop,
                entryProvider = entryProvider {
                    // Each entry is matched by route type. Routes that carry data hand it to their
                    // screen, such as the id of VaultRoute.EditItem to ItemEditorScreen.
                    entry<VaultRoute.Items> { ItemsScreen() }
                    entry<VaultRoute.Item> { ItemScreen(it.id) }
                    entry<VaultRoute.NewItem> { NewItemScreen() }
                    entry<VaultRoute.CreateItem> { ItemEditorScreen(it.kind, it.kindLabel, null) }
                    entry<VaultRoute.EditItem> { ItemEditorScreen(null, it.kindLabel, it.id) }
                    entry<VaultRoute.Archive> { ArchiveScreen() }
                    entry<VaultRoute.Trash> { TrashScreen() }
                    entry<VaultRoute.ShareLink> { ShareLinkScreen(it.itemId, it.title) }
                    entry<VaultRoute.ItemHistory> { ItemHistoryScreen(it.itemId, it.title, it.readOnly) }
                    entry<VaultRoute.FilePreview> { FilePreviewScreen() }
                    entry<VaultRoute.Generator> { GeneratorScreen() }
                    entry<VaultRoute.Security> { SecurityScreen() }
                    entry<VaultRoute.Account> { AccountScreen() }
                    entry<VaultRoute.Vaults> { VaultsScreen() }
                    entry<VaultRoute.VaultSharing> { VaultSharingScreen(it.id, it.name) }
                    entry<VaultRoute.Family> { FamilyScreen() }
                    entry<VaultRoute.Organizations> { OrganizationsScreen() }
                    entry<VaultRoute.Devices> { DevicesScreen() }
                    entry<VaultRoute.SecretKey> { SecretKeyRevealScreen() }
                    entry<VaultRoute.ChangePassword> { ChangePasswordScreen() }
                    // These screens receive the navigator's pop as a callback so they can close
                    // themselves.
                    entry<VaultRoute.RecoveryCode> { RecoveryCodeScreen(navigator::pop) }
                    entry<VaultRoute.Import> { ImportScreen() }
                    entry<VaultRoute.Export> { ExportScreen() }
                    entry<VaultRoute.Autofill> { AutofillSettingsScreen() }
                    entry<VaultRoute.DeleteAccount> { DeleteAccountScreen() }
                    entry<VaultRoute.LogInAgain> { LogInAgainScreen() }
                    entry<VaultRoute.TrustedContacts> { TrustedContactsScreen(navigator::pop) }
                    entry<VaultRoute.SyncFolder> { SyncFolderScreen(navigator::pop) }
                },
            )
        }
    }
}

/**
 * Run [work] in [scope]. On success it toasts [done], if given; on failure it toasts the
 * error's user message with the alert icon.
 */
fun attempt(scope: CoroutineScope, toasts: Toasts, done: String? = null, work: suspend () -> Unit) {
    // launch returns at once, so attempt never waits for the work; results only reach the user as
    // toasts.
    scope.launch {
        try {
            work()
            // The success toast is shown only after work returns without throwing; with done left
            // null, success is silent.
            if (done != null) toasts.show(done)
        } catch (failure: Exception) {
            // A scope cancelled (its screen left) is no failure and shows nothing; any other
            // Exception from work is turned into a toast with the alert icon instead of
            // propagating into scope.
            if (failure is CancellationException) throw failure
            toasts.show(failure.userMessage, PrinonexIcons.INSTANCE.alert)
        }
    }
}

/**
 * Run [work] in [scope] for a form, unless the form is busy already: [busy] holds while it runs,
 * and a failure's user message shows in [error] (cleared when the work starts).
 */
fun attemptOnForm(scope: CoroutineScope, busy: MutableState<Boolean>, error: MutableState<String?>, work: suspend () -> Unit) {
    if (busy.value) return
    busy.value = true
    error.value = null
    scope.launch {
        try {
            work()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.userMessage
        }
        busy.value = false
    }
}

/**
 * Asks before something that can't be undone: [action], in the danger colour, closes the dialog and
 * runs [onConfirm]; [cancel] (the screen's own Cancel text) and a tap outside close it.
 */
@Composable
fun ConfirmDialog(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    action: String,
    cancel: @Composable RowScope.() -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        TextButton({
            onDismiss()
            onConfirm()
        }) { Text(action, color = Prinonex.colors.danger) }
    },
    dismissButton = { TextButton(onDismiss, content = cancel) },
    title = title,
    text = text,
)

/** Drop the back stack's current entry, keeping its root. */
fun <T> MutableList<T>.back() {
    // The size check keeps the root: [A, B, C] becomes [A, B], while [A] or an empty list stays
    // unchanged.
    if (size > 1) removeAt(lastIndex)
}
