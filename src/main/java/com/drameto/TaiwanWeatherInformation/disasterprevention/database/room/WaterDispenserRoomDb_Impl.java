/*
 * Concrete Room database for the water_dispensers table. Room calls its create and required
 * methods while building the database, getting a shared open delegate, an invalidation tracker for
 * that single table, and empty migration and converter lists. getWaterDispenserDao then supplies
 * one lazily created DAO.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention.database.room;

import BriveVo.RoomDbOpenDelegate;
import BriveVo.WaterDispenserDao;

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
public final class WaterDispenserRoomDb_Impl extends WaterDispenserRoomDb {
    // Null until the first getWaterDispenserDao call; volatile for the unlocked read there.
    public volatile WaterDispenserDao dao;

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
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Tracking only water_dispensers means observers react to writes on that table alone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "water_dispensers");
    }

    @Override
    public final WaterDispenserDao getWaterDispenserDao() {
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    // A second null check inside the lock keeps concurrent first calls from
                    // creating two DAOs.
                    dao = new WaterDispenserDao(0, this);
                }
                return dao;
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // The empty list records that this DAO requires no type converters.
        _typeConvertersMap.put(WaterDispenserDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        super.performClear(false, "water_dispensers");
    }
}
