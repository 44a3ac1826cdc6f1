/*
 * Declares the Room database for news overlay data: subclasses supply the NewsDao, and INSTANCE is
 * a volatile slot for one shared instance.
 */
package com.drameto.TaiwanWeatherInformation.weathernews.db.room;

import BriveVo.MigrationRange;
import BriveVo.NewsDao;

import androidx.room.RoomDatabase;

public abstract class NewsOverlayDatabase extends RoomDatabase {
    public abstract NewsDao getNewsDao();

    public static volatile NewsOverlayDatabase INSTANCE;

    public static final MigrationRange VERSION_RANGE = new MigrationRange(3, 4, 12);
}
