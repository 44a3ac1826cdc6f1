package com.drameto.TaiwanWeatherInformation.common.core.db.room;

import BriveVo.ActionModeCallback;
import BriveVo.ListSource2;

public abstract class TownFavoriteDatabase extends ListSource2 {

    public abstract ActionModeCallback favoriteDao();

    /**
     * Volatile so an instance set by one thread is visible to others.
     */
    public static volatile TownFavoriteDatabase instance;
}
