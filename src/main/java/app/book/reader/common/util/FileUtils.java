package app.book.reader.common.util;

import e.B.b.ui.AppInitializer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** The app's cache directory: external when mounted, else internal. */
    public static String getRootDir() {
        // Null when external storage is not available, so the internal cache is used instead.
        File dir = AppInitializer.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = AppInitializer.getContext().getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** Returns the file at path, creating it and its parent folders when missing. */
    public static File getFile(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                // Parents are made first, since createNewFile needs the folder. A failure is only
                // printed, and the returned File may not exist.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void close(Closeable closeable) {
        // Null is allowed, so callers can close in a finally block without checking.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
