/*
 * Supplies one shared Room database for fire station records, stored in fire_stations_room.db.
 * getInstance creates it under a class-level lock on first use, wiring in RoomDbHelperFactory and
 * main-thread queries, and then returns the cached instance.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.FireStationDao;
import BriveVo.RoomDbHelperFactory;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class FireStationRoomDb extends RoomDatabase {

    public static volatile FireStationRoomDb instance=null;
    private static final String DATABASE_NAME = "fire_stations_room.db";

    public static FireStationRoomDb getInstance(Context context){
        if (instance!=null) {
            return instance;
        }
        // Only the application context is handed to the builder, so the long-lived singleton does
        // not hold on to a caller's activity or service.
        Context appContext = context.getApplicationContext();
        synchronized (FireStationRoomDb.class) {
            if (instance==null) {
                RoomDatabase.Builder<FireStationRoomDb> builder = Room.databaseBuilder(appContext, FireStationRoomDb.class, DATABASE_NAME);
                builder.openHelperFactory(new RoomDbHelperFactory(appContext, 2));
                builder.allowMainThreadQueries();
                instance = (FireStationRoomDb) builder.build();
            }
        }
        return instance;
    }

    public abstract FireStationDao getFireStationDao();
}
