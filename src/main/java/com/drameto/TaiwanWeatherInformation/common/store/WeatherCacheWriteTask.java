/*
 * Carries one cache write from WeatherDataCache.put onto the owner's single-thread executor, so
 * serializing and storing stay off the caller's thread. run wraps the value as a Json tree inside
 * a WeatherDataStore$Envelope with version 1 and the three timestamps. It serializes the envelope
 * with the owner's shared Gson, puts that string under the key in a CachedValueRecord stamped with
 * fetchedAt, and hands the record to the owner's dao through a blocking Room call. Any Exception
 * or Error is reported with the key, and the entry is not stored.
 */
package com.drameto.TaiwanWeatherInformation.common.store;

import BriveVo.AppUtil;
import BriveVo.BottomSheetHelper;
import BriveVo.CachedValueRecord;
import BriveVo.TaskDispatcher2;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase_Impl;

public final class WeatherCacheWriteTask implements Runnable {
    public final WeatherDataCache owner;
    public final Object value;
    public final long fetchedAt;
    public final long dataTime;
    public final long validUntil;
    public final String key;
    public WeatherCacheWriteTask(WeatherDataCache owner, Object value, long fetchedAt, long dataTime, long validUntil, String key) {
        this.owner = owner;
        this.value = value;
        this.fetchedAt = fetchedAt;
        this.dataTime = dataTime;
        this.validUntil = validUntil;
        this.key = key;
    }

    @Override
    public final void run() {
        Object data = this.value;
        long now = this.fetchedAt;
        long prevFetch = this.dataTime;
        long dataTime2 = this.validUntil;
        String key2 = this.key;
        WeatherDataCache outer = this.owner;

        com.google.gson.Gson parser = outer.gson;
        try {
            // Envelope 的 payload 用 Json 樹狀保留原結構；讀回時會再用 Gson 把 payload 轉回目標型別。
            WeatherDataStore$Envelope env = new WeatherDataStore$Envelope();
            // read returns null for any envelope whose v is not 1, so rows written with another
            // value here are never handed back.
            env.v = 1;
            env.payload = parser.toJsonTree(data);
            env.fetchedAt = now;
            env.dataTime = prevFetch;
            env.validUntil = dataTime2;

            BottomSheetHelper target = outer.dao;

            String json = parser.toJson(env);

            CachedValueRecord entity = new CachedValueRecord();
            entity.key = key2;
            entity.value = json;
            entity.timestamp = now;

            TaskDispatcher2 task = new TaskDispatcher2(target, 12, entity);
            // Blocks until the record is written; when put queued this task, the wait happens on
            // the executor thread rather than the caller's.
            DBUtil.performBlocking((WeatherCacheDatabase_Impl) target.database, false, true, task);
        } catch (Exception | Error e) {
            // 寫入失敗只回報，不存這筆快取。
            StringBuilder sb = new StringBuilder("天氣快取寫入失敗 key=");
            sb.append(key2);
            AppUtil.reportSafely(sb.toString(), e);
        }
    }
}
