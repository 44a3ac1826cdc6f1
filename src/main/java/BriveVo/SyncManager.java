/*
 * Keeps one town's items, pins and sync state in a local database in step with a remote
 * latest.json manifest and its chunk files. fetchAndSync checks the manifest and resolves a
 * decision that may reset the town's state. It then stores the manifest's inline items, downloads
 * chunks from the newest up to the saved breakpoint, replaces pins and writes the state back.
 * syncChunk is the incremental path: it fetches only the breakpoint chunk and falls back to
 * fetchAndSync when there is no saved breakpoint or the resolved code is not 1 or 2. syncAsync and
 * syncBlocking run syncs on one single-thread executor, because every network call here blocks.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListChunk;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

/**
 * 地點資料同步：下載 latest.json 與 chunk，寫入本地資料庫並維護同步狀態。
 */
public final class SyncManager {
    /**
     * Volatile so that the double-checked read in getInstance never sees a partly built manager
     * from another thread.
     */
    public static volatile SyncManager instance;
    public final ApiClient config;
    public final RecordStore store;
    public final TaskQueue loader;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final Gson gson = new Gson();

    public SyncManager(Context context, ApiClient config) {
        this.config = config;
        this.store = new RecordStore(context);
        // fetchAndSync and syncChunk read loader.value back as a RecordStore and run their
        // DatabaseTask queries on its database.
        this.loader = new TaskQueue(null, 7, store);
        // With a single thread, syncs queued through syncAsync or syncBlocking run one after
        // another, never at the same time.
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /** 取終端 chunk 的 URL（無則 null） */
    public static String lastChunkUrl(ListLatest latest) {
        // Chunks are checked as newest-first below, so the last entry is the oldest listed chunk.
        // A null or empty list, or a null last entry, gives null.
        List<ListLatest.ChunkRef> chunks = latest.chunks;
        if (chunks != null && !chunks.isEmpty()) {
            ListLatest.ChunkRef lastChunk = chunks.get(chunks.size() - 1);
            if (lastChunk != null) return lastChunk.url;
        }
        return null;
    }

    /** 算 retention 秒數（= meta.appRetentionDays × 86400），缺值回 0 */
    public static long retentionSeconds(ListLatest latest) {
        ListLatest.Meta meta = latest.meta;
        if (meta != null && meta.appRetentionDays != null) {
            int days = meta.appRetentionDays;
            // Multiplying by a long literal keeps the product in long range; for example, 7 days
            // gives 604800. Zero, negative or missing values give 0.
            if (days > 0) return days * 86400L;
        }
        return 0L;
    }

    /** url 子字串 → label，比對 ApiClient.cacheRegistry；找不到回 "?" */
    public static String lookupLabel(String urlSubstring) {
        String label = null;
        // The first key in the registry's iteration order that contains the substring wins, so
        // when several keys match, the map's order decides the label.
        for (Map.Entry<String, String> entry : ApiClient.cacheRegistry.entrySet()) {
            if (entry.getKey().contains(urlSubstring)) { label = entry.getValue(); break; }
        }
        return (label != null) ? label : "?";
    }

    /**
     * Only the first call's config is used; later calls return the existing instance and ignore
     * their arguments. The application context is stored so the singleton does not hold on to an
     * activity.
     */
    public static SyncManager getInstance(Context context, ApiClient config) {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager(context.getApplicationContext(), config);
                }
            }
        }
        return instance;
    }

    public final SyncResult fetchAndSync(Listener2 deps) {
        TaskQueue tagged = loader;
        RecordStore loaderStore = (RecordStore) tagged.value;
        RecordStore h = store;
        AppConfigManager appConfigManager = h.database;
        String baseUrl = (String) deps.baseUrl;
        String townId = (String) deps.townId;
        ItemAdapter client = (ItemAdapter) deps.client;
        // blockingGet blocks the calling thread until the manifest arrives, so this must run off
        // the main thread.
        ListLatest latest = (ListLatest) config.api.getLatestList(baseUrl).blockingGet();
        long now = System.currentTimeMillis();
        // Whole seconds, the unit that the ChunkUtils.isExpired calls are given.
        long nowSec = now / 1000;

        // 1. 檢查 latest.json 自身的異常（只收集訊息）
        List<String> anomalies = new ArrayList<>();
        {
            // The manifest lists chunks newest-first, so meta.seqLo must be strictly above
            // chunks[0].seqHi. For example, seqLo=100 with seqHi=100 is reported. Anomalies are
            // only collected and never stop the sync.
            List<ListLatest.ChunkRef> cs = latest.chunksOrEmpty();
            int n = cs.size();
            Long seqLo = latest.seqLo();
            if (n > 0 && seqLo != null) {
                ListLatest.ChunkRef newestChunk = cs.get(0);
                if (newestChunk != null && seqLo <= newestChunk.seqHi) {
                    anomalies.add("meta.seqLo 未嚴格大於 chunks[0].seqHi（seqLo=" + seqLo + " / chunks[0].seqHi=" + newestChunk.seqHi + "）——中間有一段沒人涵蓋");
                }
            }
            for (int i = 0; i + 1 < n; i++) {
                ListLatest.ChunkRef earlier = cs.get(i);
                ListLatest.ChunkRef later = cs.get(i + 1);
                if (earlier == null || later == null) continue;
                // For example, [0].seqHi=50 and [1].seqHi=80 means the list is reversed.
                // Otherwise, [0].seqLo=45 and [1].seqHi=47 means the two ranges overlap.
                if (earlier.seqHi < later.seqHi) {
                    anomalies.add("chunks[] 順序反了（[" + i + "].seqHi=" + earlier.seqHi + " < [" + (i+1) + "].seqHi=" + later.seqHi + "）");
                } else if (earlier.seqLo <= later.seqHi) {
                    // 前 chunk 的最小 seq 跌進後 chunk 的 seq 區間＝區間相交
                    anomalies.add("chunks[" + i + "] 與 [" + (i+1) + "] 的號碼區間相交（[" + i + "].seqLo=" + earlier.seqLo + " ≤ [" + (i+1) + "].seqHi=" + later.seqHi + "）");
                }
                Long earlierTs = earlier.tsHi;
                Long laterTs = later.tsHi;
                // This check runs separately from the seq checks, and a pair with a null tsHi is
                // skipped.
                if (earlierTs != null && laterTs != null && earlierTs < laterTs) {
                    anomalies.add("tsHi 非單調（[" + i + "]=" + earlier.tsHi + " < [" + (i+1) + "]=" + later.tsHi + "）——早停會提前停掉");
                }
            }
        }
        // Reported only when both meta and the inline items array are present.
        if (latest.meta != null && latest.itemsArray() != null) {
            if (latest.meta.count != latest.itemsArray().size()) {
                anomalies.add("meta.count(" + latest.meta.count + ") ≠ items.length(" + latest.itemsArray().size() + ")");
            }
        }
        for (String a : anomalies) {
        }

        // 2. last_request
        SyncEntry req = h.findRequest(townId);
        // Null when the town has no saved request row, which is how a fresh install looks to the
        // resolver.
        String lrState = req != null ? req.status : null;

        // 3. 判定行為
        ButtonText kind = OpStatusResolver.resolve(
                latest.op(), lrState, (Integer) DBUtil.performBlocking(loaderStore.database.database, true, false, new DatabaseTask(townId, 12)));
        String action = kind.message;
        OpDecision decision;
        int behavior = kind.code;
        switch (behavior) {
            case 0:
            case 1:
            case 2:
                decision = new OpDecision(action, false);
                break;
            default: {
                // 4. 其餘狀態：重設同步狀態（ids 清空、斷點回到 #hot）
                DBUtil.performBlocking(loaderStore.database.database, false, true, new DatabaseTask(townId, 11));
                SyncEntry params = new SyncEntry();
                params.townId = townId;
                params.status = action;
                params.idsJson = "[]";
                params.chunkUrl = "#hot";
                params.lastChunkUrl = null;
                params.updatedAt = now;
                DBUtil.performBlocking(appConfigManager.database, false, true, new TaskDispatcher2(appConfigManager, 3, params));
                decision = new OpDecision(action, true);
                break;
            }
        }
        boolean reset = decision.reset;
        if (reset) {
            // Reread so req reflects the reset row; after a reset the id set and breakpoint below
            // are taken as empty and "#hot" anyway.
            req = h.findRequest(townId);
        }

        // 5. last_downloaded_id：全新 App（req == null）視為空集合；重設後也用空集合
        HashSet<String> downloadedUrls = reset ? new HashSet<String>() : parseIdSet(req);

        // 6. last_downloaded_chunk_url：重設後或無記錄時為 "#hot"
        String lastDownloadedChunkUrl = "#hot";
        // "#hot" marks that there is no chunk breakpoint; in that case only the manifest's inline
        // items are stored.
        if (!reset && req != null && req.chunkUrl != null) {
            lastDownloadedChunkUrl = req.chunkUrl;
        }

        // 7. 先寫入 latest.json 自帶的 items，再依序下載候選 chunk。
        // 回報計數：各段 storeItems 回傳的實際寫入筆數。
        List<ChunkResult> chunkResults = new ArrayList<>();
        {
            // A. latest.json 自帶 items → 算進 chunkResults
            int latestAdded = storeItems(deps, latest.itemsArray());
            int latestCount = latest.itemsArray() != null ? latest.itemsArray().size() : 0;
            chunkResults.add(new ChunkResult(
                latestAdded,
                "最新 " + latestCount + " 則",
                lookupLabel(baseUrl.concat("/latest.json"))));

            // B. 候選 chunk = chunks[0] 到斷點 chunk（含），遇到過期就收手，略過已下載的
            List<ListLatest.ChunkRef> chunkRefs = latest.chunks;
            long retentionSec = retentionSeconds(latest);
            List<Integer> queue = new ArrayList<>();
            // When the breakpoint is "#hot" or the chunk list is empty, the queue stays empty and
            // no chunk is fetched.
            if (chunkRefs != null && !chunkRefs.isEmpty() && !"#hot".equals(lastDownloadedChunkUrl)) {
                int breakpointIdx = -1;
                for (int i = 0; i < chunkRefs.size(); i++) {
                    ListLatest.ChunkRef r = chunkRefs.get(i);
                    if (r != null && lastDownloadedChunkUrl.equals(r.url)) {
                        breakpointIdx = i;
                        break;
                    }
                }
                // If the breakpoint URL is not listed, breakpointIdx stays -1 and nothing is
                // queued. For example, with the breakpoint at index 2 and index 1 expired, only
                // index 0 can be queued, because newest-first order means everything after an
                // expired chunk is older.
                for (int i = 0; i <= breakpointIdx && i < chunkRefs.size(); i++) {
                    ListLatest.ChunkRef r = chunkRefs.get(i);
                    if (r == null || r.url == null) continue;
                    if (ChunkUtils.isExpired(r, nowSec, retentionSec)) break;
                    // Chunks that were already downloaded are skipped without ending the scan.
                    if (downloadedUrls.contains(r.url)) continue;
                    queue.add(i);
                }
            }

            // C. 依序下載候選 chunk，並分項紀錄各段數。
            for (int qi : queue) {
                ListLatest.ChunkRef chunkRef = latest.chunks.get(qi);
                ChunkUtils.labelFor(chunkRef.url);
                int addedCount = downloadChunk(deps, chunkRef, downloadedUrls);
                chunkResults.add(new ChunkResult(addedCount, ChunkUtils.labelFor(chunkRef.url), lookupLabel(chunkRef.url)));
            }
        }

        // 8. last_downloaded_id：只保留仍在 latest.chunks 裡的 URL
        List<ListLatest.ChunkRef> currentChunks = latest.chunks;
        // Drops URLs that the manifest no longer lists, so the saved set never grows past the
        // current chunk list.
        if (!downloadedUrls.isEmpty()) {
            HashSet<String> currentUrls = ChunkUtils.urlSet(currentChunks);
            downloadedUrls.retainAll(currentUrls);
        }

        // 9. retention 守門（= meta.appRetentionDays × 86400）
        tagged.logElapsed(now, retentionSeconds(latest) * 1000L, townId);

        // pins 同步（latest.pins 陣列）：跳過 null、slot < 1、解析失敗與重複 id
        List<PinInfo> qualifiedPins = new ArrayList<>();
        {
            // The first pin with a given id wins; later pins with the same id are skipped even
            // when their slot differs.
            HashSet<String> seenPinIds = new HashSet<>();
            for (ListLatest.PinRef pin : latest.pinsOrEmpty()) {
                if (pin == null) continue;
                JsonElement itemElement = pin.item;
                if (itemElement == null || itemElement instanceof JsonNull) continue;
                if (pin.slot < 1) continue;
                Object pinData;
                try {
                    // A pin whose item fails to parse is skipped; it does not stop the sync.
                    pinData = client.fromJson(itemElement.toString());
                } catch (Exception e) {
                    continue;
                }
                if (pinData == null) continue;
                String pinnedId = client.itemId(pinData);
                if (pinnedId == null || pinnedId.isEmpty() || !seenPinIds.add(pinnedId)) continue;
                qualifiedPins.add(new PinInfo(
                    pin.slot, pinnedId, client.sortTimeMillis(pinData),
                    client.showFromMillis(pinData), client.showUntilMillis(pinData),
                    client.expiresAtMillis(pinData), client.isVisible(pinData),
                    client.toJson(pinData)));
            }
        }
        AppConfigManager pinStore = loaderStore.database;
        // Runs on every pass, even when no pin qualifies, before the new rows are written with
        // TaskDispatcher2 type 4.
        int pinUpdatedCount = (Integer) DBUtil.performBlocking(pinStore.database, false, true, new DatabaseTask(townId, 13));
        if (!qualifiedPins.isEmpty()) {
            List<PinRow> pinRows = new ArrayList<>(qualifiedPins.size());
            for (PinInfo pin : qualifiedPins) {
                // The same conditions as the filter above, checked again row by row.
                if (pin == null || pin.slot < 1 || pin.id == null || pin.id.isEmpty()) continue;
                PinRow pinRow = new PinRow();
                pinRow.bucket = townId;
                pinRow.slot = pin.slot;
                pinRow.pk = pin.id;
                pinRow.sortAtMs = pin.sortAtMs;
                pinRow.showFromMs = pin.showFromMs;
                pinRow.showUntilMs = pin.showUntilMs;
                pinRow.expiresAtMs = pin.expiresAtMs;
                pinRow.visible = pin.visible;
                pinRow.itemJson = pin.itemJson;
                pinRows.add(pinRow);
            }
            DBUtil.performBlocking(pinStore.database, false, true, new TaskDispatcher2(pinStore, 4, pinRows));
        }
        int pinsApplied = qualifiedPins.size();

        // 10. 更新狀態：斷點 chunk 已不在 latest.chunks 裡就改寫成 "#hot"
        String settledChunkUrl = lastDownloadedChunkUrl;
        // If the manifest no longer lists the breakpoint chunk, the breakpoint falls back to
        // "#hot", so the next full pass queues no chunks.
        if (!"#hot".equals(settledChunkUrl)
            && !ChunkUtils.urlSet(latest.chunks).contains(settledChunkUrl)) {
            settledChunkUrl = "#hot";
        }
        String idsJson = gson.toJson(new ArrayList<>(downloadedUrls));
        // The oldest listed chunk URL is stored separately from the breakpoint. The breakpoint
        // itself is only kept or dropped here, never moved forward.
        String nextChunkUrl = lastChunkUrl(latest);
        SyncEntry params = new SyncEntry();
        params.townId = townId;
        // The saved status is the resolver's message, whether or not a reset happened.
        params.status = decision.status;
        params.idsJson = idsJson;
        params.chunkUrl = settledChunkUrl;
        params.lastChunkUrl = nextChunkUrl;
        params.updatedAt = now;
        DBUtil.performBlocking(appConfigManager.database, false, true, new TaskDispatcher2(appConfigManager, 3, params));
        // 11. asDelta：斷點 chunk 仍在 latest.chunks 裡且未過期
        long NOW = nowSec;
        List<ListLatest.ChunkRef> chunksFinal = latest.chunks;
        long retentionFinalSec = retentionSeconds(latest);
        int termIdx = ChunkUtils.indexOfUrl(settledChunkUrl, chunksFinal);
        // True only when the settled breakpoint is still listed and has not expired under the same
        // retention.
        boolean terminalExists = termIdx >= 0
            && !ChunkUtils.isExpired(chunksFinal.get(termIdx), NOW, retentionFinalSec);
        SyncResult result = SyncResult.of(terminalExists);
        result.resolvePolicy = latest.resolvePolicy();
        latest.generatedAt();
        result.chunks = chunkResults;
        return result;
    }

    /**
     * 解析 item 陣列並寫入 DB，回傳「實際寫入筆數」（直接轉交 TaskQueue.upsertRecords 的回傳值）。
     */
    public final int storeItems(Listener2 deps, JsonArray itemsArray) {
        // Null or JsonNull elements and elements that fail to parse are skipped. A null array
        // still passes an empty list to upsertRecords.
        List<Object> items = new ArrayList<>();
        if (itemsArray != null) {
            for (JsonElement el : itemsArray) {
                if (el == null || el instanceof JsonNull) continue;
                try {
                    Object item = ((ItemAdapter) deps.client).fromJson(el.toString());
                    if (item != null) items.add(item);
                } catch (Exception e) { /* skip broken */ }
            }
        }
        return loader.upsertRecords((String) deps.townId, items, (ItemAdapter) deps.client);
    }

    /** 下載單一 chunk，回傳實際寫入筆數，並把 URL 記入已下載集合。 */
    public final int downloadChunk(Listener2 deps, ListLatest.ChunkRef chunkRef, HashSet<String> downloadedUrls) {
        // Blocking fetch. The URL is added to the set only after the items are stored, so a failed
        // fetch or store leaves the set unchanged.
        ListChunk chunkResp = (ListChunk) config.api.getListChunk(chunkRef.url).blockingGet();
        int before = storeItems(deps, chunkResp.itemsArray());
        downloadedUrls.add(chunkRef.url);
        ChunkUtils.labelFor(chunkRef.url);
        return before;
    }

    /** 解析 last_download_id JSON 成 HashSet<String>；無值或解析失敗回空集合 */
    public final HashSet<String> parseIdSet(SyncEntry req) {
        // A missing row, null ids or malformed JSON all give an empty set, so every chunk then
        // counts as not downloaded.
        if (req == null || req.idsJson == null) return new HashSet<>();
        try {
            // TypeToken.getParameterized builds the List<String> type that Gson needs for generic
            // parsing.
            List<String> ids = (List<String>) gson.fromJson(new StringReader(req.idsJson), TypeToken.getParameterized(List.class, String.class));
            return ids != null ? new HashSet<>(ids) : new HashSet<>();
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * 增量同步（IO 執行緒用）：只下載斷點所在的 chunk。
     * 無斷點記錄或狀態不允許增量時改走 fetchAndSync。
     */
    public final SyncResult syncChunk(Listener2 deps) {
        String baseUrl = (String) deps.baseUrl;
        String townId = (String) deps.townId;

        // 1. 試拉 latest.json
        ListLatest latest = (ListLatest) config.api.getLatestList(baseUrl).blockingGet();
        // With no chunks listed this returns a false result and writes no state, unlike the full
        // path.
        if (latest.chunks == null || latest.chunks.isEmpty()) {
            return SyncResult.of(false);
        }

        // 2. 讀 last request，無記錄直接走 fetchAndSync
        RecordStore h = store;
        SyncEntry req = h.findRequest(townId);
        // A missing row or breakpoint means a full sync; fetchAndSync fetches the manifest again
        // itself.
        if (req == null || req.chunkUrl == null) {
            return fetchAndSync(deps);
        }

        String lrState = req.status;
        String lastDownloadedChunkUrl = req.chunkUrl;

        // 3. 判定 API 狀態：只有 code 1、2 走增量 chunk
        TaskQueue tagged = loader;
        ButtonText kind = OpStatusResolver.resolve(
                latest.op(), lrState,
                (Integer) DBUtil.performBlocking(((RecordStore) tagged.value).database.database, true, false, new DatabaseTask(townId, 12)));
        int code = kind.code;
        // Any other code also falls back, which again fetches the manifest a second time.
        if (code != 1 && code != 2) {
            return fetchAndSync(deps);
        }

        // 4~5. 只拉斷點所在的那個 chunk
        long now = System.currentTimeMillis();
        long nowSec = now / 1000;
        HashSet<String> downloadedUrls = parseIdSet(req);

        int idx = ChunkUtils.indexOfUrl(lastDownloadedChunkUrl, latest.chunks);
        // If the breakpoint is no longer listed, this returns false and saves nothing, leaving the
        // breakpoint for a later full pass.
        if (idx < 0) {
            return SyncResult.of(false);
        }
        ListLatest.ChunkRef missing = latest.chunks.get(idx);
        // If the breakpoint chunk has expired under retention, this likewise returns false without
        // writing state.
        if (ChunkUtils.isExpired(missing, nowSec, retentionSeconds(latest))) {
            return SyncResult.of(false);
        }
        ChunkUtils.labelFor(missing.url);
        int appendCount;
        try {
            // Only the breakpoint chunk is fetched. Unlike fetchAndSync, it is downloaded even if
            // its URL is already in the set.
            appendCount = downloadChunk(deps, missing, downloadedUrls);
        } catch (Exception e) {
            // 沿 cause 鏈找 HTTP 404
            boolean notFound = false;
            // The 404 may be wrapped by the blocking call, so the whole cause chain is searched. A
            // 404 returns true with no state written; the self-cause check ends the loop.
            Throwable cause = e;
            while (cause != null) {
                if (cause instanceof HttpException && ((HttpException) cause).code() == 404) { notFound = true; break; }
                if (cause == cause.getCause()) break;
                cause = cause.getCause();
            }
            if (notFound) {
                return SyncResult.of(true);
            }
            // Any error other than a 404 propagates to the caller without a state write.
            throw e;
        }

        // 6. 已下載 URL 只保留仍在 latest.chunks 裡的
        List<ListLatest.ChunkRef> postChunksSync = latest.chunks;
        if (!downloadedUrls.isEmpty()) {
            HashSet<String> currentUrls = ChunkUtils.urlSet(postChunksSync);
            downloadedUrls.retainAll(currentUrls);
        }
        // 7. retention 守門
        tagged.logElapsed(now, retentionSeconds(latest) * 1000L, townId);
        // 8. 狀態更新
        String idsJson = gson.toJson(new ArrayList<>(downloadedUrls));
        String nextChunkUrl = lastChunkUrl(latest);
        SyncEntry syncParams = new SyncEntry();
        syncParams.townId = townId;
        // The saved status stays as it was, and the breakpoint stays on the same chunk URL.
        syncParams.status = lrState;
        syncParams.idsJson = idsJson;
        syncParams.chunkUrl = missing.url;
        syncParams.lastChunkUrl = nextChunkUrl;
        syncParams.updatedAt = now;
        AppConfigManager appConfigManager = h.database;
        DBUtil.performBlocking(appConfigManager.database, false, true, new TaskDispatcher2(appConfigManager, 3, syncParams));
        // 9. asDelta = 下載的 chunk URL 仍在 latest.chunks 裡且未過期
        List<ListLatest.ChunkRef> chunksFinal = latest.chunks;
        long retentionFinalSec = retentionSeconds(latest);
        int termIdx = ChunkUtils.indexOfUrl(missing.url, chunksFinal);
        boolean terminalExists = termIdx >= 0
            && !ChunkUtils.isExpired(chunksFinal.get(termIdx), nowSec, retentionFinalSec);
        SyncResult result = SyncResult.of(terminalExists);
        result.resolvePolicy = latest.resolvePolicy();
        latest.generatedAt();
        // The result holds one entry, for the single chunk that was fetched.
        result.chunks = Collections.singletonList(new ChunkResult(appendCount, ChunkUtils.labelFor(missing.url), lookupLabel(missing.url)));
        return result;
    }

    /** 重新讀取該地點的同步狀態；失敗時忽略。 */
    public final void afterSync(Listener2 deps, SyncResult result) {
        try {
            // The row for deps.townId is read and not kept, and any exception is swallowed.
            store.findRequest((String) deps.townId);
        } catch (Exception e) {
            // 忽略
        }
    }

    // ── syncAsync ────────────────────────────────────────────

    /** 在同步執行緒上排入一次同步。 */
    public final void syncAsync(Listener2 deps, int locationIndex, boolean isAutoSync, SyncCallback2 callback) {
        // Returns at once; the task runs later on the executor thread, after any syncs queued
        // before it.
        executor.execute(new AsyncSyncTask(this, isAutoSync, deps, locationIndex, callback));
    }

    /**
     * 同上，但在目前執行緒等待結果；失敗時把錯誤寫進 outError 並回傳空列表。
     */
    public final List syncBlocking(Listener2 deps, int locationIndex, final AtomicReference<SyncResult> outError) {
        try {
            // get blocks the caller until this sync and any queued before it finish. Calling this
            // from the executor's own thread would wait forever.
            return (List) executor.submit(new SyncTask(this, deps, locationIndex, outError)).get();
        } catch (Exception e) {
            // An exception thrown while waiting or by the task lands here; a missing message is
            // replaced by the default text.
            if (outError != null) outError.set(new SyncResult(e.getMessage() != null ? e.getMessage() : "同步失敗", false, false));
            return new ArrayList<>();
        }
    }
}
