package com.drameto.TaiwanWeatherInformation.common.store.room;

import BriveVo.BottomSheetHelper;
import BriveVo.RoomDatabaseBase;

public abstract class WeatherCacheDatabase extends RoomDatabaseBase {
    /**
     * Set once under a lock on this class. It is volatile for the unlocked first check.
     */
    public static volatile WeatherCacheDatabase instance;

    public abstract BottomSheetHelper getDao();
}
