package com.drameto.TaiwanWeatherInformation.common.core.db.room;

import BriveVo.ActionModeCallback;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class TownFavoriteDatabase extends RoomDatabase {

    public abstract ActionModeCallback favoriteDao();

    /**
     * Volatile so an instance set by one thread is visible to others.
     */
    public static volatile TownFavoriteDatabase instance;

    /**
     * The one database of the user's favourite towns (town_favorite_room.db, the Room successor
     * of the legacy town_favorite.db), opened on first use from the application context.
     */
    public static TownFavoriteDatabase getInstance(Context context) {
        if (instance != null) return instance;
        synchronized (TownFavoriteDatabase.class) {
            if (instance == null) {
                RoomDatabase.Builder<TownFavoriteDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(),
                        TownFavoriteDatabase.class,
                        "town_favorite_room.db");
                // The favourites store reads and writes on its caller's thread.
                builder.allowMainThreadQueries();
                instance = builder.build();
            }
            return instance;
        }
    }
}
