/*
 * Concrete Room database that gives Room an open helper for setup and tracks the single table
 * local_flags. It declares no auto-migration specs or auto-migrations, registers NewsDao with an
 * empty type converter list, and builds one NewsDao lazily.
 */
package com.drameto.TaiwanWeatherInformation.weathernews.db.room;

import BriveVo.NewsDao;
import BriveVo.NewsOverlayOpenHelper;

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
public final class NewsOverlayDatabase_Impl extends NewsOverlayDatabase {
  public volatile NewsDao _newsDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new NewsOverlayOpenHelper(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The two empty maps add no extra table mappings, so local_flags is the only table watched for
    // changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "local_flags");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // NewsDao needs no type converters, hence the empty list.
    _typeConvertersMap.put(NewsDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    final List<Object> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final void clearAllTables() {
    super.performClear(false, "local_flags");
  }

  @Override
  public final NewsDao getNewsDao() {
    // Double-checked locking: the volatile field lets later calls return without taking the lock,
    // and the recheck inside synchronized makes two racing first calls create only one NewsDao.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao(this);
        }
        return _newsDao;
      }
    }
  }
}
