/*
 * Supplies the concrete Room database behind EEWHistoryDatabase: an open delegate from
 * OpenHelperImpl, an invalidation tracker over the single eew_history table, no auto-migrations
 * and no type converters. historyDao creates its DAO lazily, once per database object, and
 * clearAllTables empties that same table.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.db.room;

import BriveVo.EewHistoryDao;
import BriveVo.OpenHelperImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EEWHistoryDatabase_Impl extends EEWHistoryDatabase {
  // Volatile for the double-checked creation in historyDao.
  public volatile EewHistoryDao _historyDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new OpenHelperImpl(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty: the tracker watches eew_history with no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "eew_history");
  }

  @Override
  public final List createAutoMigrations(Map specsMap) {
    return new ArrayList();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty list of type converters.
    _typeConvertersMap.put(EewHistoryDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final void clearAllTables() {
    // false tells Room the cleared table has no foreign keys to account for.
    super.performClear(false, "eew_history");
  }

  @Override
  public final EewHistoryDao historyDao() {
    // Unlocked read first; the null check repeats under the lock so concurrent callers still share
    // one DAO.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new EewHistoryDao(this);
        }
        return _historyDao;
      }
    }
  }
}
