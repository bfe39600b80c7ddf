package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** kotlin.io.FilesKt under the name the decompiled Java calls it by. */
public final class FileUtils {
    private FileUtils() {}

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
