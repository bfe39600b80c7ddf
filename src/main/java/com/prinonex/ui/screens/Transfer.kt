/*
 * Lets the user export the vault to a file in a chosen format and import items from another app's
 * export file or a KeePass database. Exporting asks the vault for the file's bytes with the master
 * password, holds them in state, and opens the system save dialog, whose callback writes them and
 * lets them go. Importing moves through ImportStep values: Choose, then Reading or Unlock and
 * Opening, then Preview, then Done. The vault prepares a preview from the file and commits it only
 * on confirmation. Each system picker is bracketed by app.openingPicker and app.pickerClosed, so
 * the disposal effect keeps a pending import while a picker is open.
 */
package com.prinonex.ui.screens

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prinonex.core.ExportFormat
import com.prinonex.core.ExportedFile
import com.prinonex.core.ImportNote
import com.prinonex.core.ImportResult
import com.prinonex.core.isKeepassDatabase
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalAppModel
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.FieldKind
import com.prinonex.ui.components.FormField
import com.prinonex.ui.components.Notice
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.QuietButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.SwitchRow
import com.prinonex.ui.components.Tone
import com.prinonex.ui.components.WorkButton
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The format choice and the files switch use rememberSaveable, so they survive recreation. The
 * password, busy flag, result and messages use plain remember. Submitting only produces the bytes;
 * nothing reaches storage until the user picks a place in the save dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportScreen() {
    val vault = LocalVaultModel.current
    val app = LocalAppModel.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()
    var format by rememberSaveable { mutableStateOf(ExportFormat.JSON) }
    var withFiles by rememberSaveable { mutableStateOf(false) }
    // Files only come along with the app's own format.
    val chosen = if (format == ExportFormat.JSON && withFiles) ExportFormat.JSON_WITH_FILES else format
    // Kept with remember rather than rememberSaveable, so the master password isn't written into
    // saved instance state.
    var password by remember { mutableStateOf("") }
    var isBusy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Carries the export from submit to the save dialog's callback, which takes it and sets this
    // back to null.
    var file by remember { mutableStateOf<ExportedFile?>(null) }
    var done by remember { mutableStateOf<String?>(null) }
    // The MIME type follows the effective format, so the save dialog offers a matching type:
    // JSON_WITH_FILES gives application/zip, and JSON and CREDENTIAL_EXCHANGE both fall to
    // application/json.
    val mime = when (chosen) {
        ExportFormat.CSV -> "text/csv"
        ExportFormat.JSON_WITH_FILES -> "application/zip"
        else -> "application/json"
    }
    val save =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(mime)) { uri ->
            app.pickerClosed()
            val exported = file
            // Cleared whatever happens next, so the exported bytes aren't held after a save or a
            // cancel.
            file = null
            // A null uri means the user dismissed the dialog: nothing is written and no message is
            // shown.
            if (uri == null || exported == null) return@rememberLauncherForActivityResult
            scope.launch {
                try {
                    // A null stream from the resolver is a failed write, reported as an error.
                    val stream = context.contentResolver.openOutputStream(uri) ?: throw IOException("Prinonex couldn't write that file.")
                    // use closes the stream even when the write throws; the exception then reaches
                    // the catch below and is shown as the error.
                    stream.use { it.write(exported.contents) }
                    done = "Saved ${exported.fileName}."
                } catch (ex: Exception) {
                    error = ex.userMessage
                }
            }
        }

    // The Export button and the password field's done action both call this. The guard stops a
    // second export while one runs and ignores an empty password.
    fun submit() {
        if (isBusy || password.isEmpty()) return
        error = null
        // Clears the last run's messages so only this attempt's outcome shows.
        done = null
        isBusy = true
        scope.launch {
            try {
                // On a throw, the password stays in the field and no dialog opens, so the user can
                // correct it and retry.
                val exported = vault.export(password, chosen)
                file = exported
                // Cleared only after a successful export.
                password = ""
                // Marked before launch, so the import screen's disposal check and the app model
                // know a system picker is on screen.
                app.openingPicker()
                save.launch(exported.fileName)
            } catch (ex: Exception) {
                error = ex.userMessage
            }
            // Placed after the try/catch, so the button comes back after a success or a failure.
            // On success it comes back once the dialog is launched, not once the file is written.
            isBusy = false
        }
    }

    FormScreen(
        "Export",
        subtitle = "A copy of your items in a file, for safekeeping or for another app.",
        error = error,
        onBack = navigator::pop,
        fields = {
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth(), space = 0.dp) {
                // The count passed to itemShape must match this list's three entries, or the
                // segment ends get the wrong rounding.
                listOf(
                    ExportFormat.JSON to "Prinonex",
                    ExportFormat.CREDENTIAL_EXCHANGE to "Credential Exchange",
                    ExportFormat.CSV to "CSV",
                ).forEachIndexed { index, (option, label) ->
                    SegmentedButton(
                        selected = format == option,
                        onClick = { format = option },
                        shape = SegmentedButtonDefaults.itemShape(index, 3),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = colors.accentSurface,
                            activeContentColor = colors.accent,
                            inactiveContainerColor = colors.card,
                            inactiveContentColor = colors.text,
                            activeBorderColor = colors.border,
                            inactiveBorderColor = colors.border,
                        ),
                    ) {
                        Text(label)
                    }
                }
            }
            if (format == ExportFormat.JSON) {
                // The switch shows only for JSON. Its value is kept when another format is picked,
                // but chosen ignores it then.
                SwitchRow("With the files kept with items", withFiles, { withFiles = it })
            }
            Text(
                when (chosen) {
                    // Each branch describes the effective format. With JSON selected and the
                    // switch on, the ZIP description shows.
                    ExportFormat.CSV ->
                        "Logins and passwords, each with its first website, in the columns most password managers and browsers import."

                    ExportFormat.JSON_WITH_FILES ->
                        "Everything, as it is, and the files kept with items, up to 256 MB of them, in a ZIP file. Prinonex imports it back, files and all."

                    ExportFormat.JSON ->
                        "Everything, as it is: every kind of item, the Archive, password history and passkeys. Prinonex imports it back. Files kept with items stay behind."

                    ExportFormat.CREDENTIAL_EXCHANGE ->
                        "Every kind of item, with passkeys and one-time passwords, in FIDO's Credential Exchange format, which Apple Passwords, 1Password and Bitwarden read. Password history and files stay behind."
                },
                color = colors.textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )
            Notice(
                "The file isn't encrypted: anyone who gets it can read your passwords. Keep it somewhere safe, and delete it once you've used it.",
                tone = Tone.WARNING,
            )
            FormField(
                "Master password",
                password,
                { password = it },
                kind = FieldKind.PASSWORD,
                onDone = ::submit,
            )
            done?.let { Notice(it, tone = Tone.SUCCESS) }
        },
    ) {
        // Enabled only with a password typed, which matches submit's own guard.
        WorkButton("Export", isBusy, ::submit, busyLabel = "Exporting…", enabled = password.isNotEmpty())
    }
}

/** Title of the notes on items imported with a caveat. */
private const val ATTENTION = "Imported, with something to know"

/** Title of the notes on items that can't be imported. */
private const val SKIPPED = "Can't be imported"

/** The largest file, in bytes, read for an import. */
private const val LARGEST_IMPORT = 200_000_000L


/**
 * Each entry is a tappable row that reveals its instructions. rememberSaveable is keyed by the app
 * name, so each row keeps its own open state independently of the others.
 */
@Composable
private fun HowToExport() {
    val colors = Prinonex.colors
    Section(title = "How to export") {
        howTo.forEachIndexed { index, (app, how) ->
            var expanded by rememberSaveable(app) { mutableStateOf(false) }
            Column(Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(16.dp)) {
                Text(app, color = colors.text)
                AnimatedVisibility(expanded) {
                    Text(
                        how,
                        Modifier.padding(top = 6.dp),
                        color = colors.textMuted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // A divider goes between rows, but none after the last one.
            if (index != howTo.lastIndex) RowDivider()
        }
    }
}

/** How to get an export out of each password manager and browser. */
private val howTo =
    listOf(
        "1Password" to "In the 1Password app, choose File › Export, pick your account, and save the 1PUX file.",
        "LastPass" to "In your LastPass vault, choose Advanced Options › Export, and save the CSV file.",
        "Bitwarden" to "In the Bitwarden web vault, choose Tools › Export vault, and pick .json, not .json (Encrypted). A .csv file works too, but leaves out cards and identities.",
        "Chrome, Edge, Brave" to "Open the browser's password manager settings, and choose Export passwords or Download file.",
        "Google Password Manager" to "On a computer, open passwords.google.com, choose Settings › Export passwords, and save the CSV file.",
        "Dashlane" to "In Dashlane's account settings, choose Export data, then the CSV export, and save the ZIP file.",
        "Proton Pass" to "In Proton Pass, open Settings › Export, pick JSON rather than the PGP-encrypted kind, and save the ZIP file.",
        "NordPass" to "In NordPass, open Settings › Export Items, and save the CSV file.",
        "Keeper" to "In the Keeper web vault, open Settings › Export, and pick JSON.",
        "KeePassXC, KeePass, KeePassDX" to "Choose the database file itself (.kdbx, or KeePass 1's .kdb): Prinonex asks for its master password and key file, and opens it on this device. An export works too, as XML or CSV: in KeePassXC, choose Database › Export; in KeePass, choose File › Export, then KeePass XML (2.x) or KeePass CSV (1.x).",
        "Firefox" to "Open about:logins, then choose Export Logins from the ⋯ menu.",
        "Safari, Apple Passwords" to "In Safari, choose File › Export › Passwords. In the Passwords app, choose File › Export All Passwords.",
        "Credential Exchange" to "In an app that exports FIDO's Credential Exchange Format, export your items as a .json file. Passkeys come along too.",
    )

/**
 * Which step is current decides everything the screen shows. The KeePass password and key file
 * live outside the step, so they persist while the Unlock step is rebuilt after a failed open.
 */
@Composable
fun ImportScreen() {
    val vault = LocalVaultModel.current
    val app = LocalAppModel.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var step by remember { mutableStateOf<ImportStep>(ImportStep.Choose) }
    var error by remember { mutableStateOf<String?>(null) }
    // What a KeePass database needs to open: its master password and its key file.
    var keePassPassword by remember { mutableStateOf("") }
    var keyFile by remember { mutableStateOf<Chosen?>(null) }
    // True once a KeePass database was opened: that file isn't unencrypted, so no reminder to delete it.
    var encrypted by remember { mutableStateOf(false) }
    // Runs once for the screen's lifetime. On disposal, the vault's pending import is dropped
    // unless a system picker is open at that moment, so leaving for a picker doesn't lose it.
    DisposableEffect(Unit) {
        onDispose { if (!app.isPickerOpen) vault.forgetImport() }
    }

    // Routes by the file's contents, not its name: a KeePass database goes to Unlock with empty
    // credentials, and any other file is previewed in a coroutine. A failed preview returns to
    // Choose with the error.
    fun readFile(file: Chosen) {
        error = null
        if (isKeepassDatabase(file.data)) {
            keePassPassword = ""
            keyFile = null
            step = ImportStep.Unlock(file.name, file.data)
            return
        }
        // Reset so the Done step shows the deletion reminder for a plain export, even after an
        // earlier KeePass import.
        encrypted = false
        step = ImportStep.Reading(file.name)
        scope.launch {
            // The try is an expression: step becomes the preview on success, or Choose after the
            // error is set.
            step = try {
                ImportStep.Preview(file.name, vault.previewImport(file.data))
            } catch (ex: Exception) {
                error = ex.userMessage
                ImportStep.Choose
            }
        }
    }

    // The step returns to Choose at once. The vault's cancel runs in a coroutine that nothing
    // waits for.
    fun startOver() {
        error = null
        keePassPassword = ""
        keyFile = null
        step = ImportStep.Choose
        scope.launch { vault.cancelImport() }
    }

    // One picker for every kind of export file.
    val pickFile =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            app.pickerClosed()
            // A null uri means the user cancelled: the screen stays where it was.
            if (uri == null) return@rememberLauncherForActivityResult
            scope.launch {
                try {
                    // read does its I/O on the IO dispatcher, and readFile runs back on the
                    // composition scope. A file that is too large or unreadable throws, and the
                    // error shows on the Choose step.
                    readFile(read(context, uri))
                } catch (ex: Exception) {
                    error = ex.userMessage
                }
            }
        }
    // Picks the key file of a KeePass database.
    val pickKeyFile =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            app.pickerClosed()
            if (uri == null) return@rememberLauncherForActivityResult
            scope.launch {
                try {
                    // The key file is read whole through the same read, so the same size limit and
                    // errors apply.
                    keyFile = read(context, uri)
                } catch (ex: Exception) {
                    error = ex.userMessage
                }
            }
        }
    Screen("Import", onBack = navigator::pop) { padding ->
        ScreenColumn(padding) {
            // Copied into a local val, since a delegated var can't be smart cast in the when
            // branches below.
            val current = step
            when (current) {
                ImportStep.Choose -> {
                    Text(
                        "Bring your passwords over from another password manager or a browser. Prinonex reads the export file on this device, and encrypts everything before it syncs.",
                        color = Prinonex.colors.textMuted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    error?.let { Notice(it, tone = Tone.ERROR) }
                    PrimaryButton(
                        "Choose export file…",
                        {
                            app.openingPicker()
                            // Every type is accepted, because readFile tells the formats apart by
                            // content.
                            pickFile.launch(arrayOf("*/*"))
                        },
                    )

                    HowToExport()
                }

                is ImportStep.Reading -> Working("Reading ${current.name}…")
                is ImportStep.Opening ->
                    Working(
                        "Opening ${current.name}… KeePass makes this take a few seconds, on purpose: it slows down anyone guessing the password.",
                    )

                is ImportStep.Unlock -> {
                    // Needs at least one of password or key file, the same rule that enables the
                    // button. On success the credentials are cleared and encrypted is set. On
                    // failure the step returns to Unlock for the same bytes, with the typed
                    // password still in place for a retry.
                    fun open() {
                        if (keePassPassword.isEmpty() && keyFile == null) return
                        error = null
                        // The password and key go to the core only, and are forgotten once it has read the database.
                        val password = keePassPassword.ifEmpty { null }
                        val key = keyFile?.data
                        // Switching to Opening replaces the form with a progress card while the
                        // core reads the database.
                        step = ImportStep.Opening(current.name)
                        scope.launch {
                            step = try {
                                val preview = vault.previewImport(current.file, password, key)
                                keePassPassword = ""
                                keyFile = null
                                encrypted = true
                                ImportStep.Preview(current.name, preview)
                            } catch (ex: Exception) {
                                error = ex.userMessage
                                ImportStep.Unlock(current.name, current.file)
                            }
                        }
                    }

                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            "Open ${current.name}",
                            color = Prinonex.colors.text,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            "This is a KeePass database. Enter its master password, and choose its key file if it has one. Prinonex opens it on this device, and forgets both once it has read it.",
                            color = Prinonex.colors.textMuted,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    error?.let { Notice(it, tone = Tone.ERROR) }
                    FormField(
                        "KeePass master password",
                        keePassPassword,
                        { keePassPassword = it },
                        kind = FieldKind.PASSWORD,
                        onDone = ::open,
                    )
                    // The key file button's label shows the chosen file's name once one is picked.
                    val hasKeyFile = keyFile != null
                    SecondaryButton(
                        if (hasKeyFile) "Key file: ${keyFile?.name}" else "Choose key file…",
                        {
                            app.openingPicker()
                            pickKeyFile.launch(arrayOf("*/*"))
                        },
                    )
                    if (hasKeyFile) {
                        // Drops the chosen key file, and with it the button that offers this.
                        QuietButton("No key file", { keyFile = null }, Modifier.align(Alignment.CenterHorizontally))
                    }
                    // Enabled by the same rule that open checks.
                    PrimaryButton("Open database", ::open, enabled = keePassPassword.isNotEmpty() || keyFile != null)
                    QuietButton("Choose another file", ::startOver, Modifier.align(Alignment.CenterHorizontally))
                }

                is ImportStep.Preview -> {
                    // total and files are unsigned, hence the 0u comparisons and the toInt calls.
                    // For example, total 1 from source X gives "1 item to import from X".
                    val preview = current.preview
                    Section(
                        title = if (preview.total > 0u) {
                            "${items(preview.total.toInt())} to import from ${preview.source}"
                        } else {
                            "Nothing new to import from ${preview.source}"
                        },
                        hint = when (val files = preview.files.toInt()) {
                            0 -> null
                            1 -> "1 file comes along with them, added once they're saved. That needs a connection."
                            else -> "$files files come along with them, added once they're saved. That needs a connection."
                        },
                    ) {
                        // One row per count, with a divider between rows but not after the last.
                        preview.counts.forEachIndexed { index, count ->
                            CardRow(count.label) {
                                Text(count.count.toString(), color = Prinonex.colors.textMuted)
                            }
                            if (index != preview.counts.lastIndex) RowDivider()
                        }
                    }
                    // Caveats and skipped items start expanded; duplicates start collapsed. Notes
                    // shows nothing for an empty list.
                    Notes(ATTENTION, preview.attention, true)
                    Notes("Not imported: already in Prinonex or repeated in the file", preview.duplicates, false)
                    Notes(SKIPPED, preview.skipped, true)
                    error?.let { Notice(it, tone = Tone.ERROR) }
                    // The busy flag lives in the Preview step itself, set through copy. A failure
                    // restores current, the step as captured before busy was set, so the button
                    // returns with the same preview.
                    WorkButton(
                        if (preview.total > 0u) "Import ${items(preview.total.toInt())}" else "Nothing to import",
                        current.busy,
                        {
                            error = null
                            step = current.copy(busy = true)
                            scope.launch {
                                try {
                                    step = ImportStep.Done(vault.confirmImport(), preview.source)
                                } catch (ex: Exception) {
                                    // Cancellation is rethrown, so a cancelled coroutine isn't
                                    // turned into an error message.
                                    if (ex is CancellationException) throw ex
                                    error = ex.userMessage
                                    step = current
                                }
                            }
                        },
                        busyLabel = "Importing…",
                        enabled = preview.total > 0u,
                    )
                    // Disabled while importing, so startOver can't cancel an import the vault is
                    // committing.
                    QuietButton(
                        "Choose another file",
                        ::startOver,
                        Modifier.align(Alignment.CenterHorizontally),
                        enabled = !current.busy,
                    )
                }

                is ImportStep.Done -> {
                    // For example, 3 saved items and 1 added file read "Imported 3 items and 1
                    // file from …".
                    Notice(
                        "Imported ${imported(current.result)} from ${current.source}. They're in Prinonex, and sync to your other devices.",
                        tone = Tone.SUCCESS,
                    )
                    // Lists each file that wasn't added, expanded, and only when there are any.
                    Notes("Files not added", current.result.filesNotAdded, true)
                    // Any export file but an opened KeePass database holds the passwords unencrypted.
                    if (!encrypted) {
                        Notice(
                            "Delete the export file now, and empty your file app's trash if it has one: it holds your passwords unencrypted.",
                            tone = Tone.WARNING,
                        )
                    }
                    // Returns to Choose without calling cancelImport. encrypted keeps its value
                    // until the next file is read.
                    SecondaryButton("Import another file", { step = ImportStep.Choose })
                }
            }
        }
    }
}

/** A collapsible list of notes, with how many there are in its title. */
@Composable
private fun Notes(
    title: String,
    notes: List<ImportNote>,
    initiallyExpanded: Boolean,
) {
    // An empty list draws nothing, not even the section.
    if (notes.isEmpty()) return
    // Keyed by title, so each list on the screen keeps its own expanded state.
    var expanded by rememberSaveable(title) { mutableStateOf(initiallyExpanded) }
    val colors = Prinonex.colors
    Section {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "$title (${notes.size})",
                Modifier.weight(1f),
                color = colors.text,
                fontWeight = FontWeight.SemiBold,
            )
            // The icon shows whether tapping the row will collapse or expand the list.
            Icon(if (expanded) PrinonexIcons.INSTANCE.close else PrinonexIcons.INSTANCE.more, null, tint = colors.textFaint)
        }
        AnimatedVisibility(expanded) {
            Column {
                notes.forEach { note ->
                    RowDivider()
                    // Merged semantics make accessibility services read a note's title and message
                    // as one element.
                    Column(Modifier.padding(16.dp).semantics(mergeDescendants = true) {}) {
                        Text(
                            note.title,
                            color = colors.text,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(
                            note.message,
                            color = colors.textMuted,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}

/** A card saying what the screen is busy with. */
@Composable
private fun Working(label: String) {
    // Shows the label with a small spinner in place of a value.
    Section {
        CardRow(label, titleColor = Prinonex.colors.textMuted) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        }
    }
}

/** Reads a picked file: its name, and the bytes themselves. */
internal suspend fun read(
    context: Context,
    uri: Uri,
): Chosen =
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, since the query and the read block. Failures throw
        // IllegalStateException via error(), and callers show them through userMessage.
        val resolver = context.contentResolver
        // Used when the provider gives no display name.
        var name = "file"
        // Stays null when the provider doesn't report a size.
        var size: Long? = null
        // The column indexes below follow this projection's order: 0 is the display name and 1 is
        // the size. A null cursor leaves the defaults.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(0)?.let { name = it }
                    if (!cursor.isNull(1)) size = cursor.getLong(1)
                }
            }
        // The whole file is held in memory, so a file over the limit is refused before it is read.
        if ((size ?: 0L) > LARGEST_IMPORT) error("This file is too large to import.")
        // An unknown size counts as 0 and passes the check, so such a file is read whole. A
        // reported 250,000,000 bytes is refused before reading. A null input stream is reported as
        // a read error.
        Chosen(name, (resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("Prinonex couldn't read that file.")))
    }

/**
 * Builds the summary. For example, 2 saved and 0 files gives "2 items"; 5 saved and 2 files gives
 * "5 items and 2 files".
 */
private fun imported(result: ImportResult): String {
    val items = items(result.saved.toInt())
    return when (val files = result.filesAdded.toInt()) {
        0 -> items
        1 -> "$items and 1 file"
        else -> "$items and $files files"
    }
}

/**
 * Only a count of 1 is singular, so 0 reads "0 items".
 */
private fun items(count: Int): String = if (count == 1) "1 item" else "$count items"
