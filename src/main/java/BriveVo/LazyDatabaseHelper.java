/*
 * Defers building its DatabaseHelper until the first writable-database request, through a
 * LazyValue fed by IndexedSupplier kind 4. close and setWriteAheadLoggingEnabled act on the helper
 * only if it already exists, so calling them early never creates one.
 */
package BriveVo;

import android.content.Context;

public final class LazyDatabaseHelper implements DatabaseOpenHelper {
    public boolean writeAheadLogging;
    public final Context context;
    public final String databaseName;
    public final AlertDialogBuilder callback;
    public final boolean inMemory;
    public final boolean readOnly;
    public final LazyValue lazyHelper;

    public LazyDatabaseHelper(Context context, String databaseName, AlertDialogBuilder callback, boolean inMemory, boolean readOnly) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.inMemory = inMemory;
        this.readOnly = readOnly;
        this.lazyHelper = new LazyValue(new IndexedSupplier(4, this));
    }

    @Override
    public final DatabaseWrapper getWritableDatabase() {
        // Each call goes through openDatabase(true), which takes the cross-process lock and reuses
        // a cached wrapper for the same connection.
        return ((DatabaseHelper) lazyHelper.getValue()).openDatabase(true);
    }

    @Override
    public final void close() {
        LazyValue lazyValue = lazyHelper;
        if (lazyValue.isInitialized()) {
            ((DatabaseHelper) lazyValue.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        LazyValue lazyValue = lazyHelper;
        if (lazyValue.isInitialized()) {
            ((DatabaseHelper) lazyValue.getValue()).setWriteAheadLoggingEnabled(z);
        }
        // The setting is kept even when no helper exists yet.
        writeAheadLogging = z;
    }
}
