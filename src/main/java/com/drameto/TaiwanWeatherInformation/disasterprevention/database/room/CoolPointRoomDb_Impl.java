/*
 * Room's concrete database class for the cool_points table. During the build, Room asks it for the
 * open delegate, migrations, the invalidation tracker and the required type converters.
 * Afterwards, getCoolPointDao hands out one shared DAO bound to this database.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.CoolPointDao;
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
public final class CoolPointRoomDb_Impl extends CoolPointRoomDb {
    public volatile CoolPointDao dao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // Opening and schema handling go through the shared RoomDbOpenDelegate, which receives
        // this database.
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
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Only cool_points is tracked, so invalidation callbacks fire just for writes to that
        // table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cool_points");
    }

    @Override
    public final CoolPointDao getCoolPointDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that concurrent first callers share one DAO
                // instance.
                if(dao == null) {
                    dao = new CoolPointDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // The DAO is mapped to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(CoolPointDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        super.performClear(false, "cool_points");
    }
}
