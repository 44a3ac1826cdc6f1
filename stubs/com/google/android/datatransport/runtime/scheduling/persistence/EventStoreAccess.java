// Helper, not a stand-in: the project's copies of datatransport's event-store lambdas
// (BriveVo.ClosableResource) need SQLiteEventStore's package-private database accessor; this class sits
// in that package only to reach it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class EventStoreAccess {
    public static SQLiteDatabase getDb(SQLiteEventStore store) {
        return store.getDb();
    }
}
