/*
 * Keeps weather data in a Room-backed key/value cache shared by the whole process. put drops
 * invalid items and validates the value, then queues a WeatherCacheWriteTask on a single-thread
 * executor, so writes land in call order but after put has returned. read runs on the caller's
 * thread: it parses the stored envelope, binds its payload to the requested Type and validates it
 * again, and it treats any failure as no cache. purgeExpired applies the retention times in
 * ttlRules and also blocks the caller.
 */
package com.drameto.TaiwanWeatherInformation.common.store;

import BriveVo.AppUtil;
import BriveVo.BottomSheetHelper;
import BriveVo.DatabaseTask;
import BriveVo.DbOperation;
import BriveVo.ForecastDataChecker;
import BriveVo.GsonProvider;
import BriveVo.MessageUtils;
import BriveVo.PriorityThreadFactory;
import BriveVo.RoomOptions;
import BriveVo.TimedResult;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase;
import com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase_Impl;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 天氣資料快取。 */
public final class WeatherDataCache {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once by getInstance under a class lock; volatile so that the unlocked first check sees a
     * fully built cache.
     */
    public static volatile WeatherDataCache instance;
    /** 每種 key 樣式與它的保留秒數，超過就清掉。 */
    public static final Object[][] ttlRules = {
            {"city_36h%", 604800L},
            {"city_weekly%", 604800L},
            {"town_weekly%", 604800L},
            {"town_hourly%", 604800L},
            {"city_assistant%", 604800L},
            {"city_townnow%", 259200L},
            {"town_now%", 259200L},
            {"obs_%", 259200L},
            {"store_data%", 2592000L},
    };
    public final Gson gson = GsonProvider.gson;
    /**
     * A single worker thread means queued writes run one at a time, in the order put was called.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(6));
    public final BottomSheetHelper dao;

    /**
     * Builds the process-wide WeatherCacheDatabase on first use, with double-checked locking on
     * its class, and later caches reuse it. The application context is passed so the database
     * keeps no reference to an Activity.
     */
    public WeatherDataCache(Context context) {
        WeatherCacheDatabase db = WeatherCacheDatabase.instance;
        if (db == null) {
            Class<WeatherCacheDatabase> c = WeatherCacheDatabase.class;
            synchronized (c) {
                if (WeatherCacheDatabase.instance == null) {
                    RoomDatabase.Builder<WeatherCacheDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), c, "weather_cache.db");
                    builder.fallbackToDestructiveMigrationOnDowngrade(true);
                    // Called last, so no version change needs a migration: the cache is rebuilt.
                    builder.fallbackToDestructiveMigration(true);
                    WeatherCacheDatabase.instance = (WeatherCacheDatabase) builder.build();
                }
                db = WeatherCacheDatabase.instance;
            }
        }
        this.dao = db.getDao();
    }

    /**
     * Only the first call's context is used; later calls return the same cache whatever context
     * they pass.
     */
    public static WeatherDataCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherDataCache.class) {
                if (instance == null) {
                    instance = new WeatherDataCache(context);
                }
            }
        }
        return instance;
    }

    /** 回傳 List<c> 的泛型型別。 */
    public static Type listType(Class<?> c) {
        return TypeToken.getParameterized(List.class, c).getType();
    }

    /** 依規則清理過期快取。 */
    public final void purgeExpired() {
        BottomSheetHelper d = dao;
        long now = System.currentTimeMillis();
        try {
            RoomOptions opts = new RoomOptions(4);
            // Runs before the ttlRules loop. Like every step here it blocks the calling thread, so
            // purgeExpired belongs off the UI thread.
            DBUtil.performBlocking((WeatherCacheDatabase_Impl) d.database, false, true, opts);
            // Rules run in table order. An exception in any step skips all remaining rules and is
            // swallowed without a report.
            for (Object[] rule : ttlRules) {
                String pattern = (String) rule[0];
                // Seconds become milliseconds in long arithmetic. For town_now% the cutoff is now
                // minus 259,200 × 1000 = 259,200,000 ms, three days back. store_data% reaches
                // 2,592,000,000 ms, which would overflow an int.
                long cutoffMs = (now - ((Long) rule[1]).longValue() * 1000L);
                DbOperation op = new DbOperation(pattern, cutoffMs, 6);
                DBUtil.performBlocking((WeatherCacheDatabase_Impl) d.database, false, true, op);
            }
        } catch (Exception e) {
            // 清理失敗就略過
        }
    }

    /** 同步讀快取（會碰資料庫）。 */
    public final TimedResult read(String key, Type type) {
        Gson parser = gson;
        BottomSheetHelper d = dao;
        String json;
        try {
            // Looks up the stored JSON string for key on the caller's thread; a null or blank
            // result counts as a miss.
            json = (String) DBUtil.performBlocking((WeatherCacheDatabase_Impl) d.database, true, false, new DatabaseTask(key, 23));
            if (json != null && !json.trim().isEmpty()) {
                WeatherDataStore$Envelope env = (WeatherDataStore$Envelope) parser.fromJson(json, WeatherDataStore$Envelope.class);
                if (env != null && env.v == 1 && env.payload != null) {
                    TypeToken tt = TypeToken.get(type);
                    JsonTreeReader jr = new JsonTreeReader(env.payload);
                    Object data = parser.fromJson(jr, tt);
                    if (data != null) {
                        // A positive count is reported but does not reject the entry; only
                        // checkSafely below decides whether the data is returned.
                        int dropped = ForecastDataChecker.removeInvalidItems(data);
                        if (dropped > 0) {
                            // 快取裡有不能用的時段，已拿掉，回報一下。
                            IllegalStateException err = new IllegalStateException("天氣快取時段不完整");
                            AppUtil.reportSafely("天氣快取有 " + dropped + " 格時段不能用，已拿掉 key=" + key, err);
                        }
                        // 驗不過就從資料庫刪掉這筆、不回傳。
                        String invalid = ForecastDataChecker.checkSafely(data);
                        if (invalid != null) {
                            AppUtil.reportSafely("天氣快取不合格，丟掉 key=" + key, new IllegalStateException(invalid));
                            DatabaseTask drop = new DatabaseTask(key, 22);
                            DBUtil.performBlocking((WeatherCacheDatabase_Impl) d.database, false, true, drop);
                            return null;
                        }
                        // Callers get fetchedAt, the time put stamped the entry; the envelope's
                        // dataTime and validUntil are not passed on.
                        return new TimedResult(env.fetchedAt, data);
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (Exception | Error e2) {
            // 讀取失敗一律當作沒有快取。
            AppUtil.reportSafely("天氣快取讀取失敗，當作沒有快取 key=" + key, e2);
            return null;
        }
    }

    /** 存一筆資料（丟背景執行緒寫，不擋 UI）。 */
    public final void put(String key, Object data, long dataTime, long validUntil) {
        // Null data is ignored silently: nothing is validated, reported or queued.
        if (data != null) {
            // 先拿掉不完整的時段，再驗一次，不合格就不存。
            ForecastDataChecker.removeInvalidItems(data);
            String invalid = ForecastDataChecker.checkSafely(data);
            if (invalid != null) {
                String msg = MessageUtils.concat("天氣資料不合格，不存 key=", key);
                IllegalStateException err = new IllegalStateException(invalid);
                AppUtil.reportSafely(msg, err);
                return;
            }
            // The write time is taken here on the caller's thread, so it reflects when put was
            // called, not when the executor stores the row.
            long fetchedAt2 = System.currentTimeMillis();
            WeatherCacheWriteTask task = new WeatherCacheWriteTask(this, data, fetchedAt2, dataTime, validUntil, key);
            ExecutorService e = executor;
            // put returns at once. A read right after it can still see the previous row until the
            // queued task has run.
            e.execute(task);
        }
    }

}
