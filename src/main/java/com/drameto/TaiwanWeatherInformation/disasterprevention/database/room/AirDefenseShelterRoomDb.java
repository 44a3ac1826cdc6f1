/*
 * Gives the app a single Room database for air defense shelter records, kept in
 * air_defense_shelters_room.db and opened through RoomDbHelperFactory. getInstance builds it on
 * the first call and returns the same object on every later call, and callers then get the DAO
 * from it.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.AirDefenseShelterDao;
import BriveVo.RoomDbHelperFactory;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AirDefenseShelterRoomDb extends RoomDatabase {

    public static volatile AirDefenseShelterRoomDb instance=null;
    private static final String DATABASE_NAME = "air_defense_shelters_room.db";

    public abstract AirDefenseShelterDao getAirDefenseShelterDao();

    public static AirDefenseShelterRoomDb getInstance(Context context){

        // This fast path skips locking once the database exists. The volatile instance field makes
        // this unlocked read see a fully built object.
        if (instance!=null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        synchronized (AirDefenseShelterRoomDb.class) {
            if (instance==null) {
                RoomDatabase.Builder<AirDefenseShelterRoomDb> builder = Room.databaseBuilder(appContext, AirDefenseShelterRoomDb.class, DATABASE_NAME);
                builder.openHelperFactory(new RoomDbHelperFactory(appContext, 0));
                builder.allowMainThreadQueries();
                instance = (AirDefenseShelterRoomDb) builder.build();
            }
        }
        return instance;
    }

}
