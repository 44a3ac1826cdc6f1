/*
 * Lazily loads two lookup tables through EewDataManager, city id to city name and town id to
 * TownInfo, and caches them in volatile fields. Each getter checks its field without a lock, then
 * rechecks inside synchronized(this) before loading. It publishes an unmodifiable map only when
 * the load produces entries; an empty or failed load returns an empty map without caching, so the
 * next call tries again. getTownInfo reads the town table and returns a copy, and getInstance
 * supplies one shared repository built from the application context.
 */
package BriveVo;
import androidx.startup.Initializer;

import android.content.Context;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TownInfoRepository {
    /**
     * Volatile so the double-checked getInstance publishes a fully built repository to other
     * threads.
     */
    public static volatile TownInfoRepository instance;
    public volatile Object townCodes;
    public volatile Object townsById;
    /**
     * Typed Object because the constructors store different things here; both table getters cast
     * it to Context.
     */
    public final Object appContext;

    public TownInfoRepository(Context context) {
        // Holding the application context instead of the caller's keeps the shared instance from
        // pinning a shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    public TownInfoRepository(ValueSource source) {
        this.appContext = source;
    }

    public TownInfoRepository(InitRegistry initializer) {
        kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
        ValueKind kind = new ValueKind(27);
        this.townCodes = holder;
        this.appContext = new ArrayList<>();
        this.townsById = kind;
        initializer.register(new InitCallback(this));
    }

    public static TownInfoRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (TownInfoRepository.class) {
                // The second check under the class lock stops two racing first callers from each
                // creating an instance.
                if (instance == null) {
                    instance = new TownInfoRepository(context);
                }
            }
        }
        return instance;
    }

    public final TownInfo getTownInfo(String townId) {
        // A null id, or an id missing from the table, yields null.
        if (townId == null) {
            return null;
        }
        TownInfo ti = (TownInfo) getTownsById().get(townId);
        if (ti == null) {
            return null;
        }
        // Returns a copy because the unmodifiable map only blocks structural changes; edits to the
        // cached TownInfo would otherwise reach every caller.
        TownInfo result = new TownInfo();
        result.cityId = ti.cityId;
        result.cityName = ti.cityName;
        result.townId = ti.townId;
        result.townName = ti.townName;
        result.ZIP3 = ti.ZIP3;
        result.x = ti.x;
        result.y = ti.y;
        result.PGA = ti.PGA;
        return result;
    }

    public final Map getTownCodes() {
        Map<String, String> result;
        Map map = (Map) this.townCodes;
        // Lock-free fast path once a non-empty table has been published.
        if (map != null) {
            return map;
        }
        synchronized (this) {
            // Recheck under the lock, since another thread may have finished loading while this
            // one waited.
            if (((Map) this.townCodes) == null) {
                EewDataManager db = null;
                try {
                    EewDataManager db2 = new EewDataManager((Context) this.appContext, 3);
                    db = db2;
                    ApplicationHolder database = db2.getDatabase();
                    Map codes = null;
                    if (database != null) {
                        try {
                            List<CityEntry> cities = (List<CityEntry>) DBUtil.performBlocking(database.db, true, false, new DatabaseTask2(2));
                            if (cities != null) {
                                if (!cities.isEmpty()) {
                                    Map mCodes = new HashMap<>();
                                    // If two rows share a cityId, the later name overwrites the
                                    // earlier one.
                                    for (CityEntry city : cities) {
                                        mCodes.put(city.cityId, city.cityName);
                                    }
                                    codes = mCodes;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Only a non-empty table is cached; an empty one is returned without storing
                    // it, so the next call queries again.
                    if (codes != null) {
                        if (!codes.isEmpty()) {
                            this.townCodes = Collections.unmodifiableMap(codes);
                            codes.size();
                            result = (Map) this.townCodes;
                            if (db != null) {
                                db.secondary = null;
                            }
                            return result;
                        }
                    }
                    Map empty = Collections.EMPTY_MAP;
                    if (db != null) {
                        db.secondary = null;
                    }
                    return empty;
                } catch (Throwable th) {
                    // Any Throwable, including a failed Context cast, gives an empty map without
                    // caching.
                    if (db != null) {
                        db.secondary = null;
                    }
                    result = Collections.EMPTY_MAP;
                    return result;
                }
            }
            return (Map) this.townCodes;
        }
    }

    public final Map getTownsById() {
        Map<String, TownInfo> result;
        Map map = (Map) this.townsById;
        if (map != null) {
            return map;
        }
        synchronized (this) {
            if (((Map) this.townsById) == null) {
                EewDataManager db = null;
                try {
                    EewDataManager db2 = new EewDataManager((Context) this.appContext, 3);
                    db = db2;
                    List townInfoList = db2.getTownInfoList();
                    if (townInfoList != null) {
                        if (!townInfoList.isEmpty()) {
                            // A capacity of twice the row count keeps the default 0.75 load factor
                            // from forcing a resize: 300 towns ask for 600, which HashMap rounds
                            // to 1024 with a threshold of 768.
                            Map tiMap = new HashMap(townInfoList.size() * 2);
                            Iterator it = townInfoList.iterator();
                            while (it.hasNext()) {
                                TownInfo town = (TownInfo) it.next();
                                // Null entries and entries without a townId are skipped; a
                                // repeated townId keeps the last entry.
                                if (town != null) {
                                    String tid = town.townId;
                                    if (tid != null) {
                                        tiMap.put(tid, town);
                                    }
                                }
                            }
                            this.townsById = Collections.unmodifiableMap(tiMap);
                            tiMap.size();
                            result = (Map) this.townsById;
                            if (db != null) {
                                db.secondary = null;
                            }
                            return result;
                        }
                    }
                    Map empty = Collections.EMPTY_MAP;
                    if (db != null) {
                        db.secondary = null;
                    }
                    return empty;
                } catch (Throwable th) {
                    if (db != null) {
                        db.secondary = null;
                    }
                    result = Collections.EMPTY_MAP;
                    return result;
                }
            }
            return (Map) this.townsById;
        }
    }
}
