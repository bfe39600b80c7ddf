/*
 * Renders the detail screen for one vault item and the actions that apply to the whole item.
 * ItemScreen loads the item from the vault model and reloads it whenever the vault's version
 * changes. It passes the loaded details to ItemContent, which lays out the header, notices,
 * fields, websites, notes, tags, passkeys, files, actions and timestamps. Field rows copy and
 * reveal values, while one-time code rows ask the vault for a new code every second and draw a
 * Countdown ring. Delete-for-good takes two steps: ItemActions only raises a flag through its
 * callback, and ItemScreen owns the confirmation dialog that performs the deletion.
 */
package com.prinonex.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinonex.core.FieldDetails
import com.prinonex.core.ItemDetails
import com.prinonex.core.ItemSummary
import com.prinonex.core.OneTimeCode
import com.prinonex.model.Formatting.INSTANCE as Formatting
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.HiddenSecret
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.ItemTile
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecretText
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SectionHeading
import com.prinonex.ui.components.Tone
import com.prinonex.ui.theme.JetBrainsMono
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons.INSTANCE as PrinonexIcons
import com.prinonex.ui.components.Toasts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** An item's details: its fields, each with copy/reveal, plus its files. */
@Composable
fun ItemScreen(id: String) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // Null until the item has loaded; once it was shown, a failed reload leaves the screen.
    var item by remember { mutableStateOf<ItemDetails?>(null) }
    var deleteOpen by remember { mutableStateOf(false) }
    // Keyed on the vault's version, so any change to the vault reruns the load. A thrown error and
    // a null result are both treated as the item being gone. If the item never loaded, the screen
    // stays empty apart from the back button.
    LaunchedEffect(vault.version) {
        val loaded = runCatching { vault.vault.item(id) }.getOrNull()
        if (loaded == null) {
            if (item != null) navigator.leave(id)
        } else {
            item = loaded
        }
    }
    // Copied into a local val so the lambdas below see one smart-castable value for this
    // composition instead of reading the delegated state again.
    val current = item
    Screen(
        "", onBack = { navigator.pop() },
        actions = {
            if (current != null && current.summary.trashedAt == 0uL && !current.summary.readOnly) {
                val favorite = current.summary.favorite
                // The toggle writes the opposite of the value read at composition, and the star is
                // warning-colored while the item is a favorite.
                IconAction(
                    PrinonexIcons.star,
                    if (favorite) "Remove from favorites" else "Add to favorites",
                    { scope.attempt(toasts) { vault.setFavorite(id, !favorite) } },
                    tint = if (favorite) Prinonex.colors.warning else Prinonex.colors.accent
                )
                QuietButton("Edit", { navigator.push(VaultRoute.EditItem(id, current.summary.kindLabel)) })
            }
        }
    ) { padding ->
        if (current != null) {
            ScreenColumn(padding) {
                ItemContent(current) { deleteOpen = true }
            }
        }
    }
    if (deleteOpen) {
        // The dialog is hosted here, so the Delete for good row in ItemActions only needs to flip
        // deleteOpen through its callback.
        AlertDialog(
            onDismissRequest = { deleteOpen = false },
            confirmButton = {
                TextButton(onClick = {
                    deleteOpen = false
                    scope.attempt(toasts, "Deleted") {
                        // Pop runs after delete returns, in the same block, so if delete throws
                        // the screen stays open.
                        vault.delete(id)
                        navigator.leave(id)
                    }
                }) { Text("Delete", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { deleteOpen = false }) { Text("Cancel") } },
            title = { Text("Delete for good?") },
            text = { Text("It can't be restored after this.") }
        )
    }
}

/**
 * Lays out the loaded item from top to bottom. Each section appears only when its list or text is
 * non-empty, and the action rows are left out for view-only vaults. FlowRow for the tags needs the
 * experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ItemContent(item: ItemDetails, onDelete: () -> Unit) {
    val model = LocalVaultModel.current
    val toasts = LocalToasts.current
    val context = LocalContext.current
    val c = Prinonex.colors
    val s = item.summary
    val id = s.id
    Row(
        Modifier.padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemTile(s.kind, s.title, size = 56.dp, site = s.site)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                s.title, Modifier.semantics { heading() },
                color = c.text, style = MaterialTheme.typography.headlineSmall
            )
            // The vault name is added only when more than one vault is usable and the name is
            // non-empty. With two vaults, a Login in Personal reads "Login in Personal"; with one
            // vault it reads just "Login".
            Text(
                if (model.usableVaults.size > 1 && s.vault.isNotEmpty()) "${s.kindLabel} in ${s.vault}" else s.kindLabel,
                style = MaterialTheme.typography.bodyMedium, color = c.textMuted
            )
        }
    }
    // Recently Deleted takes precedence over the Archive, so a trashed item that is also archived
    // shows only the deletion notice.
    if (s.trashedAt != 0uL) {
        Notice(
            "In Recently Deleted since ${Formatting.moment(s.trashedAt)}. " +
                "It's deleted for good after 30 days.",
            tone = Tone.WARNING
        )
    } else if (s.archived) {
        Notice("In the Archive: kept, but not offered on websites or in apps.")
    }
    // The same precedence holds here: a fill-only item shows only the organization notice, even if
    // its vault is also read-only.
    if (s.fillOnly) {
        Notice(
            "Your organization lets you fill this item, not see it: " +
                "its secrets, notes and files stay hidden."
        )
    } else if (s.readOnly) {
        Notice("This vault is shared with you to view only.")
    }

    if (item.fields.isNotEmpty()) {
        Section {
            // One-time codes get their own row; every other field has copy and, for secrets, reveal.
            item.fields.forEachIndexed { index, field ->
                if (field.kind == "otp") OneTimeCodeRow(id, field.label) else FieldRow(field)
                // Dividers go only between rows: for three fields, they follow indexes 0 and 1.
                if (index != item.fields.size - 1) RowDivider()
            }
        }
    }
    if (item.websites.isNotEmpty()) {
        Section(title = if (item.websites.size == 1) "Website" else "Websites") {
            item.websites.forEachIndexed { index, website ->
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only this inner row is clickable, so tapping the copy button beside it
                    // copies the address without opening the site.
                    Row(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(onClickLabel = "Open the website", role = Role.Button) {
                                // Only web addresses are opened; anything else is ignored.
                                try {
                                    // A parsing failure or a startActivity failure, such as no app
                                    // being able to show the link, is swallowed by the catch
                                    // below, so a bad entry just does nothing.
                                    val uri = Uri.parse(website)
                                    if (uri.scheme == "https" || uri.scheme == "http") {
                                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                    }
                                } catch (_: Throwable) {
                                }
                            }
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(PrinonexIcons.globe, null, Modifier.size(20.dp), tint = c.accent)
                        // Shows only the host form of the address, with the middle ellipsized so
                        // both ends stay visible. Copying uses the full stored string.
                        Text(
                            Formatting.host(website), color = c.accent,
                            overflow = TextOverflow.MiddleEllipsis, maxLines = 1
                        )
                    }
                    IconAction(PrinonexIcons.copy, "Copy website", { toasts.copied(website, "Website") })
                }
                if (index != item.websites.lastIndex) RowDivider()
            }
        }
    }
    if (item.notes.isNotEmpty()) {
        Section(title = "Notes") {
            // SelectionContainer lets the user select part of the notes, whereas fields are copied
            // whole.
            SelectionContainer {
                Text(
                    item.notes,
                    Modifier.fillMaxWidth().padding(16.dp),
                    color = c.text,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
    if (item.tags.isNotEmpty()) {
        Column {
            SectionHeading("Tags")
            FlowRow(
                Modifier.padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each tag is a pill: it is clipped to a circle shape before the background is
                // painted, so the fill gets rounded ends.
                for (tag in item.tags) {
                    Text(
                        tag,
                        Modifier
                            .clip(CircleShape)
                            .background(c.accentSurface)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = c.accent,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
    if (item.passkeys.isNotEmpty()) {
        Section(title = if (item.passkeys.size == 1) "Passkey" else "Passkeys") {
            // A passkey with no user name shows when it was saved instead, so the row still has a
            // subtitle.
            item.passkeys.forEachIndexed { index, passkey ->
                CardRow(
                    passkey.website,
                    sub = passkey.userName.ifEmpty { "Saved ${Formatting.moment(passkey.createdAt)}" },
                    icon = PrinonexIcons.key
                )
                if (index != item.passkeys.lastIndex) RowDivider()
            }
        }
    }

    // Files can be changed only while the item is neither in Recently Deleted nor in a view-only
    // vault, and that flag is passed as ItemFiles' third argument.
    ItemFiles(id, item.files, s.trashedAt == 0uL && !s.readOnly)
    // View-only vaults get no action rows at all, including restore and delete.
    if (!s.readOnly) {
        ItemActions(s, onDelete)
    }

    Column(
        Modifier.fillMaxWidth().padding(top = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Changed ${Formatting.moment(item.updatedAt)}",
            style = MaterialTheme.typography.bodySmall, color = c.textFaint
        )
        Text(
            "Created ${Formatting.moment(item.createdAt)}",
            style = MaterialTheme.typography.bodySmall, color = c.textFaint
        )
        // passwordChanges is unsigned, so the comparisons use u literals. A value of 1 gives the
        // singular wording, and 3 gives "3 earlier passwords kept".
        if (item.passwordChanges > 0u) {
            Text(
                if (item.passwordChanges == 1u) "1 earlier password kept"
                else "${item.passwordChanges} earlier passwords kept",
                style = MaterialTheme.typography.bodySmall, color = c.textFaint
            )
        }
    }
}

/**
 * Shows one field with its label and value. Tapping the value area and tapping the copy button
 * both copy the raw stored value, never the formatted text on screen.
 */
@Composable
fun FieldRow(field: FieldDetails) {
    val toasts = LocalToasts.current
    val c = Prinonex.colors
    // Reveal state is remembered per row, so each field starts hidden whenever its row enters
    // composition and fields don't share this state.
    var visible by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClickLabel = "Copy it") { toasts.copied(field.value, field.label) }
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(field.label, style = MaterialTheme.typography.labelMedium, color = c.textMuted)
            if (field.secret) {
                // The secret stays masked until the eye beside it is tapped.
                AnimatedContent(visible, label = "secret") { revealed ->
                    if (revealed) {
                        // A card number reads better in groups; copy always copies the
                        // digits exactly as stored.
                        SecretText(
                            if (field.id == "card_number") Formatting.cardNumber(field.value) else field.value
                        )
                    } else {
                        HiddenSecret()
                    }
                }
            } else {
                // Only non-secret date and month-year kinds are reformatted for display; all other
                // kinds show the value as stored.
                val shown = when (field.kind) {
                    "date" -> Formatting.date(field.value)
                    "month_year" -> Formatting.month(field.value)
                    else -> field.value
                }
                Text(
                    shown,
                    style = MaterialTheme.typography.bodyLarge,
                    color = c.text
                )
            }
        }
        if (field.secret) {
            // The label is lowercased for the accessibility text, so a field labelled Password
            // gets "Show password" and "Copy password".
            val label = field.label.lowercase()
            IconAction(
                if (visible) PrinonexIcons.eyeOff else PrinonexIcons.eye,
                if (visible) "Hide $label" else "Show $label",
                { visible = !visible }
            )
        }
        val label = field.label.lowercase()
        IconAction(PrinonexIcons.copy, "Copy $label", {
            toasts.copied(field.value, field.label)
        })
    }
}

/**
 * Shows a live one-time code. itemId selects the item the vault computes the code for, and label
 * is the caption and spoken name of the row.
 */
@Composable
fun OneTimeCodeRow(itemId: String, label: String) {
    val vault = LocalVaultModel.current
    val toasts = LocalToasts.current
    val c = Prinonex.colors
    // The vault computes the code; it is fetched again once a second.
    var code by remember { mutableStateOf<OneTimeCode?>(null) }
    var failed by remember { mutableStateOf(false) }
    // The loop is keyed on itemId: it restarts for a different item and is cancelled when the row
    // leaves composition, which ends the isActive loop.
    LaunchedEffect(itemId) {
        while (isActive) {
            try {
                // Time goes in as whole Unix seconds, and integer division truncates, so 5,999 ms
                // becomes 5. A failure leaves the last code in place, so the failure text shows
                // only while no code has loaded.
                code = vault.vault.oneTimeCode(itemId, (System.currentTimeMillis() / 1000).toULong())
            } catch (_: Exception) {
                failed = true
            }
            delay(1000)
        }
    }
    val oneTimeCode = code
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClickLabel = "Copy the code") {
                if (oneTimeCode != null) toasts.copied(oneTimeCode.code, "Code")
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics(mergeDescendants = true) {
                // Descendants are merged, so a screen reader announces the row as one node: the
                // label as its description, and the code with its seconds left as its state.
                contentDescription = label
                stateDescription = if (oneTimeCode != null)
                    "${oneTimeCode.code}, ${oneTimeCode.secondsRemaining} seconds left" else ""
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = c.textMuted)
            if (oneTimeCode != null) {
                // The code is shown grouped for reading but copied as the vault returned it. The
                // test tag lets UI tests find the visible code.
                Text(
                    Formatting.grouped(oneTimeCode.code),
                    Modifier.testTag("one-time-code"),
                    color = c.text,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = JetBrainsMono
                )
            } else Text(
                if (failed) "This setup can't be read" else "······",
                color = c.textMuted,
                fontSize = if (failed) 15.sp else 24.sp,
                fontFamily = if (!failed) JetBrainsMono else null
            )
        }
        if (oneTimeCode != null) {
            // The ring appears only once a code exists, and it follows the seconds the vault
            // reports for the current code.
            Countdown(oneTimeCode.secondsRemaining.toInt())
        }
    }
}

/** The countdown draws the window the code is valid for, turning warning
 *  colored in its last seconds. */
@Composable
private fun Countdown(seconds: Int) {
    val c = Prinonex.colors
    // The warning color applies from 5 seconds down, to both the arc and the number.
    val warning = seconds <= 5
    val ink = if (warning) c.warning else c.accent
    val track = c.border
    Box(Modifier.size(30.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(30.dp)) {
            val stroke = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
            drawArc(
                track,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = stroke
            )
            // The arc starts at the top (-90 degrees) and sweeps in proportion to a 30-second
            // window, drawn over the full track. For example, 15 seconds gives 180 degrees, and 5
            // seconds gives 60 degrees in the warning color.
            drawArc(
                ink,
                startAngle = -90f,
                sweepAngle = seconds * 360f / 30f,
                useCenter = false,
                style = stroke
            )
        }
        Text(
            "$seconds",
            color = if (warning) c.warning else c.textMuted,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/** Whole-item actions: restore or delete for good while in Recently Deleted;
 *  otherwise share, history, archive, move and delete. */
@Composable
private fun ItemActions(item: ItemSummary, onDelete: () -> Unit) {
    // Actions that take the item out of view pop back after they succeed, while restoring it and
    // taking it out of the Archive keep this screen open.
    val model = LocalVaultModel.current
    val toasts = LocalToasts.current
    val nav = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val c = Prinonex.colors
    var moveOpen by remember { mutableStateOf(false) }
    val id = item.id
    Section {
        if (item.trashedAt != 0uL) {
            CardRow(
                "Restore",
                onClick = {
                    scope.attempt(toasts, "Restored") { model.restore(id) }
                },
                icon = PrinonexIcons.back,
                tint = c.accent
            )
            RowDivider()
            // Deleting for good only calls onDelete, which opens ItemScreen's confirmation dialog;
            // nothing is deleted from here.
            CardRow(
                "Delete for good",
                onClick = onDelete,
                icon = PrinonexIcons.trash,
                titleColor = c.danger,
                tint = c.danger
            )
        } else {
            CardRow(
                "Share link…",
                onClick = { nav.push(VaultRoute.ShareLink(id, item.title)) },
                icon = PrinonexIcons.link,
                tint = c.accent
            )
            RowDivider()
            // History receives the read-only flag along with the id and title.
            CardRow(
                "History…",
                onClick = {
                    nav.push(
                        VaultRoute.ItemHistory(
                            id,
                            item.title,
                            item.readOnly
                        )
                    )
                },
                icon = PrinonexIcons.clock,
                tint = c.accent
            )
            RowDivider()
            if (item.archived) {
                CardRow(
                    "Take out of the Archive",
                    onClick = {
                        scope.attempt(toasts, "Back with your items") {
                            // Unarchiving keeps this screen open; archiving, below, leaves it.
                            model.unarchive(
                                id,
                            )
                        }
                    },
                    icon = PrinonexIcons.back,
                    tint = c.accent
                )
            } else {
                CardRow(
                    "Archive",
                    onClick = {
                        scope.attempt(toasts, "Archived") {
                            model.archive(id)
                            nav.pop()
                        }
                    },
                    icon = PrinonexIcons.archive,
                    tint = c.accent
                )
            }
            // Moving needs somewhere to go: another vault you can write to.
            val targets = model.writableVaults.filter { it.id != item.vaultId }
            // The divider is drawn only together with the move row, so two dividers never meet
            // when there is nowhere to move.
            if (targets.isNotEmpty()) {
                RowDivider()
                // The Box anchors the dropdown to the move row, so the menu opens from it.
                Box {
                    CardRow(
                        "Move to another vault",
                        onClick = { moveOpen = true },
                        icon = PrinonexIcons.vault,
                        tint = c.accent
                    )
                    DropdownMenu(expanded = moveOpen, onDismissRequest = { moveOpen = false }) {
                        for (target in targets) {
                            DropdownMenuItem(
                                text = { Text(target.name) },
                                onClick = {
                                    moveOpen = false
                                    scope.attempt(toasts, "Moved to ${target.name}") {
                                        // The menu is already closed when this runs, and pop
                                        // follows only if the move returns without throwing.
                                        model.move(id, target.id)
                                        nav.leave(id)
                                    }
                                }
                            )
                        }
                    }
                }
            }
            RowDivider()
            CardRow(
                "Delete",
                onClick = {
                    scope.attempt(toasts, "Moved to Recently Deleted") {
                        // This only sends the item to Recently Deleted; deleting it for good goes
                        // through the dialog in ItemScreen.
                        model.trash(id)
                        nav.pop()
                    }
                },
                icon = PrinonexIcons.trash,
                titleColor = c.danger,
                tint = c.danger
            )
        }
    }
}

@Composable
fun RowSpinner() {
    // A 20 dp accent-colored spinner with a thin 2 dp stroke, sized to sit inside a row.
    CircularProgressIndicator(
        strokeWidth = 2.dp,
        color = Prinonex.colors.accent,
        modifier = Modifier.size(20.dp)
    )
}

/** Runs [work] through [attempt] in this scope, as the item's actions call it. */
private fun CoroutineScope.attempt(toasts: Toasts, done: String? = null, work: suspend () -> Unit) =
    attempt(this, toasts, done, work)

/**
 * Pops item [id]'s screen while it is on top. Deleting or moving the item also makes the screen's
 * reload find it gone and pop, and only one of the two may leave, or the screen below goes too.
 */
private fun VaultNavigator.leave(id: String) {
    if (current.lastOrNull() == VaultRoute.Item(id)) pop()
}

/** Formatting.moment for the core's unsigned timestamps. */
private fun com.prinonex.model.Formatting.moment(seconds: ULong): String = moment_VKZWuLQ(seconds.toLong())
