/*
 * Holds a US-ASCII charset constant and a recursive routine that empties a directory but keeps the
 * directory itself.
 */
package BriveVo;

import java.io.File;
import java.nio.charset.Charset;

public abstract class FileUtils {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    static {
        Charset.forName("UTF-8");
    }

    public static void deleteContents(File file) {
        // listFiles returns null when the path is not a directory or cannot be read; failWith
        // reports it and nothing is deleted.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            ErrorReporter2.failWith(file, "not a readable directory: ");
            return;
        }
        int length = listFiles.length;
        for (int i = 0; i < length; i++) {
            File file2 = listFiles[i];
            if (file2.isDirectory()) {
                // Recursing first empties a subdirectory, since File.delete fails on a non-empty
                // directory.
                deleteContents(file2);
            }
            if (!file2.delete()) {
                ErrorReporter2.failWith(file2, "failed to delete file: ");
                // The first failed delete ends this pass and leaves any later entries in place.
                return;
            }
        }
    }
}
