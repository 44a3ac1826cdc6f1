/*
 * Keeps transport events in SQLite: rows of "transport_contexts" identify a backend, priority and
 * extras, and "events" rows point to them by context_id. openDatabase and runWithRetry retry while
 * the database is locked, sleeping 50 ms between tries, until config.timeoutMs has passed on
 * retryClock, then throw SynchronizationException. Reads look up the context ID with
 * findContextId, then run a limited query whose cursor applyAndClose closes. Writes such as
 * enqueueEvent go through runInTransaction, which commits only when the work returns normally.
 */
package BriveVo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class EventStore implements Closeable {
    public static final Encoding PROTO_ENCODING = Encoding.of("proto");
    public final SQLiteOpenHelper helper;
    public final Clock clock;
    /**
     * Time source for the lock-retry deadlines in openDatabase and runWithRetry.
     */
    public final Clock retryClock;
    public final BatchConfig config;
    public final com.google.android.datatransport.runtime.dagger.Lazy<String> encoder;

    public EventStore(Clock clock, Clock retryClock, BatchConfig config, SQLiteOpenHelper helper, com.google.android.datatransport.runtime.dagger.Lazy<String> encoder) {
        this.helper = helper;
        this.clock = clock;
        this.retryClock = retryClock;
        this.config = config;
        this.encoder = encoder;
    }

    /**
     * Only a locked database is retried; any other exception from getWritableDatabase propagates
     * at once.
     */
    public final SQLiteDatabase openDatabase() {
        SQLiteOpenHelper openHelper = this.helper;
        Objects.requireNonNull(openHelper);
        Clock timeSource = this.retryClock;
        long start = timeSource.getTime();
        while (true) {
            try {
                return openHelper.getWritableDatabase();
            } catch (SQLiteDatabaseLockedException e) {
                if (timeSource.getTime() >= this.config.timeoutMs + start) {
                    throw new SynchronizationException("Timed out while trying to open db.", e);
                }
                SystemClock.sleep(50L);
            }
        }
    }

    /**
     * Builds a SQL id list such as "(3,7,9)" from PersistedEvent ids; an empty iterable gives
     * "()", and a non-PersistedEvent element throws ClassCastException.
     */
    public static String toSqlInList(Iterable iterable) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            sb.append(((PersistedEvent) it.next()).getId());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * The cursor is closed in every case, even when function throws, and function's result is
     * returned as is.
     */
    public static Object applyAndClose(Cursor cursor, Transformer function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches backend name, the numeric priority from PriorityMapping and extras compared as
     * Base64 text; null extras match only rows whose extras column is null. Returns the first
     * matching _id, or null.
     */
    public static Long findContextId(SQLiteDatabase database, TransportContext key) {
        StringBuilder sb = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList arrayList = new ArrayList(Arrays.asList(key.getBackendName(), String.valueOf(PriorityMapping.toInt(key.getPriority()))));
        byte[] extras = key.getExtras();
        if (extras != null) {
            sb.append(" and extras = ?");
            arrayList.add(Base64.encodeToString(extras, 0));
        } else {
            sb.append(" and extras is null");
        }
        Cursor query = database.query("transport_contexts", new String[]{"_id"}, sb.toString(), (String[]) arrayList.toArray(new String[0]), null, null, null);
        try {
            if (query.moveToNext()) {
                return Long.valueOf(query.getLong(0));
            }
            return null;
        } finally {
            query.close();
        }
    }

    /**
     * An unknown context gives an empty list; otherwise at most limit rows of that context are
     * read by EventRowReader into the returned list.
     */
    public final ArrayList loadEvents(SQLiteDatabase database, TransportContext key, int limit) {
        ArrayList arrayList = new ArrayList();
        Long contextId = findContextId(database, key);
        if (contextId == null) {
            return arrayList;
        }
        String[] columns = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                "code", "inline", "product_id", "pseudonymous_id", "experiment_ids_clear_blob",
                "experiment_ids_encrypted_blob"};
        applyAndClose(database.query("events", columns, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit)), new EventRowReader(database, arrayList, key));
        return arrayList;
    }

    public final void enqueueEvent(long contextId, EventInternal event, String name) {
        runInTransaction(new EventInsertTransformer(name, event, contextId));
    }

    /**
     * Unlike runInTransaction, this retries beginTransaction while the database is locked. If work
     * throws, setTransactionSuccessful is skipped, endTransaction rolls back and the exception
     * propagates.
     */
    public final Object runWithRetry(SynchronizationGuard.CriticalSection work) {
        SQLiteDatabase database = openDatabase();
        Clock timeSource = this.retryClock;
        long start = timeSource.getTime();
        while (true) {
            try {
                database.beginTransaction();
            } catch (SQLiteDatabaseLockedException e) {
                if (timeSource.getTime() >= this.config.timeoutMs + start) {
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
                }
                SystemClock.sleep(50L);
                continue;
            }
            try {
                Object result = work.execute();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }
    }

    @Override
    public final void close() {
        this.helper.close();
    }

    /**
     * Opening the database still retries on a lock, but beginTransaction is tried once, so a
     * locked database here throws.
     */
    public final Object runInTransaction(Transformer function) {
        SQLiteDatabase database = openDatabase();
        database.beginTransaction();
        try {
            Object apply = function.apply(database);
            database.setTransactionSuccessful();
            return apply;
        } finally {
            database.endTransaction();
        }
    }
}
