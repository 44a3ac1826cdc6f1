/*
 * Concrete TownFavoriteDatabase over the single table town_favorite. Room calls its factory
 * methods to get an open delegate, an invalidation tracker watching that table, empty
 * auto-migration lists and one converter entry. favoriteDao() lazily builds one ActionModeCallback
 * that every caller of this database instance shares.
 */
package com.drameto.TaiwanWeatherInformation.common.core.db.room;

import BriveVo.ActionModeCallback;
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
public final class TownFavoriteDatabase_Impl extends TownFavoriteDatabase {
  /**
   * Volatile so the unlocked check in favoriteDao() sees the DAO only after all its fields are
   * set.
   */
  public volatile ActionModeCallback _favoriteDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _helper = new OpenHelperDelegate(this);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "town_favorite");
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
    // Empties town_favorite, the same table the tracker watches; a table added later must go into
    // both lists.
    super.performClear(false, "town_favorite");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    // The empty list declares that the DAO needs no type converters.
    _typeConvertersMap.put(ActionModeCallback.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final ActionModeCallback favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      // Two threads that both saw null take turns here; the second finds the DAO the first one
      // built and returns it instead of building another.
      synchronized(this) {
        if(_favoriteDao == null) {
          final ActionModeCallback _dao = new ActionModeCallback();
          _dao.target = this;
          _dao.delegate = new ListCache(8);
          _favoriteDao = _dao;
        }
        return _favoriteDao;
      }
    }
  }
}
