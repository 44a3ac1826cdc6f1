/*
 * Keeps collection rounds as files under the no-backup directory and sends each one after it
 * settles. submitRound checks a submission with its kind, registers the kind by name and queues a
 * task with a deep copy of the data on a single-threaded scheduler. readRound, writeRound and
 * mergeInto handle the files and the merging. flushRounds scans every file, drops broken or
 * used-up rounds, and then either schedules itself again or sends. Stored kind names lead back to
 * send logic only through the kinds map.
 */
package com.drameto.TaiwanWeatherInformation.common.diagnostics;

import BriveVo.CollectionRoundsTask;
import BriveVo.PriorityThreadFactory;
import BriveVo.RoundFileFilter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 收資料排程引擎：每個輪（一個 CollectionRounds$Kind + key）一個持久檔
 * files/collection-rounds/&lt;kind&gt;__&lt;key&gt;.json。
 * <ul>
 *   <li>merge：新提交深度合併進輪檔，先寫 .tmp 再 rename 換上。</li>
 *   <li>stabilizer：標記穩定後滿 settleMs 才到期；未穩定則自第一筆起滿 maxWaitMs 到期；再加上該輪的 spreadMs。</li>
 *   <li>排程：只要還有輪未到期，就把 flush 排到其中最晚的到期時刻；全部到期才依序送出。</li>
 *   <li>flush：送出前 attempts 加一並寫回檔；結果不是 RETRY 就刪檔。逾 72 小時或已試 3 次的輪直接刪除。</li>
 * </ul>
 * 所有錯誤都吞掉（best-effort）。
 */
public abstract class RoundScheduler {

    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Whole numbers in round data read back as Long, others as Double.
        builder.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE);
        gson = builder.create();
    }

    /**
     * Only submitRound fills this map, so after a process restart, rounds of a kind that has not
     * been submitted again stay on disk unsent.
     */
    public static final ConcurrentHashMap<String, CollectionRounds$Kind> kinds = new ConcurrentHashMap<>();

    public static final Random randomSource = new Random();
    public static volatile ScheduledExecutorService executor;
    /** 目前排定的 flush（[scheduleFlush] 只留最新一個、之前的取消）。 */
    public static ScheduledFuture<?> pendingFlush;

    /** 延遲建立的單執行緒排程器。 */
    public static ScheduledExecutorService getExecutor() {
        // Double-checked locking on the volatile field creates the executor once. Because it has a
        // single thread, it runs submission tasks and flushes one at a time.
        ScheduledExecutorService s = executor;
        if (s == null) {
            synchronized (RoundScheduler.class) {
                if (null == (s = executor)) {
                    executor = s = Executors.newSingleThreadScheduledExecutor(
                            new PriorityThreadFactory(1));
                }
            }
        }
        return s;
    }

    public static void submitRound(Context ctx, CollectionRounds$Kind kind, String resolvedKey,
                                   Map<String, Object> data, boolean alsoTrigger, long triggerDelayMs) {
        try {
            // A rejected submission returns before the kind is registered or anything is queued.
            if (!kind.accepts(ctx)) return;            // 守門
            kinds.put(kind.name(), kind);
            Context appContext = ctx.getApplicationContext();
            long now = System.currentTimeMillis();
            // The copy keeps later changes by the caller out of the queued submission.
            LinkedHashMap<String, Object> copy = data == null ? new LinkedHashMap<>() : copyMap(data);
            CollectionRoundsTask t = new CollectionRoundsTask(
                    appContext, kind, resolvedKey, now,
                    triggerDelayMs, copy, alsoTrigger);
            getExecutor().execute(t);
        } catch (Exception | Error e) {
            // best-effort，錯誤一律吞掉
        }
    }

    public static File roundFile(Context ctx, String kind, String key) {
        File dir = new File(ctx.getNoBackupFilesDir(), "collection-rounds");
        if (!dir.isDirectory()) dir.mkdirs();
        // Any character other than a letter, digit, '_' or '-' becomes '_'. For example, kind rain
        // with key tw/63 maps to rain__tw_63.json, so keys that differ only in such characters
        // share one file.
        String safe = kind.replaceAll("[^A-Za-z0-9_-]", "_")
                + "__" + key.replaceAll("[^A-Za-z0-9_-]", "_");
        return new File(dir, safe + ".json");
    }

    /** 讀一輪檔；不存在、讀不到或內容不完整回 null。 */
    public static CollectionRounds$Round readRound(File f) {
        if (!f.isFile()) return null;
        try (Reader r = new InputStreamReader(
                new FileInputStream(f), StandardCharsets.UTF_8)) {
            CollectionRounds$Round round = gson.fromJson(r,
                    TypeToken.get(CollectionRounds$Round.class));
            // 沒 kind 或沒 key 視為壞檔
            if (round == null || round.kind == null || round.key == null) return null;
            // A file without data gets an empty map, so merging and sending never see null.
            if (round.data == null) round.data = new LinkedHashMap<>();
            return round;
        } catch (Exception | Error e) {
            f.getName();
            // Any read or parse failure counts as a broken file, and flushRounds deletes files
            // that return null.
            return null;
        }
    }

    /**
     * 寫輪檔：先寫 .tmp，再 rename 換上。
     */
    public static void writeRound(Context ctx, CollectionRounds$Round r) {
        File f = roundFile(ctx, r.kind, r.key);
        File tmp = new File(f.getPath() + ".tmp");
        try (Writer w = new OutputStreamWriter(
                new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(r, CollectionRounds$Round.class, gson.newJsonWriter(w));
        } catch (Exception | Error e) {
            f.getName();
            return;                                    // 寫失敗就不換上
        }
        // If the rename fails, the previous file stays as it was.
        if (!tmp.renameTo(f)) {
            f.getName();
        }
    }

    /**
     * 取消前一個排程，改在 delayMs 後 flush。
     */
    public static void scheduleFlush(Context ctx, long delayMs) {
        ScheduledFuture<?> prev = pendingFlush;
        // cancel(false) lets a flush that is already running finish; only the newest pending flush
        // remains.
        if (prev != null) prev.cancel(false);
        // A negative delay becomes zero, so a time already past flushes at once.
        pendingFlush = getExecutor().schedule(() -> flushRounds(ctx),
                Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
    }

    /** 深度複製（巢狀 Map 也複製）。 */
    public static LinkedHashMap<String, Object> copyMap(Map<String, Object> m) {
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            Object v = e.getValue();
            // Only nested Maps are copied; lists and all other values are shared with the source.
            if (v instanceof Map) v = copyMap((Map<String, Object>) v);
            out.put(e.getKey(), v);
        }
        return out;
    }

    /**
     * 把 src 深度合併進 target：兩邊都是 Map 時遞迴，否則以 src 的值（Map 先複製）覆蓋。
     */
    public static void mergeInto(Map<String, Object> target, Map<String, Object> src) {
        for (Map.Entry<String, Object> e : src.entrySet()) {
            Object old = target.get(e.getKey());
            Object nv = e.getValue();
            // Example: target {a:{x:1}} merged with src {a:{y:2},b:3} becomes {a:{x:1,y:2},b:3}. A
            // non-map src value for a replaces the whole nested map.
            if (old instanceof Map && nv instanceof Map) {
                mergeInto((Map<String, Object>) old, (Map<String, Object>) nv);
            } else {
                Object v = nv instanceof Map ? copyMap((Map<String, Object>) nv) : nv;
                target.put(e.getKey(), v);
            }
        }
    }

    /**
     * 讀所有輪檔、清掉壞檔與過期的輪；還有輪未到期就排到最晚的到期時刻，否則依序送出。
     */
    public static void flushRounds(Context ctx) {
        long now = System.currentTimeMillis();
        List<CollectionRounds$Round> due = new ArrayList<>();
        List<CollectionRounds$Round> live = new ArrayList<>();
        File dir = new File(ctx.getNoBackupFilesDir(), "collection-rounds");
        if (!dir.isDirectory()) dir.mkdirs();
        File[] files = dir.listFiles(new RoundFileFilter(0));
        if (files != null) {
            for (File f : files) {
                CollectionRounds$Round r = readRound(f);
                // Unreadable or incomplete files are removed at once.
                if (r == null) { f.delete(); continue; }
                live.add(r);
            }
        }
        for (CollectionRounds$Round r : live) {
            // 逾 72 小時或已試 3 次就放棄
            if (now - r.firstAt > 259200000L || r.attempts >= 3) {
                roundFile(ctx, r.kind, r.key).delete(); continue;
            }
            due.add(r);
        }
        if (due.isEmpty()) return;

        long nextAt = 0;
        for (CollectionRounds$Round r : due) {
            CollectionRounds$Kind k = kinds.get(r.kind);
            // An unregistered kind counts as zero settle and zero wait, so its round looks due at
            // once; the send loop then skips it.
            long settle = k == null ? 0L : k.settleMs();
            long maxWait = k == null ? 0L : k.maxWaitMs();
            // 已穩定：steadyAt + settle；未穩定：firstAt + maxWait
            long anchor = r.steadyAt > 0 ? r.steadyAt + settle : r.firstAt + maxWait;
            long trueDueAt = anchor + r.spreadMs;        // 加上該輪的延後量
            // nextAt ends as the latest future due time. With now at 1000 and rounds due at 900
            // and 5000, nextAt is 5000, and the round due at 900 also waits the extra 4000 ms.
            if (trueDueAt > now && trueDueAt > nextAt) nextAt = trueDueAt;
        }
        // No round is sent while any other is still pending; sending happens only when every round
        // is due.
        if (nextAt > now) { scheduleFlush(ctx, nextAt - now); return; }

        for (CollectionRounds$Round r : due) {
            CollectionRounds$Kind k = kinds.get(r.kind);
            if (k == null) continue;                   // kind 未註冊就先跳過、留檔
            if (!r.beforeSendDone) {
                try {
                    k.beforeSend(ctx, r.key, r.data);
                } catch (Exception | Error e) {
                    // best-effort。
                }
                // The flag is set even when beforeSend throws, so beforeSend never runs twice for
                // a round.
                r.beforeSendDone = true;
            }
            r.attempts++;
            // Writing before the send saves the beforeSend data and counts the attempt even if the
            // process dies during the send.
            writeRound(ctx, r);
            CollectionRounds$Outcome out;
            try {
                out = k.send(ctx, r.key, r.data);
            } catch (Exception | Error e) {
                // A send that throws is treated like RETRY, which keeps the file for the next
                // flush.
                out = CollectionRounds$Outcome.RETRY;
            }
            Objects.toString(out);
            if (out != CollectionRounds$Outcome.RETRY) {
                roundFile(ctx, r.kind, r.key).delete();
            }
        }
    }
}
