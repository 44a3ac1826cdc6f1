package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.RoomDbHelperFactory;
import BriveVo.ShelterDao;
import BriveVo.llIlIlIlIlll;
import BriveVo.llIllIIlllI;
import BriveVo.llIllIlIIlI;

import android.content.Context;

/**
 * Holds one shared database per process, stored in "evacuation_shelters_room.db".
 */
public abstract class ShelterRoomDb extends llIllIlIIlI {

    public static volatile ShelterRoomDb instance=null;
    private static final String DATABASE_NAME = "evacuation_shelters_room.db";
    /**
     * A null context throws before the lock. After the first build, every caller receives the same
     * instance.
     */
    public static ShelterRoomDb getInstance(Context context){
        if (instance!=null) {
            return instance;
        }
        // The application context is stored so the static field does not keep an Activity alive.
        Context appContext = context.getApplicationContext();
        synchronized (ShelterRoomDb.class) {
            // Checked again under the lock so racing first callers create just one instance.
            if (instance==null) {
                llIllIIlllI builder = llIlIlIlIlll.Ill(appContext, ShelterRoomDb.class, DATABASE_NAME);
                builder.IlII = new RoomDbHelperFactory(appContext, 4);
                builder.Ill = true;
                instance = (ShelterRoomDb) builder.II();
            }
        }
        return instance;
    }

    public abstract ShelterDao getShelterDao();

}
