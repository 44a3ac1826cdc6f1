package BriveVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a DiskCache: its dirty files (written by the current editor) and clean files (the
 * committed values), the editor now holding it, and whether a committed value exists.
 */
public final class DiskCacheEntry {
    public final List<File> files = new ArrayList<>();
    public final List<File> cleanFiles = new ArrayList<>();
    public Object currentEditor;
    public boolean readable;
    public boolean detached;

    public DiskCacheEntry(File directory, String key, int valueCount) {
        for (int i = 0; i < valueCount; i++) {
            cleanFiles.add(new File(directory, key + "." + i));
            files.add(new File(directory, key + "." + i + ".tmp"));
        }
    }
}
