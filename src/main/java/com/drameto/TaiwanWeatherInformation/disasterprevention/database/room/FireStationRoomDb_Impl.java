/*
 * Implements the fire station database for Room: one table, fire_stations, with no views, shadow
 * tables, auto-migrations or type converters. Room invokes the create and required methods while
 * building the database. The single FireStationDao is made on first request and shared afterwards.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.FireStationDao;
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
public final class FireStationRoomDb_Impl extends FireStationRoomDb {
    // Lazily filled by getFireStationDao; it stays null until the first DAO request.
    public volatile FireStationDao dao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomDbOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // A fresh empty list on each call, since there are no automatic migrations between schema
        // versions.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        final Set _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fire_stations");
    }

    @Override
    public final FireStationDao getFireStationDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    // Built once and bound to this database, so every caller shares the same DAO.
                    dao = new FireStationDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(FireStationDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Deletes all rows from fire_stations; false means there are no foreign keys to defer
        // first.
        super.performClear(false, "fire_stations");
    }
}
