/*
 * Exposes a single Room database for police station records in police_stations_room.db. The first
 * getInstance call builds it with RoomDbHelperFactory and main-thread queries enabled. Later calls
 * from any thread get the same object.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.PoliceStationDao;
import BriveVo.RoomDbHelperFactory;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PoliceStationRoomDb extends RoomDatabase {

    public static volatile PoliceStationRoomDb instance=null;
    private static final String DATABASE_NAME = "police_stations_room.db";

    public abstract PoliceStationDao getPoliceStationDao();

    public static PoliceStationRoomDb getInstance(Context context){

        if (instance!=null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        synchronized (PoliceStationRoomDb.class) {
            // Rechecked under the lock, because two threads that both saw null above would
            // otherwise build two databases on the same file.
            if (instance==null) {
                RoomDatabase.Builder<PoliceStationRoomDb> builder = Room.databaseBuilder(appContext, PoliceStationRoomDb.class, DATABASE_NAME);
                builder.openHelperFactory(new RoomDbHelperFactory(appContext, 3));
                builder.allowMainThreadQueries();
                instance = (PoliceStationRoomDb) builder.build();
            }
        }
        return instance;
    }

}
