/*
 * Abstract Room database that exposes AppConfigManager through listDao() and has a static slot for
 * a shared instance.
 */
package com.drameto.TaiwanWeatherInformation.common.db.room;

import BriveVo.AppConfigManager;

import androidx.room.RoomDatabase;

public abstract class ListDatabase extends RoomDatabase {

    public abstract AppConfigManager listDao();

    public static volatile ListDatabase instance;
}
