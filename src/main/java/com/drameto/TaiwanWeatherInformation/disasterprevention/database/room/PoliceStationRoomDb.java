package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.PoliceStationDao;
import BriveVo.RoomDbHelperFactory;
import BriveVo.llIlIlIlIlll;
import BriveVo.llIllIIlllI;
import BriveVo.llIllIlIIlI;

import android.content.Context;

/**
 * Holds one shared database per process, opened on "police_stations_room.db".
 */
public abstract class PoliceStationRoomDb extends llIllIlIIlI {

    public static volatile PoliceStationRoomDb instance=null;
    private static final String DATABASE_NAME = "police_stations_room.db";

    public abstract PoliceStationDao getPoliceStationDao();

    /**
     * A null context throws before any locking. All callers after the first build share one
     * object.
     */
    public static PoliceStationRoomDb getInstance(Context context){

        if (instance!=null) {
            return instance;
        }
        // The application context is kept, so the static instance never retains an Activity or
        // other short-lived context.
        Context appContext = context.getApplicationContext();
        synchronized (PoliceStationRoomDb.class) {
            // Checked again under the class lock so only one of several racing callers builds it.
            if (instance==null) {
                llIllIIlllI builder = llIlIlIlIlll.Ill(appContext, PoliceStationRoomDb.class, DATABASE_NAME);
                builder.IlII = new RoomDbHelperFactory(appContext, 3);
                builder.Ill = true;
                instance = (PoliceStationRoomDb) builder.II();
            }
        }
        return instance;
    }

}
