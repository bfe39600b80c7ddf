/*
 * Writes byte content to files under an "opened" folder in the app cache, giving each write its
 * own random UUID subfolder. Those files can be deleted one at a time or all together.
 */
package com.prinonex.ui.screens;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import kotlin.io.CloseableKt;
import unnamed.FileUtils;

public final class OpenedFiles {
    public static final int $stable = 0;

    public static final OpenedFiles INSTANCE = new OpenedFiles();

    private OpenedFiles() {
    }

    private final File folder(Context context) {
        return new File(context.getCacheDir(), "opened");
    }

    public final void removeAll(Context context) {
        FileUtils.deleteRecursively(folder(context));
    }

    public final void remove(File path) {
        // This deletes the whole parent folder, not just the file. It therefore expects a path
        // returned by write, whose parent is that file's own UUID folder. A path with no parent
        // deletes nothing.
        File parentDir = path.getParentFile();
        if (parentDir != null) {
            FileUtils.deleteRecursively(parentDir);
        }
    }

    public final File write(Context context, byte[] data, String name) throws IOException {
        File dir = new File(folder(context), UUID.randomUUID().toString());
        dir.mkdirs();
        String simpleName = new File(name).getName();
        // getName drops any directory part, so "docs/a.pdf" becomes "a.pdf". An empty result falls
        // back to "file".
        File out = new File(dir, simpleName.length() == 0 ? "file" : simpleName);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            stream.write(data);
        } catch (Throwable th) {
            // If the write fails, the stream is closed through Form2.closeFinally and the original
            // exception is rethrown. On success, the stream is closed below.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        stream.close();
        return out;
    }
}
