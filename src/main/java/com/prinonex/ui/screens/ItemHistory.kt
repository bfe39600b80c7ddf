/*
 * Shows an item's stored earlier versions and lets the user restore one of them. On first
 * composition the screen loads the version list from the vault model into state. Each version
 * becomes a section whose rows come from rowsOf, and secret rows stay masked until they are
 * tapped. Choosing a version's restore row puts it in selected, which opens a confirmation dialog.
 * Confirming calls the vault's restore in a coroutine, posts either a success message or an error,
 * and then reloads the list.
 */
package com.prinonex.ui.screens

import androidx.compose.material3.AlertDialog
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
import com.prinonex.core.ItemDetails
import com.prinonex.core.ItemVersion
import com.prinonex.model.Formatting.INSTANCE as Formatting
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.Tone
import com.prinonex.ui.theme.Prinonex
import kotlinx.coroutines.launch

/**
 * An item as it was before each change: what it held, until when, and what
 * came next. Unless [readOnly], any version can be restored after a
 * confirmation.
 */
@Composable
internal fun ItemHistoryScreen(itemId: String, title: String, readOnly: Boolean) {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()

    // Null means the history has not loaded yet, and nothing is drawn for it then. An empty list
    // means it loaded with no versions.
    var versions by remember { mutableStateOf<List<ItemVersion>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Success message from the last restore. Reloading does not clear it.
    var done by remember { mutableStateOf<String?>(null) }
    // While this is non-null the confirmation dialog is shown for that version.
    var selected by remember { mutableStateOf<ItemVersion?>(null) }
    // Which secret values are shown.
    var revealed by remember { mutableStateOf(setOf<String>()) }
    // True from a confirmed restore until its coroutine finishes. While it is set, tapping a
    // restore row opens no dialog.
    var busy by remember { mutableStateOf(false) }

    // On success this replaces the list and clears any error. On failure it keeps the list already
    // shown and only sets the error message.
    suspend fun load() {
        try {
            versions = vault.history(itemId)
            error = null
        } catch (e: Exception) {
            error = e.userMessage
        }
    }

    // The Unit key runs the load once, when the screen enters composition, and not again on
    // recomposition.
    LaunchedEffect(Unit) { load() }

    Screen(
        title = "History of $title",
        onBack = navigator::pop,
        actions = {
            QuietButton("Done", navigator::pop)
        },
    ) { padding ->
        ScreenColumn(padding) {
            Text(
                "This item as it was before each change, the newest first. " +
                    "Prinonex keeps the last 20 versions, for a year.",
                color = colors.textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )

            error?.let { Notice(it, tone = Tone.ERROR) }
            done?.let { Notice(it, tone = Tone.SUCCESS) }

            // A local copy lets the null check smart-cast, which the delegated state property
            // cannot do.
            val versionList = versions
            // The empty-history text appears only once loading has succeeded with no versions, not
            // while the list is still null.
            if (versionList != null && versionList.isEmpty()) {
                Text(
                    "No earlier versions yet. One is kept each time the " +
                        "item changes and syncs.",
                    color = colors.textMuted,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            versionList?.forEach { version ->
                Section(
                    title = "Until " + Formatting.moment(version.replacedAt),
                    hint = "Then changed: " + version.changed.joinToString(", "),
                ) {
                    val rows = rowsOf(version.item)

                    rows.forEachIndexed { index, row ->
                        if (index > 0) RowDivider()

                        // For example, revision 7 and a field with id "a" give "7 field a". The
                        // same field in another version gets a different key.
                        val key = "${version.revision} ${row.id}"
                        // Non-secret rows are always shown. Secret rows are shown only while their
                        // key is in revealed.
                        val isShown = !row.secret || key in revealed
                        CardRow(
                            title = row.label,
                            sub = if (isShown) row.value else "••••••••",
                            onClick = if (row.secret) {
                                {
                                    // Tapping a secret row toggles its key, so a second tap hides
                                    // the value again.
                                    revealed = if (key in revealed) {
                                        revealed - key
                                    } else {
                                        revealed + key
                                    }
                                }
                            } else {
                                null
                            },
                            trailing = if (row.secret) {
                                {
                                    Text(
                                        if (isShown) "Hide" else "Show",
                                        color = colors.accent,
                                        style = MaterialTheme.typography.labelLarge,
                                    )
                                }
                            } else {
                                null
                            },
                        )
                    }

                    // In read-only mode the restore row is left out, so selected can never be set
                    // and the dialog never opens.
                    if (!readOnly) {
                        RowDivider()
                        CardRow(
                            title = "Restore this version…",
                            titleColor = colors.accent,
                            onClick = { if (!busy) selected = version },
                        )
                    }
                }
            }
        }
    }

    // Tapping outside the dialog or pressing Cancel only clears selected. Restore clears it too,
    // before starting the work.
    selected?.let { version ->
        AlertDialog(
            onDismissRequest = { selected = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        selected = null
                        busy = true
                        error = null
                        scope.launch {
                            try {
                                // The result chooses between the two success messages: true gives
                                // the first one, false gives the second.
                                val restored = vault
                                    .restoreVersion(itemId, version.revision)
                                done = if (restored) {
                                    "$title is as it was until " +
                                        "${Formatting.moment(version.replacedAt)}. What it " +
                                        "held before is kept as a version, once it syncs."
                                } else {
                                    "$title is as it was then already."
                                }
                                // Reloading after the restore refreshes the list, and any load
                                // failure lands in error through load itself.
                                load()
                            } catch (e: Exception) {
                                error = e.userMessage
                            }
                            // This runs after both the success and the catch path, so a failed
                            // restore still re-enables the restore rows.
                            busy = false
                        }
                    },
                ) {
                    Text("Restore")
                }
            },
            dismissButton = {
                TextButton(onClick = { selected = null }) {
                    Text("Cancel")
                }
            },
            title = { Text("Restore this version?") },
            text = {
                Text(
                    "Revealed secret values in this version will no longer be displayed.",
                )
            },
        )
    }
}

// — An item's fields, in an order the screen can draw. ——————————————————————————————

private data class VersionRow(
    val id: String,
    val label: String,
    val value: String,
    val secret: Boolean,
)

/**
 * Builds rows in a fixed order: title, then each field in its own order, then websites, notes and
 * tags. Those last three appear only when non-empty.
 */
private fun rowsOf(details: ItemDetails): List<VersionRow> = buildList {
    /**
     * The title row is always present, so an item with no fields still yields one row.
     */
    add(VersionRow("title", "Title", details.summary.title, secret = false))
    /**
     * Field ids get a "field " prefix, so a field whose id is "notes" gets "field notes" and
     * cannot clash with the fixed row ids.
     */
    details.fields.forEach { field ->
        add(
            VersionRow(
                id = "field ${field.id}",
                label = field.label,
                value = field.value,
                secret = field.secret,
            ),
        )
    }
    if (details.websites.isNotEmpty()) {
        // Several websites are joined into one row. For example, two sites become "a.example,
        // b.example".
        add(VersionRow("websites", "Websites", details.websites.joinToString(", "), false))
    }
    if (details.notes.isNotEmpty()) add(VersionRow("notes", "Notes", details.notes, secret = false))
    if (details.tags.isNotEmpty()) add(VersionRow("tags", "Tags", details.tags.joinToString(", "), false))
}

/** Formatting.moment for the core's unsigned timestamps. */
private fun com.prinonex.model.Formatting.moment(seconds: ULong): String = moment_VKZWuLQ(seconds.toLong())
