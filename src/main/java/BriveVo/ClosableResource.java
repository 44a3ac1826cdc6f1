package BriveVo;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreAccess;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The event store that the copied datatransport upload steps (ActionDispatcher) work on: the
 * library's own SQLiteEventStore, reached through its public API and its database.
 */
public final class ClosableResource {
    public final SQLiteEventStore store;
    public final BatchConfig config = new BatchConfig(200);

    public ClosableResource(SQLiteEventStore store) {
        this.store = store;
    }

    public SQLiteDatabase getDatabase() {
        return EventStoreAccess.getDb(store);
    }

    /** "(1,2,3)": the ids of the events (PersistedEvent or plain ids) for an SQL IN list. */
    public static String toInClause(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            Object e = it.next();
            sb.append(e instanceof PersistedEvent ? ((PersistedEvent) e).getId() : e);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public void logDroppedEvents(long count, LogEventDropped.Reason reason, String logSource) {
        store.recordLogEventDropped(count, reason, logSource);
    }

    /** Up to limit pending events of the context (the store's own batch load, cut to limit). */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> rows = new ArrayList<>();
        for (PersistedEvent e : store.loadBatch(context)) {
            if (rows.size() >= limit) {
                break;
            }
            if (e.getTransportContext().equals(context)) {
                rows.add(e);
            }
        }
        return rows;
    }
}
