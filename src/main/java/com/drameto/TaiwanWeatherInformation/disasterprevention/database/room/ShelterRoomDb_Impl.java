/*
 * Room's concrete database for the evacuation_shelters table, built through
 * ShelterRoomDb.getInstance. It gives Room an open delegate, an invalidation tracker over that one
 * table, and empty migration and converter requirements. It also lazily creates one ShelterDao
 * that all callers share.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.RoomDbOpenDelegate;
import BriveVo.ShelterDao;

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
public final class ShelterRoomDb_Impl extends ShelterRoomDb {
    public volatile ShelterDao dao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // A new delegate is made on each call and given this database; Room uses it when opening
        // the file.
        return new RoomDbOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        final Set _autoMigrationSpecsSet = new HashSet();
        // Empty because no auto-migration spec classes are required, matching the empty migration
        // list above.
        return _autoMigrationSpecsSet;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "evacuation_shelters");
    }

    @Override
    public final ShelterDao getShelterDao() {
        // Fast path once the DAO exists, so the lock is not taken on every call.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new ShelterDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ShelterDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // false means there is nothing to defer for foreign keys while the rows of
        // evacuation_shelters are deleted.
        super.performClear(false, "evacuation_shelters");
    }
}
