/*
 * An item's attached files. ItemFiles lists them on the item's screen: tapping one fetches its
 * bytes from the vault and shows them in FilePreviewScreen; while the item can change, each file
 * can be removed (after a confirmation), and a file or a photo can be chosen to attach. The
 * preview shows an image or text as it is, and offers to open the file in another app (through
 * the FileProvider, from a copy OpenedFiles writes to the cache) or to save a copy where the
 * person chooses.
 */
package com.prinonex.ui.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.prinonex.core.FileDetails
import com.prinonex.model.Formatting
import com.prinonex.model.userMessage
import com.prinonex.ui.LocalVaultModel
import com.prinonex.ui.components.CardRow
import com.prinonex.ui.components.EmptyState
import com.prinonex.ui.components.IconAction
import com.prinonex.ui.components.LocalToasts
import com.prinonex.ui.components.PrimaryButton
import com.prinonex.ui.components.RowDivider
import com.prinonex.ui.components.Screen
import com.prinonex.ui.components.ScreenColumn
import com.prinonex.ui.components.SecondaryButton
import com.prinonex.ui.components.Section
import com.prinonex.ui.components.Toasts
import com.prinonex.ui.theme.Prinonex
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * This is a getter, so each use reads PrinonexIcons.INSTANCE afresh instead of keeping it in a
 * field.
 */
private val icons get() = PrinonexIcons.INSTANCE

/** The files of item [id]; [editable] offers to attach and remove them. */
@Composable
fun ItemFiles(id: String, files: List<FileDetails>, editable: Boolean) {
    val vault = LocalVaultModel.current
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val context = LocalContext.current
    val colors = Prinonex.colors
    val scope = rememberCoroutineScope()
    // uploading swaps the two choose rows for a spinner row while a document is read and sent;
    // removing holds the file whose removal awaits confirmation.
    var uploading by remember { mutableStateOf(false) }
    var removing by remember { mutableStateOf<FileDetails?>(null) }

    // Reads the chosen document and attaches it under its own name and type.
    fun attach(uri: Uri?) {
        // A null uri means the picker was closed without a choice, so nothing is attached and the
        // spinner never shows.
        if (uri == null) return
        uploading = true
        attempt(scope, toasts, "Attached") {
            // The try/finally sits inside the attempt block so that uploading is reset whether the
            // attach succeeds or fails.
            try {
                val resolver = context.contentResolver
                // The name lookup and the byte read run on the IO dispatcher because both go
                // through the content resolver and can block.
                val (name, bytes) = withContext(Dispatchers.IO) {
                    // The name comes from the display-name column first, then the uri's last path
                    // segment, then "file". For example, a query that returns no row for a uri
                    // whose path ends in "doc.pdf" attaches the file as "doc.pdf".
                    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                        if (it.moveToFirst()) it.getString(0) else null
                    } ?: uri.lastPathSegment ?: "file"
                    // The whole document is read into memory. A stream the resolver cannot open
                    // gives zero bytes rather than an error.
                    name to (resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0))
                }
                // If the resolver reports no type for the uri, the file is attached as
                // application/octet-stream.
                vault.attachFile(id, name, resolver.getType(uri) ?: "application/octet-stream", bytes)
            } finally {
                uploading = false
            }
        }
    }
    // Both launchers are registered before the early return and pass whatever they return to
    // attach.
    val chooseFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { attach(it) }
    val choosePhoto = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { attach(it) }

    // A read-only item with no files shows no Files section at all.
    if (files.isEmpty() && !editable) return
    Section(title = "Files") {
        files.forEachIndexed { index, file ->
            if (index > 0) RowDivider()
            CardRow(
                file.name,
                sub = "${Formatting.INSTANCE.size_VKZWuLQ(file.size.toLong())} · added ${Formatting.INSTANCE.moment_VKZWuLQ(file.addedAt.toLong())}",
                icon = icons.paperclip,
                tint = colors.accent,
                onClick = {
                    // The bytes come out of the vault only when the file is looked at.
                    attempt(scope, toasts) {
                        // Fetching the bytes only on tap means the whole file is held in memory
                        // from here, and it is handed to navigator.show inside OpenFile for the
                        // preview.
                        val bytes = vault.openFile(id, file.id) as ByteArray
                        navigator.show(OpenFile(file.name, file.mediaType, bytes))
                    }
                },
            ) {
                // The trash action appears only while the item is editable, and it opens the
                // confirmation rather than removing the file.
                if (editable) IconAction(icons.trash, "Remove ${file.name}", { removing = file })
            }
        }
        if (editable) {
            if (files.isNotEmpty()) RowDivider()
            if (uploading) {
                CardRow("Attaching…", icon = icons.upload, tint = colors.accent) { RowSpinner() }
            } else {
                // OpenDocument is launched with a wildcard type, so any kind of document can be
                // chosen.
                CardRow("Choose a file…", icon = icons.upload, tint = colors.accent, onClick = { chooseFile.launch(arrayOf("*/*")) })
                RowDivider()
                // The photo picker is limited to images, and its result takes the same attach path
                // as a chosen document.
                CardRow(
                    "Choose a photo…", icon = icons.items, tint = colors.accent,
                    onClick = { choosePhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                )
            }
        }
    }

    // removing is cleared before the removal starts, so the dialog closes whether the removal
    // succeeds or fails.
    removing?.let { file ->
        AlertDialog(
            onDismissRequest = { removing = null },
            confirmButton = {
                TextButton(onClick = {
                    removing = null
                    attempt(scope, toasts, "Removed") { vault.removeFile(id, file.id) }
                }) { Text("Remove", color = colors.danger) }
            },
            dismissButton = { TextButton(onClick = { removing = null }) { Text("Cancel") } },
            title = { Text("Remove ${file.name}?") },
            text = { Text("It's removed from this item on every device, and deleted from the server.") },
        )
    }
}

/** The file the navigator holds: an image or text shown as it is, with open and save-a-copy. */
@Composable
fun FilePreviewScreen() {
    val navigator = LocalNavigator.current
    val toasts = LocalToasts.current
    val context = LocalContext.current
    val colors = Prinonex.colors
    // The file is read from the navigator, where ItemFiles placed it with navigator.show, not
    // passed in as a parameter.
    val file = navigator.openFile
    // Nothing to show (the process came back without it): back to the item.
    if (file == null) {
        // The pop runs in an effect keyed on Unit, so it happens once and outside composition
        // itself.
        LaunchedEffect(Unit) { navigator.pop() }
        return
    }
    // The save launcher creates a document of the file's own media type, and it is launched with
    // the file's name as the suggested title. A null uri means the person cancelled, and any write
    // failure becomes a toast.
    val saveCopy = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(file.mediaType)) { uri ->
        if (uri != null) {
            try {
                (context.contentResolver.openOutputStream(uri) ?: throw IOException("Prinonex couldn't write that file.")).use { it.write(file.data) }
                toasts.show("Saved a copy")
            } catch (e: Exception) {
                toasts.show(e.userMessage, icons.alert)
            }
        }
    }
    val image = remember(file) {
        // Decoding happens once per file. If decodeByteArray cannot read the bytes it returns
        // null, and because an image/ type never starts with text/, such a file falls through to
        // the summary below.
        if (file.mediaType.startsWith("image/")) BitmapFactory.decodeByteArray(file.data, 0, file.data.size)?.asImageBitmap() else null
    }

    Screen(file.name, onBack = navigator::pop) { padding ->
        ScreenColumn(padding) {
            when {
                image != null -> Image(image, file.name, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                // Text is decoded as UTF-8 whatever charset the file was written in.
                file.mediaType.startsWith("text/") -> Section {
                    SelectionContainer {
                        Text(
                            String(file.data, Charsets.UTF_8), Modifier.padding(16.dp),
                            color = colors.text, style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                else -> EmptyState(icons.eye, file.name, "${file.mediaType}, ${Formatting.INSTANCE.size_VKZWuLQ(file.data.size.toLong())}")
            }
            PrimaryButton("Open", { openFile(context, file, toasts) })
            SecondaryButton("Save a copy…", { saveCopy.launch(file.name) })
        }
    }
}

/** Opens [file] in another app, from a cache copy the FileProvider hands out for reading. */
internal fun openFile(context: Context, file: OpenFile, toasts: Toasts) {
    try {
        // A copy goes to the cache through OpenedFiles because another app can only be handed a
        // content uri, not the bytes in memory.
        val path = OpenedFiles.INSTANCE.write(context, file.data, file.name)
        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured paths, and that lands in the general catch below.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", path)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, file.mediaType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read grant is set on the chooser intent as well as on the inner intent, so the app
        // picked from the chooser can read the uri.
        context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    } catch (e: ActivityNotFoundException) {
        // With no app to handle the type, the person gets this specific message rather than the
        // exception's own message.
        toasts.show("No app here opens this file", icons.alert)
    } catch (e: Exception) {
        toasts.show(e.userMessage, icons.alert)
    }
}
