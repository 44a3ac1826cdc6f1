/*
 * Tries a task against a list of hosts in order and remembers, per tracker key, which hosts are
 * blocked, how many rounds in a row failed, and any pause a server asked for. The state is kept as
 * JSON through AdRuntime.adConfigHolder under "failover" and the key, and is merged into memory
 * once by loadState. Reads and writes of the state happen under the instance lock, each after
 * loadState, while the fetch itself runs outside the lock. Calls are refused while the tracker is
 * stopped, waiting for the next round or paused.
 */
package BriveVo;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.drameto.ads.AdSystemHttp$UnitFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class HostFailover {

    // ── tracker 本體 ──────────────────────────

    public static final ConcurrentHashMap<String, HostFailover> trackers = new ConcurrentHashMap<>();

    /** 兩個固定的 tracker（key = start / hosts），各自記各自的狀態。 */
    public static final HostFailover startTracker = new HostFailover("start");
    public static final HostFailover hostsTracker = new HostFailover("hosts");

    /** 每個 tracker 的失敗輪數跟下一輪時間歸零（封鎖跟暫停不動）。 */
    public static void resetAll() {
        startTracker.reset();
        hostsTracker.reset();
        for (HostFailover t : trackers.values()) t.reset();
    }

    // ── API ──

    /**
     * 依序試 hostList 裡沒被封鎖的網址，成功就回傳 fetcher 的結果：
     *  1. 先讀存起來的狀態；停了（failedRounds 到 maxRounds）、在等下一輪、後端要求暫停、或沒有候選 → 丟出 "network" 失敗。
     *     候選全被封鎖時這一輪算失敗（startNewRound）。
     *  2. 每次嘗試最多 min(preWarmThresholdMs, 剩下的時間)，至少 500 毫秒；已經失敗過又剩不到 500 毫秒就不再試。
     *  3. 失敗帶 Retry-After → 暫停這麼久，丟出失敗。
     *  4. 沒帶 Retry-After：handler.kind 不是 1 且回應碼在 0..499 → 直接丟出；看得到沒有可用網路 → 直接丟出（不封鎖）；
     *     否則封鎖這個網址 blockMs，清單裡還有沒封鎖的就試下一個，全封鎖了 → 進下一輪並丟出。
     */
    public Object executeWithFailover(List<String> hostList, RetryPolicy p, long preWarmThresholdMs, long windowDeadline,
                                      MultiTypeHandler handler, ExecutableTask fetcher) throws AdSystemHttp$UnitFailure {
        // Despite the name this is the current time at entry, and every gate in the block below
        // compares against it.
        long windowEndTime = System.currentTimeMillis();
        List<String> hosts;
        synchronized (this) {
            loadState();
            // Each wait only applies while now is at or after its start time, so a clock set back
            // stops the block. With roundFailedAt 1000 and nextRoundAt 61000, a call at 30000 is
            // refused, but a call at 500 is not.
            if (failedRounds >= p.maxRounds || (nextRoundAt > windowEndTime && windowEndTime >= roundFailedAt) || (pausedUntil > windowEndTime && windowEndTime >= pausedAt)) hosts = Collections.emptyList();
            else {
                // Only saved here if pruning changed something and no new round began, because
                // startNewRound saves by itself.
                boolean pruned = pruneExpired(windowEndTime);
                List<String> candidates = new ArrayList<>();
                hosts = candidates;
                for (String host : hostList) if (!marks.containsKey(host)) candidates.add(host);
                // An empty hostList starts no round; it only yields an empty list and the
                // "network" failure below.
                if (candidates.isEmpty() && !hostList.isEmpty()) { startNewRound(windowEndTime, p); hosts = Collections.emptyList(); } // 全都被封鎖 → 這輪算失敗
                else if (pruned) saveState();
            }
        }
        if (hosts.isEmpty()) throw new AdSystemHttp$UnitFailure("network", -1, key + "：" + reasonNow(p));
        AdSystemHttp$UnitFailure lastFailure = null;
        nextHost:
        for (String host : hosts) {
            // The first host is always tried, even when the deadline has already passed; the time
            // check only applies after a failure.
            long remainingMs = windowDeadline - System.currentTimeMillis();
            if (lastFailure != null && remainingMs < 500L) break; // 時間快用完了，不再換下一個
            try {
                // With preWarmThresholdMs 3000: 10000 ms left gives 3000, 200 ms left gives
                // max(500, 200) = 500, and a passed deadline also gives 500. A threshold below 500
                // always wins.
                long attemptCapMs = Math.min(preWarmThresholdMs, Math.max(500L, remainingMs));
                Object r = fetcher.execute(host, attemptCapMs);
                // 成功了：失敗輪數歸零
                synchronized (this) { loadState(); if (failedRounds != 0 || nextRoundAt != 0) { failedRounds = 0; roundFailedAt = nextRoundAt = 0; saveState(); } }
                return r;
            } catch (AdSystemHttp$UnitFailure e) {
                lastFailure = e;
            }
            // A retryAfterMs of zero or less means the server gave no Retry-After, so the
            // host-blocking path below is used.
            boolean noServerOpinion = lastFailure.retryAfterMs <= 0L;
            if (noServerOpinion) {
                // With kind 0, a 404 is thrown at once and no host is blocked. A 503 or a negative
                // code such as -1 counts as retryable. Kind 1 treats every code as retryable.
                boolean retryable = handler.kind == 1
                        || !(lastFailure.code >= 0 && lastFailure.code < 500);
                if (!retryable) throw lastFailure;
                Context context = AdRuntime.context;
                // Breaking out of this block means the network is treated as usable and the host
                // gets blocked. The throw is reached only when there is no active network or it
                // lacks INTERNET or VALIDATED. A null context skips the check.
                networkCheck:
                if (context != null) {
                    try {
                        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
                        if (cm == null) break networkCheck;
                        Network network = cm.getActiveNetwork();
                        if (network != null) {
                            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                            if (caps == null) break networkCheck;
                            if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) break networkCheck;
                        }
                    } catch (Exception | Error e) {
                        AdRuntime.logAdError("看不到有沒有網路 ⇒ 當有", e);
                        break networkCheck;
                    }
                    throw lastFailure; // 沒有可用網路：不是這個網址的錯，不封鎖
                }
                long now = System.currentTimeMillis();
                long blockedUntil = System.currentTimeMillis() + p.blockMs;
                synchronized (this) {
                    loadState();
                    pruneExpired(now);
                    marks.put(host, new long[]{now, blockedUntil}); // 封鎖這個網址
                    // If any host in the full list is still unblocked, the state is saved and the
                    // loop goes on to the next candidate from the list taken at entry.
                    for (String h : hostList) if (!marks.containsKey(h)) { saveState(); continue nextHost; }
                    // startNewRound clears all marks, so the next round starts with every host
                    // available again.
                    startNewRound(now, p); // 清單裡全都被封鎖 → 進下一輪
                }
                throw lastFailure;
            }
            long now = System.currentTimeMillis();
            long retryAfterMs = lastFailure.retryAfterMs;
            // The host itself is not blocked; the next call's gate refuses all hosts until
            // pausedUntil.
            synchronized (this) { loadState(); pausedAt = now; pausedUntil = now + retryAfterMs; saveState(); } // 後端要求暫停
            throw lastFailure;
        }
        // lastFailure is not null here, because the loop only ends without returning after at
        // least one failed attempt.
        throw lastFailure;
    }

    /**
     * Works out the reason again with a fresh time; if no gate holds, such as with an empty host
     * list, it reports that there were no candidates.
     */
    private String reasonNow(RetryPolicy p) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (failedRounds >= p.maxRounds) return "連續 " + failedRounds + " 輪都失敗，停下來了（App 回到前景或網路換了再開始）";
            if (nextRoundAt > now && now >= roundFailedAt) return "等下一輪（" + (nextRoundAt - now) / 1000 + " 秒後）";
            if (pausedUntil > now && now >= pausedAt) return "後端要求暫停（Retry-After，" + (pausedUntil - now) / 1000 + " 秒後）";
        }
        return "沒有候選";
    }

    // pausedAt/pausedUntil = 後端要求暫停的起訖；failedRounds = 連續失敗幾輪；roundFailedAt/nextRoundAt = 這輪失敗的時間跟下一輪可以開始的時間

    public boolean stateLoaded;             // 存起來的狀態讀過了沒（每個 tracker 只讀一次）
    public long pausedAt;

    public long pausedUntil;

    public void loadState() { // 合併存起來的狀態：記憶體裡沒有的封鎖才補上；數字只在記憶體裡還是 0 時採用
        // stateLoaded is set only once a holder exists, so calls made before
        // AdRuntime.adConfigHolder is set try again later. A read or parse failure still counts as
        // loaded.
        if (stateLoaded) return;
        var ch = AdRuntime.adConfigHolder; if (ch == null) return;
        stateLoaded = true;
        var key = this.key;
        try {
            var s = ch.read("failover", key);
            if (s == null) return;
            var o = JsonParser.parseString(s).getAsJsonObject();
            var mk = o.get("marks");
            // Entries already in memory win, and values that are not arrays are skipped.
            if (mk != null && mk instanceof JsonObject) for (var e : mk.getAsJsonObject().entrySet()) if (!marks.containsKey(e.getKey()))
                if (e.getValue() instanceof JsonArray) marks.put(e.getKey(), new long[]{ e.getValue().getAsJsonArray().get(0).getAsLong(), e.getValue().getAsJsonArray().get(1).getAsLong() });
            if (failedRounds == 0 && o.has("failedRounds")) failedRounds = o.get("failedRounds").getAsInt();
            if (nextRoundAt == 0L && o.has("nextRoundAt")) { nextRoundAt = o.get("nextRoundAt").getAsLong(); roundFailedAt = o.has("roundFailedAt") ? o.get("roundFailedAt").getAsLong() : 0L; }
            if (pausedUntil == 0L && o.has("pausedUntil")) { pausedUntil = o.get("pausedUntil").getAsLong(); pausedAt = o.has("pausedAt") ? o.get("pausedAt").getAsLong() : 0L; }
        } catch (Exception | Error e) {
            AdRuntime.logAdError(key.concat("：記下的標記讀不到（當作沒有）"), e);
        }
    }

    public final String key;

    public HostFailover(String key) { this.key = key; }

    public final HashMap<String, long[]> marks = new HashMap<>();  // marks[host] = {failedAt, blockedUntil}
    public int failedRounds;       // 連續失敗「輪」幾次
    public long roundFailedAt;     // 這一輪失敗的時間
    public long nextRoundAt;       // 下一輪可以開始的時間

    /**
     * Writes the whole state, with marks as host → [failedAt, blockedUntil]; it does nothing
     * without a holder. Every caller shown holds the instance lock.
     */
    public void saveState() {
        var ch = AdRuntime.adConfigHolder; if (ch == null) return;
        var o = new JsonObject();
        var mm = new JsonObject();
        for (var e : marks.entrySet()) {
            var a = new JsonArray(); a.add(e.getValue()[0]); a.add(e.getValue()[1]);
            mm.add(e.getKey(), a);
        }
        o.add("marks", mm);
        o.addProperty("failedRounds", failedRounds);
        o.addProperty("roundFailedAt", roundFailedAt);
        o.addProperty("nextRoundAt", nextRoundAt);
        o.addProperty("pausedAt", pausedAt);
        o.addProperty("pausedUntil", pausedUntil);
        ch.write("failover", key, o.toString());
    }

    /** 失敗輪數跟下一輪時間歸零並存檔；本來就是 0 就不動。 */
    public synchronized void reset() {
        loadState(); // 先讀進來，才看得出本來是不是就空的
        if (failedRounds == 0 && nextRoundAt == 0) return;
        failedRounds = 0; roundFailedAt = nextRoundAt = 0;
        saveState();
    }

    public boolean pruneExpired(long now) {
        var changed = false;
        var it = marks.entrySet().iterator();
        while (it.hasNext()) {
            long[] v = it.next().getValue();
            // For a mark {1000, 61000}, now 61000 removes it, and so does now 500, which covers a
            // clock set back.
            if (now >= v[1] || now < v[0]) { it.remove(); changed = true; }
        }
        return changed;
    }

    /**
     * Counts one more failed round; once failedRounds reaches maxRounds the entry gate refuses
     * every call until reset. With roundIntervalMs 60000 and now 1000, nextRoundAt falls between
     * 61000 and 66000.
     */
    public void startNewRound(long now, RetryPolicy p) {
        marks.clear();
        failedRounds++;
        roundFailedAt = now;
        nextRoundAt = now + p.roundIntervalMs + ThreadLocalRandom.current().nextLong(5001); // 另加 0～5000 毫秒亂數
        saveState();
    }

}
