/*
 * Adds and edits items. NewItemScreen lists the kinds the core offers; picking one pushes
 * CreateItem, whose editor starts from the core's blank item of that kind. EditItem's editor starts
 * from the item as the core hands it out for editing. The editor keeps the fields as DraftFields
 * (the kind's own fields, and any the person adds), and while anything differs from where it
 * started, leaving asks first whether to discard the changes. Done creates the item in the vault
 * picked from the writable vaults and replaces the new-item screens with the new item, or saves
 * the edit and goes back.
 */
package com.prinonex.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinonex.core.EditedField
import com.prinonex.core.ItemFields
import com.prinonex.core.ItemKindInfo
import com.prinonex.core.blankItem
import com.prinonex.core.itemKinds
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SwitchRow
import com.prinonex.ui.components.Tone
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.launch

/** The kinds of item the core offers; picking one opens the editor for a new item of that kind. */
@Composable
fun NewItemScreen() {
    val navigator = LocalNavigator.current
    // The list is fixed for the core, so it is read once.
    val kinds = remember { runCatching { itemKinds() }.getOrDefault(emptyList<ItemKindInfo>()) }
    Screen("New item", onBack = navigator::pop) { padding ->
        ScreenColumn(padding) {
            Section {
                kinds.forEachIndexed { index, kind ->
                    if (index > 0) RowDivider()
                    CardRow(
                        kind.label,
                        chevron = true,
                        onClick = { navigator.push(VaultRoute.CreateItem(kind.kind, kind.label)) },
                    )
                }
            }
        }
    }
}

/**
 * The editor: a new item of [kind] when [id] is null, else the item [id]. [kindLabel] names the
 * kind in the title.
 */
@Composable
fun ItemEditorScreen(kind: String?, kindLabel: String, id: String?) {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()

    // What the editor started from; null until it has loaded.
    var original by remember { mutableStateOf<ItemFields?>(null) }
    var title by remember { mutableStateOf("") }
    val drafts = remember { mutableStateListOf<DraftField>() }
    val websites = remember { mutableStateListOf<String>() }
    var notes by remember { mutableStateOf("") }
    var tags by remember { mutableStateOf("") }
    var favorite by remember { mutableStateOf(false) }
    // A new item goes to the vault picked; until one is, to the vault shown when it can be written
    // to, else to the first writable one.
    var picked by remember { mutableStateOf<String?>(null) }
    fun vaultId() = picked ?: vault.writableVaults.firstOrNull { it.id == vault.vaultFilter }?.id ?: vault.writableVaults.firstOrNull()?.id
    var vaultMenu by remember { mutableStateOf(false) }
    var nextKey by remember { mutableStateOf(0L) }
    var isBusy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var discardOpen by remember { mutableStateOf(false) }

    LaunchedEffect(kind, id) {
        try {
            val start = if (id != null) vault.vault.itemForEdit(id) else blankItem(kind ?: "")
            if (start == null) {
                navigator.pop()
                return@LaunchedEffect
            }
            title = start.title
            drafts.clear()
            start.fields.forEachIndexed { index, field -> drafts.add(DraftField(field, false, index.toLong())) }
            nextKey = start.fields.size.toLong()
            websites.clear()
            websites.addAll(start.websites)
            notes = start.notes
            tags = start.tags.joinToString(", ")
            favorite = start.favorite
            original = start
        } catch (e: Exception) {
            error = e.userMessage
        }
    }

    fun edited() = ItemFields(
        title.trim(),
        drafts.map { it.field },
        websites.map { it.trim() }.filter { it.isNotEmpty() },
        notes,
        tags.split(",").map { it.trim() }.filter { it.isNotEmpty() },
        favorite,
    )

    // Read when asked, not kept: the top bar holds on to the first leave and finish it is given.
    fun changed() = original.let { it != null && edited() != it }

    fun leave() {
        if (changed()) discardOpen = true else navigator.pop()
    }

    fun finish() {
        if (isBusy || original == null) return
        val fields = edited()
        error = null
        isBusy = true
        scope.launch {
            try {
                if (id == null) {
                    val target = vaultId() ?: throw IllegalStateException("There is no vault you can add items to.")
                    val newId = vault.create(target, fields, kind ?: "")
                    // The new item takes the place of the screens that made it.
                    navigator.replace(ByteSwitchFunction(0), VaultRoute.Item(newId))
                } else {
                    vault.save(id, fields)
                    navigator.pop()
                }
            } catch (e: Exception) {
                error = e.userMessage
            }
            isBusy = false
        }
    }

    BackHandler(changed()) { discardOpen = true }

    Screen(
        if (id == null) "New $kindLabel" else "Edit $kindLabel",
        onBack = ::leave,
        backLabel = "Cancel",
        actions = { QuietButton("Done", ::finish, enabled = !isBusy && original != null) },
    ) { padding ->
        ScreenColumn(padding) {
            error?.let { Notice(it, tone = Tone.ERROR) }
            if (original != null) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    FormField("Title", title, { title = it })
                    drafts.forEachIndexed { index, draft ->
                        val field = draft.field
                        if (draft.isNew) {
                            // A field the person added has a label of their choosing, and can go again.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                FormField(
                                    "Field name", field.label,
                                    { drafts[index] = DraftField(field.copy(label = it), true, draft.key) },
                                    Modifier.weight(1f),
                                )
                                IconAction(PrinonexIcons.INSTANCE.close, "Remove this field", { drafts.removeAt(index) })
                            }
                        }
                        FormField(
                            field.label.ifEmpty { "Value" }, field.value,
                            { drafts[index] = DraftField(field.copy(value = it), draft.isNew, draft.key) },
                            kind = fieldKind(field.kind),
                        )
                    }
                    QuietButton("Add a field", {
                        drafts.add(DraftField(EditedField("custom_$nextKey", "", "text", ""), true, nextKey))
                        nextKey += 1
                    })
                }
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    websites.forEachIndexed { index, website ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            FormField("Website", website, { websites[index] = it }, Modifier.weight(1f), kind = FieldKind.URL)
                            IconAction(PrinonexIcons.INSTANCE.close, "Remove this website", { websites.removeAt(index) })
                        }
                    }
                    QuietButton("Add a website", { websites.add("") })
                }
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    FormField("Notes", notes, { notes = it })
                    FormField("Tags", tags, { tags = it }, placeholder = "Separated by commas")
                }
                Section {
                    SwitchRow("Favorite", favorite, { favorite = it })
                    // A new item asks where it goes when there is more than one place it can go.
                    if (id == null && vault.writableVaults.size > 1) {
                        RowDivider()
                        Box {
                            CardRow(
                                "Vault",
                                sub = vault.writableVaults.firstOrNull { it.id == vaultId() }?.name,
                                icon = PrinonexIcons.INSTANCE.vault,
                                tint = colors.accent,
                                chevron = true,
                                onClick = { vaultMenu = true },
                            )
                            DropdownMenu(expanded = vaultMenu, onDismissRequest = { vaultMenu = false }) {
                                for (summary in vault.writableVaults) {
                                    DropdownMenuItem(
                                        text = { Text(summary.name) },
                                        onClick = {
                                            picked = summary.id
                                            vaultMenu = false
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    if (discardOpen) {
        AlertDialog(
            onDismissRequest = { discardOpen = false },
            confirmButton = {
                TextButton(onClick = {
                    discardOpen = false
                    navigator.pop()
                }) { Text("Discard changes", color = colors.danger) }
            },
            dismissButton = { TextButton(onClick = { discardOpen = false }) { Text("Keep editing") } },
            title = { Text("Discard your changes?") },
        )
    }
}

/** The keyboard and masking for a field of the core's field kind. */
private fun fieldKind(kind: String): FieldKind = when (kind) {
    "password", "secret", "otp" -> FieldKind.PASSWORD
    "pin" -> FieldKind.NUMBER
    "email" -> FieldKind.EMAIL
    "url" -> FieldKind.URL
    else -> FieldKind.PLAIN
}
