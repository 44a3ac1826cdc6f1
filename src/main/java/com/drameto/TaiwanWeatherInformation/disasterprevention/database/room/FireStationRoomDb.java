package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.FireStationDao;
import BriveVo.RoomDbHelperFactory;
import BriveVo.llIlIlIlIlll;
import BriveVo.llIllIIlllI;
import BriveVo.llIllIlIIlI;

import android.content.Context;

/**
 * One shared database per process, stored in "fire_stations_room.db".
 */
public abstract class FireStationRoomDb extends llIllIlIIlI {

    public static volatile FireStationRoomDb instance=null;
    private static final String DATABASE_NAME = "fire_stations_room.db";

    /**
     * A null context throws before the lock. After the first build, every caller gets the same
     * instance.
     */
    public static FireStationRoomDb getInstance(Context context){
        if (instance!=null) {
            return instance;
        }
        // The application-wide context is kept, so the static field does not hold an Activity.
        Context appContext = context.getApplicationContext();
        synchronized (FireStationRoomDb.class) {
            // Checked again inside the lock so only one thread builds the database.
            if (instance==null) {
                llIllIIlllI builder = llIlIlIlIlll.Ill(appContext, FireStationRoomDb.class, DATABASE_NAME);
                builder.IlII = new RoomDbHelperFactory(appContext, 2);
                builder.Ill = true;
                instance = (FireStationRoomDb) builder.II();
            }
        }
        return instance;
    }

    public abstract FireStationDao getFireStationDao();
}
