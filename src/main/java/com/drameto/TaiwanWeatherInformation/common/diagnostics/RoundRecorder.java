/*
 * Applies one submission to its round file. It reads the existing round or creates a new one,
 * deep-merges the new data, records the first steady time and writes the file back. It then calls
 * flushRounds so the scheduler checks every due time again.
 */
package com.drameto.TaiwanWeatherInformation.common.diagnostics;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * 把一筆提交合併進輪檔（沒有就建檔），必要時記下穩定時刻，寫回後觸發 flush。
 */
public final class RoundRecorder implements Runnable {
    public final Context ctx;
    public final CollectionRounds$Kind kind;
    public final String key;
    public final long startedAt;
    public final long spreadMs;
    public final LinkedHashMap<String, Object> data;

    public final boolean steady;

    public RoundRecorder(Context ctx,CollectionRounds$Kind kind, String key, long startedAt, long spreadMs, LinkedHashMap<String, Object> data, boolean steady) {
        this.ctx = ctx;
        this.kind = kind;
        this.key = key;
        this.startedAt = startedAt;
        this.spreadMs = spreadMs;
        this.data = data;
        this.steady = steady;
    }
    @Override
    public void run() {
        CollectionRounds$Kind k = this.kind;
        Context ctx = this.ctx;
        String key = this.key;
        CollectionRounds$Round r = RoundScheduler.readRound(RoundScheduler.roundFile(ctx, k.name(), key));
        long startedAt = this.startedAt;
        // A new round takes the submission time as firstAt and rolls its spread once; later
        // submissions keep both values.
        if (r == null) {
            r = new CollectionRounds$Round();
            r.kind = k.name();
            r.key = key;
            r.firstAt = startedAt;

            long spread = this.spreadMs;
            if (spread < 0) spread = k.spreadMs();         // 負值 = 用 kind 的設定
            // The jitter is nextDouble()*spread cut down to a whole number, so spread 1000 with
            // 0.4567 stores 456, and spread 0 stores 0.
            r.spreadMs = spread > 0 ? (long) (RoundScheduler.randomSource.nextDouble() * spread) : 0L;
        }
        RoundScheduler.mergeInto(r.data, this.data);
        if (this.steady && r.steadyAt == 0L) r.steadyAt = startedAt;  // 只記第一次穩定的時刻
        RoundScheduler.writeRound(this.ctx, r);
        // The flush runs only after the write, so the merged data is on disk before any send.
        RoundScheduler.flushRounds(ctx);
    }
}
