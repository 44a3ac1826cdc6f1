/*
 * Holds the single Room database for water dispenser records, saved in water_dispensers_room.db.
 * getInstance builds it once, with RoomDbHelperFactory and main-thread queries allowed, and every
 * later call returns that cached instance. The DAO comes from getWaterDispenserDao.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.RoomDbHelperFactory;
import BriveVo.WaterDispenserDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class WaterDispenserRoomDb extends RoomDatabase {

    public static volatile WaterDispenserRoomDb instance=null;
    private static final String DATABASE_NAME = "water_dispensers_room.db";
    public static WaterDispenserRoomDb getInstance(Context context){

        if (instance!=null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        synchronized (WaterDispenserRoomDb.class) {
            if (instance==null) {
                RoomDatabase.Builder<WaterDispenserRoomDb> builder = Room.databaseBuilder(appContext, WaterDispenserRoomDb.class, DATABASE_NAME);
                builder.openHelperFactory(new RoomDbHelperFactory(appContext, 5));
                // Permits DAO calls on the UI thread, where Room would otherwise throw.
                builder.allowMainThreadQueries();
                instance = (WaterDispenserRoomDb) builder.build();
            }
        }
        return instance;
    }

    public abstract WaterDispenserDao getWaterDispenserDao();

}
