/*
 * Keeps one process-wide Room database in the file eew_history_room.db, built on the first
 * getInstance call and returned on every later one; the history DAO is reached through it.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.db.room;

import BriveVo.EewHistoryDao;
import BriveVo.EEWHistoryMigration;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class EEWHistoryDatabase extends RoomDatabase {
    /**
     * Volatile so a thread on the unlocked fast path sees a fully built database once another
     * thread has published it.
     */
    public static volatile EEWHistoryDatabase instance;

    public abstract EewHistoryDao historyDao();

    public static final EEWHistoryMigration MIGRATION_1_2 = new EEWHistoryMigration(1, 2, 10);

    /**
     * Room applies these in order from the stored version: a version-1 file passes through both, a
     * version-2 file only the second.
     */
    public static final EEWHistoryMigration MIGRATION_2_3 = new EEWHistoryMigration(2, 3, 11);

    public static EEWHistoryDatabase getInstance(Context context) {
        // The check repeats inside the lock because two threads can both see null here.
        if (instance != null) return instance;

        synchronized (EEWHistoryDatabase.class) {
            if (instance == null) {
                // The application context is used so the singleton does not hold on to the
                // caller's own context.
                RoomDatabase.Builder<EEWHistoryDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(),
                        EEWHistoryDatabase.class,
                        "eew_history_room.db");
                // Lifts Room's check that otherwise rejects queries run on the main thread.
                builder.allowMainThreadQueries();
                builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3);
                instance = (EEWHistoryDatabase) builder.build();
            }
            return instance;
        }
    }
}
