package com.drameto.TaiwanWeatherInformation.common.core.db.room;

import BriveVo.ActionModeCallback;

import androidx.room.RoomDatabase;

public abstract class TownFavoriteDatabase extends RoomDatabase {

    public abstract ActionModeCallback favoriteDao();

    /**
     * Volatile so an instance set by one thread is visible to others.
     */
    public static volatile TownFavoriteDatabase instance;
}
