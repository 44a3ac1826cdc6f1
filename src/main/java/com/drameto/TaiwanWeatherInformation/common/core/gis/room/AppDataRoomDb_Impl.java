/*
 * Concrete AppDataRoomDb over the tables CITY, TOWN, TOWN_AB and COUNTY_AB. Room calls its factory
 * methods for the open delegate, an invalidation tracker over those four tables, empty
 * auto-migration lists and one converter entry. weatherDao() lazily creates one ApplicationHolder
 * that all callers of this database share.
 */
package com.drameto.TaiwanWeatherInformation.common.core.gis.room;

import BriveVo.ApplicationHolder;
import BriveVo.OpenHelperDelegate;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDataRoomDb_Impl extends AppDataRoomDb {
  /**
   * Volatile for the double-checked read in weatherDao().
   */
  public volatile ApplicationHolder _weatherDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _helper = new OpenHelperDelegate(this);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CITY","TOWN","TOWN_AB","COUNTY_AB");
  }

  @Override
  public final List createAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final void clearAllTables() {
    // Clears the same four tables, in the same order, that the tracker watches; keep both lists in
    // step.
    super.performClear(false, "CITY", "TOWN", "TOWN_AB", "COUNTY_AB");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(ApplicationHolder.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final ApplicationHolder weatherDao() {
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      // Two threads that both saw null take turns here; the second returns the DAO the first one
      // created.
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new ApplicationHolder(0, this);
        }
        return _weatherDao;
      }
    }
  }
}
