/*
 * Opens a SQLite database under a CrossProcessLock and hands callers a DatabaseWrapper cached in a
 * shared DatabaseHolder, so repeated opens of the same SQLiteDatabase reuse one wrapper. Each
 * SQLiteOpenHelper callback wraps its failure in a CallbackException tagged with a callback name.
 * openRawDatabase unwraps that exception to decide whether to rethrow or, for an SQLite error with
 * deleteOnError set, delete the file and try again. After an upgrade or downgrade, onOpen skips
 * its callback and openDatabase closes and reopens, so OpenCallbacks.onOpen runs on a connection
 * opened after migration.
 */
package BriveVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final int ZERO_VALUE = 0;
    /**
     * Set by onOpen and cleared by close; while false, openDatabase passes true to acquire for a
     * named database and openRawDatabase creates parent directories.
     */
    public boolean opened;
    /**
     * Set by onUpgrade or onDowngrade during an open; openDatabase clears it before each open and
     * checks it afterwards.
     */
    public boolean upgrading;
    public final AlertDialogBuilder callback;
    public final DatabaseHolder cache;
    public final Context context;
    public final boolean deleteOnError;
    public final CrossProcessLock lock;

    public DatabaseHelper(Context context, String name, DatabaseHolder holder, AlertDialogBuilder callback, boolean deleteOnError) {
        // Version comes from callback.version, and corruption goes to a CorruptionHandler built
        // from the same callback and holder.
        super(context, name, (SQLiteDatabase.CursorFactory) null, callback.version, new CorruptionHandler(callback, holder));
        this.context = context;
        this.cache = holder;
        this.callback = callback;
        this.deleteOnError = deleteOnError;
        // A null name means an in-memory database, which gets a random UUID as lock name so it
        // never shares a lock with another helper.
        this.lock = new CrossProcessLock(name == null ? UUID.randomUUID().toString() : name, context.getCacheDir(), false);
    }

    private final SQLiteDatabase getWritableOrReadableDatabase(boolean z) {
        if (z) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            return writableDatabase;
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        return readableDatabase;
    }

    public final DatabaseWrapper openDatabase(boolean z) {
        CrossProcessLock lock2 = lock;
        try {
            lock2.acquire(!opened && getDatabaseName() != null);
            // Cleared first so that only migration callbacks from this open can set it.
            upgrading = false;
            SQLiteDatabase openRawDatabase = openRawDatabase(z);
            if (upgrading) {
                // Closing drops the connection and the cached wrapper; the recursive call opens
                // again at the new version, where no migration runs, so onOpen's callback does
                // run.
                close();
                return openDatabase(z);
            }
            return wrapDatabase(openRawDatabase);
        } finally {
            // Released on every path, including after the recursive reopen returns.
            lock2.release();
        }
    }

    public final DatabaseWrapper wrapDatabase(SQLiteDatabase sQLiteDatabase) {
        DatabaseWrapper cached = (DatabaseWrapper) cache.database;
        // A cached wrapper is reused only if it wraps an equal SQLiteDatabase; otherwise a new
        // wrapper replaces it in the holder.
        if (cached != null && cached.database.equals(sQLiteDatabase)) {
            return cached;
        }
        DatabaseWrapper wrapper = new DatabaseWrapper(sQLiteDatabase);
        cache.database = wrapper;
        return wrapper;
    }

    @Override
    public final void close() {
        CrossProcessLock lock2 = lock;
        try {
            // close uses the lock's own processLock flag rather than the named-and-unopened rule
            // openDatabase uses.
            lock2.acquire(lock2.processLock);
            super.close();
            // Clearing the cache makes the next wrapDatabase build a fresh wrapper.
            cache.database = null;
            opened = false;
        } finally {
            lock2.release();
        }
    }

    public final SQLiteDatabase openRawDatabase(boolean z) {
        try {
            String databaseName = getDatabaseName();
            boolean z2 = opened;
            Context context2 = context;
            // Parent directories are created only before the first successful open of a named
            // database.
            if (!(databaseName == null || z2)) {
                File databasePath = context2.getDatabasePath(databaseName);
                File parentFile = databasePath.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                    if (!parentFile.isDirectory()) {
                        // a parent that is still not a directory is not reported
                        parentFile.toString();
                    }
                }
            }
            try {
                return getWritableOrReadableDatabase(z);
            } catch (Throwable t) {
                try {
                    // One retry after a 500 ms pause; an interrupt during the pause is swallowed
                    // and the retry still happens.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                try {
                    return getWritableOrReadableDatabase(z);
                } catch (Throwable t2) {
                    Throwable cause = t2;
                    // Callback failures are unwrapped: ordinals 0 to 3 rethrow their cause,
                    // ordinal 4 continues only when its cause is an SQLiteException, and any other
                    // ordinal throws NoWhenBranchMatchedException.
                    if (cause instanceof CallbackException) {
                        CallbackException callbackException = (CallbackException) cause;
                        int ordinal = callbackException.callbackName.ordinal();
                        cause = callbackException.cause;
                        if (ordinal == 0) {
                            throw cause;
                        } else if (ordinal == 1) {
                            throw cause;
                        } else if (ordinal == 2) {
                            throw cause;
                        } else if (ordinal == 3) {
                            throw cause;
                        } else if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        } else if (!(cause instanceof SQLiteException)) {
                            throw cause;
                        }
                    }
                    // The file is deleted only for an SQLiteException on a named database with
                    // deleteOnError set; every other failure is rethrown.
                    if (!(cause instanceof SQLiteException) || databaseName == null || !deleteOnError) {
                        throw cause;
                    }
                    // After deletion, one last attempt recreates the database; a callback failure
                    // there rethrows its cause with no further retry.
                    context2.deleteDatabase(databaseName);
                    try {
                        return getWritableOrReadableDatabase(z);
                    } catch (CallbackException callbackException) {
                        throw callbackException.cause;
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Checked throwables from the rethrows above escape through sneakyThrow without a
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onConfigure(SQLiteDatabase sQLiteDatabase) {
        // A version different from callback.version means a create or migration is about to run,
        // so the statement cache is cut to one entry.
        if (!upgrading && callback.version != sQLiteDatabase.getVersion()) {
            sQLiteDatabase.setMaxSqlCacheSize(1);
        }
        try {
            // Wrapping here fills the holder before any other callback runs.
            wrapDatabase(sQLiteDatabase);
        } catch (Throwable t) {
            throw new CallbackException(CallbackName.ON_CONFIGURE, t);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            AlertDialogBuilder builder = callback;
            // OpenCallbacks receives a DatabaseConnection around the cached wrapper, not the raw
            // SQLiteDatabase.
            DatabaseWrapper wrapped = wrapDatabase(sQLiteDatabase);
            ((OpenCallbacks) builder.delegate).onCreate(new DatabaseConnection(wrapped));
        } catch (Throwable t) {
            throw new CallbackException(CallbackName.ON_CREATE, t);
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Marking upgrading makes onOpen skip its callback and makes openDatabase reopen.
        upgrading = true;
        try {
            // Downgrades reuse onMigrate with old version i and new version i2; going from 3 to 2
            // calls onMigrate(wrapper, 3, 2).
            callback.onMigrate(wrapDatabase(sQLiteDatabase), i, i2);
        } catch (Throwable t) {
            throw new CallbackException(CallbackName.ON_DOWNGRADE, t);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        if (!upgrading) {
            try {
                AlertDialogBuilder builder = callback;
                DatabaseWrapper wrapped = wrapDatabase(sQLiteDatabase);
                OpenCallbacks openCallbacks = (OpenCallbacks) builder.delegate;
                openCallbacks.onOpen(new DatabaseConnection(wrapped));
                // The wrapper is stored on OpenCallbacks only after its onOpen returns without
                // error.
                openCallbacks.database = wrapped;
            } catch (Throwable t) {
                throw new CallbackException(CallbackName.ON_OPEN, t);
            }
        }
        // Set even when the callback was skipped for a migration.
        opened = true;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        upgrading = true;
        try {
            callback.onMigrate(wrapDatabase(sQLiteDatabase), i, i2);
        } catch (Throwable t) {
            throw new CallbackException(CallbackName.ON_UPGRADE, t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
