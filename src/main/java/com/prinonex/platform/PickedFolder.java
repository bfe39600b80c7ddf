/*
 * Presents a document tree the user picked as a flat folder of named files. Each operation first
 * lists the tree's direct children into a name-to-URI map through files(), then reads, overwrites
 * or creates the matching document through the content resolver. Failures are never thrown: list
 * gives null, read gives Missing or Unreadable, and write gives false.
 */
package com.prinonex.platform;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.prinonex.core.FolderFile;
import com.prinonex.core.SyncFolder;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import unnamed.Lists;
import unnamed.Streams;

/// A sync folder in a document tree the user picked, read and written through the storage access framework.
public final class PickedFolder implements SyncFolder {
    private final Context context;
    private final Uri tree;

    public PickedFolder(Context context, Uri tree) {
        this.context = context;
        this.tree = tree;
    }

    private final ContentResolver getResolver() {
        return context.getContentResolver();
    }

    private final String getFolder() {
        String result = DocumentsContract.getTreeDocumentId(tree);
        return result;
    }

    // Display name to document uri for every child of the picked folder; null when it cannot be listed.
    private final Map<String, Uri> files() {
        try {
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, getFolder());
            String[] columns = {"document_id", "_display_name"};
            // Try-with-resources closes the cursor even when building the map fails.
            try (Cursor cursor = getResolver().query(children, columns, null, null, null)) {
                if (cursor == null) return null;
                MapBuilder builder = new MapBuilder();
                while (cursor.moveToNext()) {
                    // Column 1 is the display name and column 0 the document id, following the
                    // columns array. If two children share a name, the later one the cursor
                    // returns wins.
                    builder.put(cursor.getString(1), DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0)));
                }
                return builder.build();
            }
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public List<String> list() {
        Map<String, Uri> files = files();
        Set<String> keys = files != null ? files.keySet() : null;
        return keys != null ? Lists.toList((Iterable) keys) : null;
    }

    @Override
    public FolderFile read(String name) {
        Map<String, Uri> files = files();
        Uri file = files != null ? files.get(name) : null;
        // A name absent from the listing, or a folder that cannot be listed at all, counts as
        // Missing rather than Unreadable.
        if (file == null) return FolderFile.Missing.INSTANCE;
        byte[] bytes;
        try (InputStream stream = getResolver().openInputStream(file)) {
            bytes = stream != null ? Streams.readBytes(stream) : null;
        } catch (Throwable e) {
            bytes = null;
        }
        // Unreadable covers a null stream and any exception while opening or reading the file.
        return bytes != null ? new FolderFile.Contents(bytes) : FolderFile.Unreadable.INSTANCE;
    }

    @Override
    public boolean write(String name, byte[] data) {
        try {
            Map<String, Uri> files = files();
            Uri existing = files != null ? files.get(name) : null;
            Uri target;
            if (existing != null) target = existing;
            else target = DocumentsContract.createDocument(getResolver(), DocumentsContract.buildDocumentUriUsingTree(tree, getFolder()), "application/octet-stream", name);
            if (target == null) return false;
            // Mode "wt" truncates an existing document first, so a shorter payload leaves no old
            // trailing bytes.
            try (OutputStream stream = getResolver().openOutputStream(target, "wt")) {
                if (stream == null) return false;
                stream.write(data);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
