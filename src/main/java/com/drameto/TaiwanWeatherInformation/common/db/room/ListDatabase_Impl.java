/*
 * Concrete ListDatabase over the tables list_items, sync_state and list_pins. Room uses its
 * factory methods for the open delegate, a tracker over those tables, empty auto-migration lists
 * and one converter entry. listDao() lazily builds one AppConfigManager per database, wired to
 * this database and to three ListCache objects.
 */
package com.drameto.TaiwanWeatherInformation.common.db.room;

import BriveVo.AppConfigManager;
import BriveVo.ListCache;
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
public final class ListDatabase_Impl extends ListDatabase {
  /**
   * Volatile so the unlocked read in listDao() never returns a DAO whose caches are still unset.
   */
  public volatile AppConfigManager _listDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _helper = new OpenHelperDelegate(this);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "list_items","sync_state","list_pins");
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
    // Clears the same three tables that the tracker watches.
    super.performClear(false, "list_items", "sync_state", "list_pins");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(AppConfigManager.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final AppConfigManager listDao() {
    if (_listDao != null) {
      return _listDao;
    } else {
      synchronized(this) {
        if(_listDao == null) {
          // Every field is set on the local _dao before it is published to _listDao, so a thread
          // taking the fast path sees a fully wired object.
          final AppConfigManager _dao = new AppConfigManager();
          _dao.database = this;
          _dao.itemsCache = new ListCache(2);
          _dao.syncStateCache = new ListCache(3);
          _dao.pinsCache = new ListCache(4);
          _listDao = _dao;
        }
        return _listDao;
      }
    }
  }
}
