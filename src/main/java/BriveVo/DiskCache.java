package BriveVo;

import java.io.File;

/**
 * The small disk cache that ReloadController's kind-1 editor (a copy of okhttp's DiskLruCache editor)
 * works on: a committed edit turns the entry's dirty files into its clean files, an aborted one
 * deletes them. completeOnDetach: a detached editor's edit is aborted at once.
 */
public final class DiskCache {
    public final File directory;
    public boolean completeOnDetach;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    public synchronized void completeEdit(ReloadController editor, boolean success) {
        DiskCacheEntry entry = (DiskCacheEntry) editor.target;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("Check failed.");
        }
        for (int i = 0; i < entry.files.size(); i++) {
            File dirty = entry.files.get(i);
            if (success && dirty.exists()) {
                File clean = entry.cleanFiles.get(i);
                clean.delete();
                dirty.renameTo(clean);
            } else {
                dirty.delete();
            }
        }
        entry.currentEditor = null;
        entry.readable = entry.readable || success;
    }
}
