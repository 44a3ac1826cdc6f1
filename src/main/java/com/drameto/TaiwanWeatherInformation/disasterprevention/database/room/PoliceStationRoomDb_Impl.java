/*
 * Concrete Room database for the police_stations table. During the build, Room asks this class how
 * to open the file, which table to watch, and which migrations and converters it needs. Outside
 * code then uses getPoliceStationDao, which creates one DAO lazily and reuses it.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.PoliceStationDao;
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
public final class PoliceStationRoomDb_Impl extends PoliceStationRoomDb {
    // volatile so that a DAO published inside the lock is fully visible to the unlocked read.
    public volatile PoliceStationDao dao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomDbOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are defined for this database.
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
        // Observers are notified only about police_stations. Both maps are empty because there are
        // no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "police_stations");
    }

    @Override
    public final PoliceStationDao getPoliceStationDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new PoliceStationDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(PoliceStationDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Empties police_stations without deferring foreign keys, since the flag is false.
        super.performClear(false, "police_stations");
    }
}
