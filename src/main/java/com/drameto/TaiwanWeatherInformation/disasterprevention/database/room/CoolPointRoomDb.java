/*
 * Holds the app-wide Room database for cool point records in coolmap_room.db. getInstance creates
 * it lazily with double-checked locking and reuses it afterwards, and the DAO from getCoolPointDao
 * is the entry point for queries.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.CoolPointDao;
import BriveVo.RoomDbHelperFactory;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class CoolPointRoomDb extends RoomDatabase {

    public static volatile CoolPointRoomDb instance=null;
    private static final String DB_name = "coolmap_room.db";

    public abstract CoolPointDao getCoolPointDao();

    public static CoolPointRoomDb getInstance(Context context){

        if (instance!=null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        synchronized (CoolPointRoomDb.class) {
            if (instance==null) {
                RoomDatabase.Builder<CoolPointRoomDb> builder = Room.databaseBuilder(appContext, CoolPointRoomDb.class, DB_name);
                builder.openHelperFactory(new RoomDbHelperFactory(appContext, 1));
                // Lets DAO calls run on the UI thread; without this, Room throws when a query is
                // made there.
                builder.allowMainThreadQueries();
                instance = (CoolPointRoomDb) builder.build();
            }
        }
        return instance;
    }

}
