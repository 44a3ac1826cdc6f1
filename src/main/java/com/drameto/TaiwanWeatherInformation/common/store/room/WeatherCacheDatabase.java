/*
 * Room database type whose static instance WeatherDataCache builds once and takes its DAO from.
 */
package com.drameto.TaiwanWeatherInformation.common.store.room;

import BriveVo.BottomSheetHelper;

import androidx.room.RoomDatabase;

public abstract class WeatherCacheDatabase extends RoomDatabase {
    public static volatile WeatherCacheDatabase instance;

    public abstract BottomSheetHelper getDao();
}
