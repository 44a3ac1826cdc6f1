/*
 * Keeps one Room database for evacuation shelter records in evacuation_shelters_room.db.
 * getInstance creates it on the first call through a double-checked lock and returns the cached
 * instance after that, and getShelterDao gives access to the data.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.RoomDbHelperFactory;
import BriveVo.ShelterDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ShelterRoomDb extends RoomDatabase {

    public static volatile ShelterRoomDb instance=null;
    private static final String DATABASE_NAME = "evacuation_shelters_room.db";
    public static ShelterRoomDb getInstance(Context context){
        if (instance!=null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        synchronized (ShelterRoomDb.class) {
            if (instance==null) {
                RoomDatabase.Builder<ShelterRoomDb> builder = Room.databaseBuilder(appContext, ShelterRoomDb.class, DATABASE_NAME);
                // Plugs in RoomDbHelperFactory, so the underlying SQLite helper comes from that
                // factory instead of Room's default.
                builder.openHelperFactory(new RoomDbHelperFactory(appContext, 4));
                builder.allowMainThreadQueries();
                instance = (ShelterRoomDb) builder.build();
            }
        }
        return instance;
    }

    public abstract ShelterDao getShelterDao();

}
