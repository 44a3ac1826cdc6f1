/*
 * Runs one of four task bodies, picked by kind: it delivers ad unit data or a failure to a
 * callback, writes a Crashlytics log line, records a news id in the cache and runs a database task
 * for it, or appends an analytics event to a pending batch. Each constructor fills payload, key
 * and time, which the chosen body casts and reads, so the payload type must match kind. Kinds 1
 * and 3 have their own constructors; the general constructor sets any kind.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathernews.db.room.NewsOverlayDatabase_Impl;
import com.drameto.ads.AdSystemHttp$UnitFailure;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask3 implements Runnable {
    // Selects which of the task bodies in run() is executed
    public final int kind;
    public final Object payload;
    public final String key;
    public final long time;

    public BackgroundTask3(CrashlyticsCore request, long now, String name) {
        this.kind = 1;
        this.payload = request;
        this.time = now;
        this.key = name;
    }

    /**
     * Nothing checks that target matches kind; a mismatch fails with a ClassCastException when
     * run() executes.
     */
    public BackgroundTask3(Object target, String key, long time, int kind) {
        this.kind = kind;
        this.payload = target;
        this.key = key;
        this.time = time;
    }

    public BackgroundTask3(long now, String name, LinkedHashMap source) {
        this.kind = 3;
        this.time = now;
        this.key = name;
        this.payload = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ResultCallback10 cb = (ResultCallback10) payload;
                String uid = key;
                long t0 = time;
                try {
                    cb.onSuccess(AdRuntime.loadUnitData(uid, t0));
                } catch (Exception | Error thr) {
                    // A UnitFailure reports its unitId to onFailure, while any other exception or
                    // error is logged and reported as "network", so the callback gets exactly one
                    // result.
                    if (thr instanceof AdSystemHttp$UnitFailure) {
                        AdSystemHttp$UnitFailure uf = (AdSystemHttp$UnitFailure) thr;
                        uf.getMessage();
                        cb.onFailure(uf.unitId);
                        return;
                    }
                    AdRuntime.logAdError("fetchUnit: \u51fa\u932f " + uid, thr);
                    cb.onFailure("network");
                }
                return;
            case 1:
                CrashlyticsCore req = (CrashlyticsCore) payload;
                long tm = time;
                String id = key;
                // Crashlytics' log: the core stamps the line itself and drops it while a crash is
                // being handled (its controller, crash handler and log file are private).
                req.log(id);
                return;
            case 2:
                NewsResolver resolver = (NewsResolver) payload;
                String id2 = key;
                long ts = time;
                // The id is first put into the cache with its timestamp, then a DatabaseTask for
                // the same id runs blocking on the Room database behind the cache's dao.
                CacheKeeper bridge = CacheKeeper.getInstance(resolver.appContext);
                bridge.put(id2, ts);
                NewsDao wrapper = bridge.dao;
                NewsOverlayDatabase_Impl impl = (NewsOverlayDatabase_Impl) wrapper.database;
                androidx.room.util.DBUtil.performBlocking(impl, false, true, new DatabaseTask(id2, 15));
                return;
            // Kind 3, and any value other than 0 to 2, lands here and is treated as an event log
            // entry.
            default:
                long ts2 = time;
                String name = key;
                LinkedHashMap data = (LinkedHashMap) payload;
                if (!EventLogger.disabled) {
                    try {
                        RotatingJsonlStore store = EventLogger.getUploader();
                        // Only events named "action" update the trigger, and only while
                        // pendingOpenIndex is non-negative.
                        if (EventLogger.pendingOpenIndex >= 0 && "action".equals(name)) {
                            EventLogger.updateTrigger(data);
                        }
                        long epoch = store.launch;
                        // The sequence number is incremented before use, so the first event after
                        // launch gets seq 1 together with the store's launch value.
                        ++store.seq;
                        ArrayList pending = EventLogger.pending;
                        pending.add(EventLogger.toJson(ts2, store.seq, epoch, name, data));
                        // A batch flushes at once when it reaches 50 entries, so the 50th add
                        // triggers the flush. Smaller batches get a single flush scheduled 2000 ms
                        // later, and flushScheduled keeps further events from scheduling more.
                        if (pending.size() >= 50) {
                            EventLogger.flush();
                        } else if (!EventLogger.flushScheduled) {
                            EventLogger.flushScheduled = true;
                            ExecutorHolder3.executor.schedule(new BackgroundTask2(18), 2000L, TimeUnit.MILLISECONDS);
                        }
                    } catch (Exception | Error thr) {
                        // Any failure while logging goes to markFailed instead of propagating to
                        // the executor.
                        EventLogger.markFailed();
                    }
                }
                return;
        }
    }
}
