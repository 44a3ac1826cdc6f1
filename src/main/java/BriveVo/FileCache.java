package BriveVo;

import java.io.File;

/**
 * The file cache that ReloadController's kind-2 editor (a copy of Glide's DiskLruCache editor)
 * works on: valueCount files per entry in directory; a committed edit keeps the written files, an
 * aborted one deletes them.
 */
public final class FileCache {
    public final File directory;
    public final int valueCount;

    public FileCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public synchronized void completeEdit(ReloadController editor, boolean success) {
        FileCacheEntry entry = (FileCacheEntry) editor.target;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.files[i];
            if (success && dirty.exists()) {
                entry.cleanFiles[i].delete();
                dirty.renameTo(entry.cleanFiles[i]);
            } else {
                dirty.delete();
            }
        }
        entry.currentEditor = null;
        entry.readable = entry.readable || success;
    }
}
