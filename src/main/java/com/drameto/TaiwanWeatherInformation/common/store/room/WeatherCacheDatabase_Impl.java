/*
 * Concrete Room database that Room instantiates for WeatherCacheDatabase. It supplies the open
 * helper, an invalidation tracker and table clearing for the weather_cache table, and it creates
 * the DAO lazily on first request.
 */
package com.drameto.TaiwanWeatherInformation.common.store.room;

import BriveVo.BottomSheetHelper;
import BriveVo.WeatherCacheOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WeatherCacheDatabase_Impl extends WeatherCacheDatabase {
    /**
     * Created on the first getDao call; volatile so that the unlocked check in getDao sees a fully
     * constructed instance.
     */
    public volatile BottomSheetHelper dao;


    // ── 建立資料庫的 open helper ───────────────────

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new WeatherCacheOpenHelper(this);
    }

    @Override
    public final List createAutoMigrations(Map spec) {
        // No automatic migrations are declared, so version changes rely on the destructive
        // fallback configured in WeatherDataCache.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(BottomSheetHelper.class, Collections.emptyList());
        return map;
    }

    @Override
    public final BottomSheetHelper getDao() {
        if (dao != null) return dao;
        BottomSheetHelper result;
        // Double-checked on this database's monitor, so concurrent callers all receive the same
        // DAO instance.
        synchronized (this) {
            if (dao == null) {
                dao = new BottomSheetHelper(this);
            }
            result = dao;
        }
        return result;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowMap = new HashMap<>(0);
        HashMap viewMap = new HashMap<>(0);
        return new InvalidationTracker(this, shadowMap, viewMap, "weather_cache");
    }

    @Override
    public final void clearAllTables() {
        super.performClear(false, "weather_cache");
    }
}
