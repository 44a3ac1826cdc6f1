/*
 * Keeps a local list of ad unit names and refreshes each unit's content from a remote manifest
 * whenever the manifest's SHA-256 for that unit differs from the one saved. fetchManifest reads
 * the manifest through host failover. syncManifest applies the manifest's host and override
 * settings, records the check time and interval, then downloads, verifies, parses and stores each
 * changed unit. maybeCheckManifest, addUnit and enqueueDownload start a download task on the
 * download executor, guarded by the downloadRunning flag. scheduleRefresh posts refreshTask on the
 * main thread. All these methods share the units set and the "manifest" keys in the config cache.
 */
package com.drameto.ads;

import BriveVo.BackgroundTask2;
import BriveVo.MessageUtils;
import BriveVo.MultiTypeHandler;
import BriveVo.ContextTask;
import BriveVo.ManifestResponse;
import BriveVo.AdUnitEntry;
import BriveVo.HostFailover;
import BriveVo.AdCache;
import BriveVo.IntegerSumFunction;
import BriveVo.TaskRunnable5;
import BriveVo.AdSlotConfigs;
import BriveVo.AdRuntime;
import BriveVo.ApiClient3;
import BriveVo.UnitRegistry;
import BriveVo.ManifestData;
import BriveVo.ManifestFetchTask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public abstract class AdContentManifest {
    /**
     * scheduleRefresh posts refreshTask only while this is true.
     */
    public static boolean refreshEnabled;
    /**
     * Matches 64 lowercase hex digits, the form sha256Hex produces.
     */
    public static final Pattern HASH_PATTERN = Pattern.compile("^[0-9a-f]{64}$");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set with compareAndSet(false, true), so while it stays true no further download task is
     * started here. Nothing in this class clears it.
     */
    public static final AtomicBoolean downloadRunning = new AtomicBoolean();
    /**
     * Set by addUnit when a new unit is added.
     */
    public static final AtomicBoolean manifestDirty = new AtomicBoolean();
    public static final AtomicBoolean fetching = new AtomicBoolean();
    /**
     * Counts consecutive syncs that scheduled a retry after a hash mismatch.
     */
    public static final AtomicInteger retryCount = new AtomicInteger();
    /**
     * Maps a unit name to the number of successful content refreshes in this process.
     */
    public static final ConcurrentHashMap mergeCounts = new ConcurrentHashMap();
    /**
     * In-memory copy of the persisted comma-joined unit list. Access is synchronized on the set
     * itself, and it is loaded lazily while empty.
     */
    public static final LinkedHashSet units = new LinkedHashSet();
    public static final BackgroundTask2 refreshTask = new BackgroundTask2(1);

    /**
     * The host list is the current hosts with every fallback host moved to the end. For example,
     * current [a, f, b] with fallback [f] gives [a, b, f]. A fetch that fails on the hosts it
     * tries ends in UnitFailure.
     */
    public static ManifestResponse fetchManifest() throws AdSystemHttp$UnitFailure {
        com.google.gson.Gson gson = AdRuntime.gson;
        long currentTimeMillis = System.currentTimeMillis();
        HostFailover hostFailover = HostFailover.startTracker;
        List builtInHosts = UnitRegistry.builtInHosts;
        Set hosts = new LinkedHashSet(UnitRegistry.currentHosts());
        List fallbackHosts = UnitRegistry.fallbackHosts;
        // fallback hosts are moved to the end of the order
        hosts.removeAll(fallbackHosts);
        hosts.addAll(fallbackHosts);
        return (ManifestResponse) hostFailover.executeWithFailover(new ArrayList(hosts), UnitRegistry.preferredHost(), 15000L, Long.MAX_VALUE, new MultiTypeHandler(1), new ManifestFetchTask(currentTimeMillis));
    }

    /**
     * Returns a copy, so callers can iterate without holding the lock. While the stored list is
     * also empty, the prefs are read again on every call.
     */
    public static LinkedHashSet getCachedUnits() {
        LinkedHashSet linkedHashSet;
        synchronized (units) {
            if (units.isEmpty()) {
                units.addAll(loadUnitsFromPrefs());
            }
            linkedHashSet = new LinkedHashSet(units);
        }
        return linkedHashSet;
    }

    /**
     * Runs only for authorized users. A check is due when there is no readable last check, when
     * the clock is earlier than the last check, or when the interval has passed. For example, with
     * an interval of 3600 s and a last check at 10:00, it is due from 11:00. Content updates must
     * also be allowed.
     */
    public static void maybeCheckManifest() {
        if (AdRuntime.isAdRemovalAuthorized()) {
            AdCache adCache = AdRuntime.adConfigHolder;
            String lastCheck = adCache != null ? adCache.read("manifest", "lastCheckMs") : null;
            long parseLong = 0;
            if (lastCheck != null) {
                try {
                    parseLong = Long.parseLong(lastCheck.trim());
                } catch (NumberFormatException unused) {
                    parseLong = 0;
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            AdCache intervalCache = AdRuntime.adConfigHolder;
            String intervalText = intervalCache != null ? intervalCache.read("manifest", "intervalSec") : null;
            Long intervalSec = null;
            if (intervalText != null) {
                // Text that does not parse falls back to 3600. Missing text stays null, which
                // intervalMillis also turns into 3600 s.
                long value = 3600L;
                try {
                    value = Long.parseLong(intervalText.trim());
                } catch (NumberFormatException unused) {
                }
                intervalSec = value;
            }
            long intervalMillis = intervalMillis(intervalSec);
            if ((parseLong <= 0 || currentTimeMillis < parseLong || currentTimeMillis - parseLong >= intervalMillis)
                    && AdRuntime.isContentUpdateAllowed()) {
                Context context = AdRuntime.context;
                if (context != null && downloadRunning.compareAndSet(false, true)) {
                    // Differs from enqueueDownload only in the ContextTask argument.
                    AdRuntime.executeSafely(AdRuntime.downloadExecutor, "下載工作", new ContextTask(context, 1));
                }
            }
        }
    }

    public static int getUnitCount(String str) {
        Integer num = (Integer) mergeCounts.get(str);
        // Units never refreshed count as 0.
        return num != null ? num.intValue() : 0;
    }

    /**
     * Splits the stored list on commas, trims each name and drops blanks. Duplicates are removed
     * while keeping first order, so " a, ,b,a" gives [a, b].
     */
    public static LinkedHashSet loadUnitsFromPrefs() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        AdCache adCache = AdRuntime.adConfigHolder;
        String joined = adCache != null ? adCache.read("manifest", "units") : null;
        if (joined != null) {
            for (String str : joined.split(",")) {
                String trim = str.trim();
                if (!trim.isEmpty()) {
                    linkedHashSet.add(trim);
                }
            }
        }
        return linkedHashSet;
    }

    public static void addUnit(String str) {
        synchronized (units) {
            // Loads the stored list first, so the write below keeps earlier units instead of
            // saving only the new one.
            if (units.isEmpty()) {
                units.addAll(loadUnitsFromPrefs());
            }
            // A unit already present returns here, without marking the manifest dirty or starting
            // a download.
            if (!units.add(str)) {
                return;
            }
            AdCache adCache = AdRuntime.adConfigHolder;
            if (adCache != null) {
                adCache.write("manifest", "units", String.join(",", units));
            }
        }
        manifestDirty.set(true);
        enqueueDownload();
    }

    /**
     * Null or below 1 means 3600 s, so null gives 3,600,000 ms. Values above Long.MAX_VALUE / 1000
     * return Long.MAX_VALUE, so the multiplication cannot overflow.
     */
    public static long intervalMillis(Long seconds) {
        long longValue = (seconds == null || seconds.longValue() < 1) ? 3600L : seconds.longValue();
        if (longValue > 9223372036854775L) {
            return Long.MAX_VALUE;
        }
        return 1000 * longValue;
    }

    public static void enqueueDownload() {
        if (AdRuntime.isAdRemovalAuthorized()) {
            Context context = AdRuntime.context;
            if (context != null && downloadRunning.compareAndSet(false, true)) {
                AdRuntime.executeSafely(AdRuntime.downloadExecutor, "下載工作", new ContextTask(context, 0));
            }
        }
    }

    /**
     * Removing the pending callback first keeps at most one refreshTask queued.
     */
    public static void scheduleRefresh() {
        mainHandler.removeCallbacks(refreshTask);
        if (refreshEnabled) {
            com.google.gson.Gson gson = AdRuntime.gson;
            AdCache intervalCache = AdRuntime.adConfigHolder;
            String intervalText = intervalCache != null ? intervalCache.read("manifest", "intervalSec") : null;
            Long intervalSec = null;
            if (intervalText != null) {
                long value = 3600L;
                try {
                    value = Long.parseLong(intervalText.trim());
                } catch (NumberFormatException unused) {
                }
                intervalSec = value;
            }
            long intervalMillis = intervalMillis(intervalSec);
            long currentTimeMillis = System.currentTimeMillis();
            AdCache adCache = AdRuntime.adConfigHolder;
            String lastCheck = adCache != null ? adCache.read("manifest", "lastCheckMs") : null;
            long parseLong = 0;
            if (lastCheck != null) {
                try {
                    parseLong = Long.parseLong(lastCheck.trim());
                } catch (NumberFormatException unused) {
                    parseLong = 0;
                }
            }
            // The delay is the interval minus the time since the last check, clamped to between 1
            // minute and 1 day. With a 3600 s interval and a check 50 minutes ago, that is 600,000
            // ms. With no last check (0), the remainder is negative, so the delay becomes 60,000
            // ms.
            mainHandler.postDelayed(refreshTask, Math.min(86400000L, Math.max(60000L, intervalMillis - (currentTimeMillis - parseLong))));
        }
    }

    /**
     * True when any cached unit has no stored content, or when the config holder is absent while
     * there is at least one unit. An empty unit list gives false.
     */
    public static boolean hasPendingUnits() {
        Iterator it = getCachedUnits().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            AdCache adCache = AdRuntime.adConfigHolder;
            if (adCache == null) {
                return true;
            }
            String key = MessageUtils.concat("units/", str);
            String cached;
            synchronized (adCache.lock) {
                cached = (String) adCache.cache.get(key);
            }
            if (cached != null) {
                // the NULL_VALUE marker means the unit is known to be missing
                if (cached == AdCache.NULL_VALUE) {
                    return true;
                }
            } else if (!adCache.entryFile("units", str).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when there is no config holder or when fetching or applying the manifest
     * fails. In that case lastCheckMs is not updated, so the next maybeCheckManifest tries again.
     * Failures for single units still give true.
     */
    public static boolean syncManifest(Context context) {
        AdCache adCache = AdRuntime.adConfigHolder;
        if (adCache == null) {
            return false;
        }
        ManifestData manifest;
        try {
            // the call below throws UnitFailure without declaring it
            if (false) {
                throw (AdSystemHttp$UnitFailure) null;
            }
            manifest = fetchManifest().data;
            com.google.gson.Gson gson = AdRuntime.gson;
            UnitRegistry.applyOverrides((HashMap) manifest.overrides);
            UnitRegistry.applyHosts((ArrayList) manifest.hosts, (Long) manifest.hostTimeout, (Long) manifest.hostCooldown, (Long) manifest.hostTtl);
        } catch (AdSystemHttp$UnitFailure e) {
            e.getMessage();
            return false;
        } catch (Exception | Error e) {
            AdRuntime.logAdError("總目錄讀不進來 ⇒ 手上的照用，下次再看", e);
            return false;
        }
        // Written only after a successful fetch and apply. Both maybeCheckManifest and
        // scheduleRefresh time their work from this value.
        adCache.write("manifest", "lastCheckMs", String.valueOf(System.currentTimeMillis()));
        Long intervalSec = (Long) manifest.intervalSec;
        adCache.write("manifest", "intervalSec", String.valueOf(intervalSec != null ? intervalSec.longValue() : 3600L));
        boolean hashMismatch = false;
        Iterator it = getCachedUnits().iterator();
        while (it.hasNext()) {
            String unit = (String) it.next();
            // Stops the remaining units, but the retry handling below still runs.
            if (!AdRuntime.isContentUpdateAllowed()) {
                break;
            }
            try {
                // Units with no "unit/" entry in the manifest are left as they are.
                AdUnitEntry adUnitEntry = (AdUnitEntry) ((HashMap) manifest.entries).get("unit/" + unit);
                if (adUnitEntry != null) {
                    String savedSha = adCache.read("manifest", "sha." + unit);
                    String savedFormat = adCache.read("manifest", "format." + unit);
                    // 1: download again, 2: up to date, 3: up to date fullpage, 4: up to date background
                    int state = (!adUnitEntry.sha256.equals(savedSha) || savedFormat == null) ? 1 : "fullpage".equals(savedFormat) ? 3 : "background".equals(savedFormat) ? 4 : 2;
                    if (state == 3) {
                        AdContentCollectorWorker.collect(context, unit);
                    }
                    if (state == 4 && AdImageCollector.getCachedCandidates(unit) != null) {
                        AdRuntime.executeSafely(AdRuntime.downloadExecutor, "下載工作", new TaskRunnable5(context, 23, unit));
                    }
                    if (state == 1) {
                        byte[] bytes;
                        try {
                            // the call below throws UnitFailure without declaring it
                            if (false) {
                                throw (AdSystemHttp$UnitFailure) null;
                            }
                            // A failed download skips the unit without setting hashMismatch, so it
                            // alone schedules no retry.
                            bytes = ApiClient3.fetch(adUnitEntry.url, 15000L).body;
                        } catch (AdSystemHttp$UnitFailure unused) {
                            continue;
                        }
                        String hash = sha256Hex(bytes);
                        // On a mismatch nothing is stored and the old hash is kept, so the next
                        // sync tries again.
                        if (!adUnitEntry.sha256.equals(hash)) {
                            hashMismatch = true;
                        } else {
                            String content = new String(bytes, StandardCharsets.UTF_8);
                            AdUnitFile adUnitFile = AdUnitParser.parseAdUnitFile(content, unit);
                            if (adUnitFile != null) {
                                // Saves the slot config, the raw text under "units", and the
                                // format, with "" when the format is null.
                                AdSlotConfigs.saveSlot(adUnitFile, unit);
                                AdCache currentCache = AdRuntime.adConfigHolder;
                                if (currentCache != null) {
                                    currentCache.write("units", unit, content);
                                }
                                adCache.write("manifest", "format." + unit, adUnitFile.format != null ? adUnitFile.format : "");
                                if ("fullpage".equals(adUnitFile.format)) {
                                    AdContentCollectorWorker.downloadAssets(context, adUnitFile);
                                } else if ("background".equals(adUnitFile.format) && AdImageCollector.getCachedCandidates(unit) != null) {
                                    AdRuntime.executeSafely(AdRuntime.downloadExecutor, "下載工作", new TaskRunnable5(context, 23, unit));
                                }
                                mergeCounts.merge(unit, 1, new IntegerSumFunction());
                            } else {
                                // Records the "?" format together with the hash below, so this
                                // unit counts as up to date until the manifest hash changes.
                                adCache.write("manifest", "format." + unit, "?");
                            }
                            adCache.write("manifest", "sha." + unit, hash);
                        }
                    }
                }
            } catch (Exception | Error e) {
                // An error in one unit is logged, and the loop goes on with the next unit.
                AdRuntime.logAdError("版面 " + unit + " 換新時出錯 ⇒ 手上的照用，下次再抓", e);
            }
        }
        long retryDelay = -1;
        // A mismatch schedules a retry in 90 s while getAndIncrement returns 0, 1 or 2. After
        // three retries in a row, the next sync resets the counter instead of retrying.
        if (hashMismatch && retryCount.getAndIncrement() < 3) {
            retryDelay = 90000;
        }
        if (retryDelay >= 0) {
            AdContentManifestWorker.scheduleRetry(context, retryDelay);
        } else {
            retryCount.set(0);
        }
        return true;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first. The & 15 masks undo sign
     * extension, so byte -1 gives "ff" and 0x0f gives "0f". On failure it logs and returns an
     * empty string.
     */
    public static String sha256Hex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder sb = new StringBuilder(64);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 15, 16));
                sb.append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (Exception | Error e) {
            AdRuntime.logAdError("算不出 SHA-256 ⇒ 當對不上（不換）", e);
            return "";
        }
    }
}
