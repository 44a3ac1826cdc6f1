/*
 * Concrete Room database for the air_defense_shelters table. While building the database, Room
 * gets from it an open delegate, an invalidation tracker over that one table, and empty
 * auto-migration and type-converter requirements. Application code then reaches a lazily created,
 * shared DAO through getAirDefenseShelterDao.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.AirDefenseShelterDao;
import BriveVo.RoomDbOpenDelegate;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirDefenseShelterRoomDb_Impl extends AirDefenseShelterRoomDb {
    // Set at most once, inside the lock in getAirDefenseShelterDao. It is volatile so the unlocked
    // check there sees a finished object.
    public volatile AirDefenseShelterDao dao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomDbOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        final Set _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the table has no shadow tables and there are no views, so
        // observers are notified only of changes to air_defense_shelters.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "air_defense_shelters");
    }

    @Override
    public final AirDefenseShelterDao getAirDefenseShelterDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new AirDefenseShelterDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(AirDefenseShelterDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // false tells Room there are no foreign keys to defer while every row of the single table
        // is deleted.
        super.performClear(false, "air_defense_shelters");
    }
}
