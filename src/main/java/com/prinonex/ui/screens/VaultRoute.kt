/*
 * The places of the signed-in shell. MainScreen's NavDisplay turns each VaultRoute on the current
 * back stack into its screen; the routes that carry data hand it to that screen. Tab names the
 * four top-level tabs of the bottom bar, each with the route its stack starts from.
 */
package com.prinonex.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import com.prinonex.ui.theme.PrinonexIcons

/** A screen of the signed-in shell, as VaultNavigator stacks it. */
sealed interface VaultRoute {
    data object Items : VaultRoute
    data class Item(val id: String) : VaultRoute
    data object NewItem : VaultRoute
    data class CreateItem(val kind: String, val kindLabel: String) : VaultRoute
    data class EditItem(val id: String, val kindLabel: String) : VaultRoute
    data object Archive : VaultRoute
    data object Trash : VaultRoute
    data class ShareLink(val itemId: String, val title: String) : VaultRoute
    data class ItemHistory(val itemId: String, val title: String, val readOnly: Boolean) : VaultRoute
    data object FilePreview : VaultRoute
    data object Generator : VaultRoute
    data object Security : VaultRoute
    data object Account : VaultRoute
    data object Vaults : VaultRoute
    data class VaultSharing(val id: String, val name: String) : VaultRoute
    data object Family : VaultRoute
    data object Organizations : VaultRoute
    data object Devices : VaultRoute
    data object SecretKey : VaultRoute
    data object ChangePassword : VaultRoute
    data object RecoveryCode : VaultRoute
    data object Import : VaultRoute
    data object Export : VaultRoute
    data object Autofill : VaultRoute
    data object DeleteAccount : VaultRoute
    data object LogInAgain : VaultRoute
    data object TrustedContacts : VaultRoute
    data object SyncFolder : VaultRoute
}

/** The bottom bar's tabs, in the order they show; each keeps its own stack from [root]. */
enum class Tab(val icon: ImageVector, val label: String, val root: VaultRoute) {
    ITEMS(PrinonexIcons.INSTANCE.items, "Items", VaultRoute.Items),
    GENERATOR(PrinonexIcons.INSTANCE.wand, "Generator", VaultRoute.Generator),
    SECURITY(PrinonexIcons.INSTANCE.shield, "Security", VaultRoute.Security),
    ACCOUNT(PrinonexIcons.INSTANCE.person, "Account", VaultRoute.Account),
}
