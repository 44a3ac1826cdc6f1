package BriveVo;

import java.io.File;

/** One entry of a FileCache: dirty and clean files per value, its current editor, and whether it was committed. */
public final class FileCacheEntry {
    public final File[] files;
    public final File[] cleanFiles;
    public Object currentEditor;
    public boolean readable;

    public FileCacheEntry(File directory, String key, int valueCount) {
        files = new File[valueCount];
        cleanFiles = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            files[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
