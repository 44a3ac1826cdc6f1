package com.drameto.TaiwanWeatherInformation.common.core.gis.room;

import BriveVo.ApplicationHolder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.File;

public abstract class AppDataRoomDb extends RoomDatabase {
    //供呼叫
    public abstract ApplicationHolder weatherDao();

    //單例Instance
    public static volatile AppDataRoomDb instance;
    /**
     * Returns one database for the whole process, built on the first call. The builder gets the
     * application context, so no shorter-lived context is kept.
     */
    public static AppDataRoomDb getInstance(Context context) {
        // Reads the volatile field once, so the common path takes no lock.
        AppDataRoomDb current = instance;
        if (current != null) {
            return current;
        }
        Context appContext = context.getApplicationContext();
        synchronized (AppDataRoomDb.class) {
            if (instance == null) {
                //創建資料庫
                RoomDatabase.Builder<AppDataRoomDb> builder = Room.databaseBuilder(appContext, AppDataRoomDb.class, "taiwan_weather_room.db");
                // The towns and their boundaries come from the prebuilt asset "taiwan_weather".
                builder.createFromAsset("taiwan_weather");
                builder.fallbackToDestructiveMigrationOnDowngrade(true);
                // Called last, so any version change drops the tables and copies the asset again.
                builder.fallbackToDestructiveMigration(true);
                // The fourth flag the builder set: town lookups run on the main thread (screen onCreate).
                builder.allowMainThreadQueries();
                instance = (AppDataRoomDb) builder.build();
            }
            // Copied under the lock, so this call returns the instance it saw even if
            // deleteDatabaseFiles clears the field right after.
            current = instance;
        }
        return current;
    }

    /**
     * 手動刪除 Room DB 檔（含 wal/shm）。
     */
    public static void deleteDatabaseFiles(Context context) {
        Context appContext = context.getApplicationContext();
        // Uses the same lock as getInstance, so no instance can be built while the files are
        // removed.
        synchronized (AppDataRoomDb.class) {
            // 關閉現有實例，釋放檔案鎖
            if (instance != null) {
                // Close errors are swallowed so deletion still goes ahead.
                try { instance.close(); } catch (Exception ignored) {}
                // Cleared so the next getInstance builds a new database.
                instance = null;
            }
            String[] suffixes = {"", "-wal", "-shm"};
            String name = "taiwan_weather_room.db";
            for (String s : suffixes) {
                File f = appContext.getDatabasePath(name + s);
                // A failed delete is ignored, and the loop still tries the remaining files.
                if (f.exists() && !f.delete()) {
                    f.getName();
                }
            }
        }
    }
}
