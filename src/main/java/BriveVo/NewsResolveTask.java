/*
 * Each instance carries four untyped slots that run casts to the arguments of the job selected by
 * type, so passing the wrong objects only fails at run time with ClassCastException. The jobs are
 * unrelated: sending a transport event to its backend, a guide popup fallback, and background
 * resolving of Google News links. Resolving is chained: type 2 fetches flags and queues type 3,
 * which loads one link in a WebView and arms a type 4 timeout. The remaining types record news
 * overlays, toggle a permission card, reschedule work, report purchases, show a city picker, write
 * session user metadata, and read the cache with the result posted to the main handler.
 */
package BriveVo;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.drameto.TaiwanWeatherInformation.common.model.CityInfoItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;
import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable shared by several call sites; {@link #type} selects which task runs.
 */
public final class NewsResolveTask implements Runnable {
    /**
     * Values 0 to 10 pick a case in run; any other value falls through to the cache read.
     */
    public final int type;
    /**
     * Slot meaning depends on type. For type 4, for example, the slots hold the resolver, url,
     * item id and finish callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public NewsResolveTask(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes type to 1, the guide fallback case, and fills the slots with the popup, state, client
     * and url.
     */
    public NewsResolveTask(EewGuidePopup eewGuidePopup, GuideState guideState, EEWGuideWebClient eewGuideWebClient,
            String url, long delay) {
        this.type = 1;
        this.first = eewGuidePopup;
        this.second = guideState;
        this.third = eewGuideWebClient;
        this.fourth = url;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                TransportScheduler scheduler = (TransportScheduler) this.first;
                com.google.android.datatransport.runtime.TransportContext target = (com.google.android.datatransport.runtime.TransportContext) this.second;
                String backendName = target.getBackendName();
                com.google.android.datatransport.TransportScheduleCallback callback = (com.google.android.datatransport.TransportScheduleCallback) this.third;
                com.google.android.datatransport.runtime.EventInternal event = (com.google.android.datatransport.runtime.EventInternal) this.fourth;
                Logger logger = TransportScheduler.LOGGER;
                try {
                    // A backend missing from the registry is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    com.google.android.datatransport.runtime.backends.TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        com.google.android.datatransport.runtime.EventInternal decorated = backend.decorate(event);
                        // The decorated event goes to GuardedTask type 3 inside the guard's
                        // critical section. onSchedule(null) follows only if that returns without
                        // throwing.
                        scheduler.guard.runCriticalSection(new GuardedTask(3, scheduler, target, decorated));
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
            case 1: {
                EewGuidePopup eewGuidePopup = (EewGuidePopup) this.first;
                GuideState guideState = (GuideState) this.second;
                EEWGuideWebClient eewGuideWebClient = (EEWGuideWebClient) this.third;
                String url = (String) this.fourth;
                // Only state 1 moves to 3 and shows the fallback. Any other state, for example 3
                // after an earlier run, makes this a no-op, so the fallback shows at most once per
                // state object.
                if (guideState.state == 1) {
                    guideState.state = 3;
                    eewGuidePopup.showFallback(eewGuideWebClient, url);
                }
                return;
            }
            case 2: {
                NewsResolver resolver = (NewsResolver) this.first;
                ArrayList urls = (ArrayList) this.second;
                List candidates = (List) this.third;
                ListLatest.ResolvePolicy policy = (ListLatest.ResolvePolicy) this.fourth;
                // The flags lookup goes through callOrDefault with ResolverQuery type 5 over the
                // urls and null as the default. Type 3 treats null flags as nothing to do.
                Map flags = (Map) AppUtil.callOrDefault("NewsBackgroundResolver.getFlags",
                        new ResolverQuery(resolver, 5, urls), null);
                // Choosing and loading a link happens in a separate type 3 task on the secondary
                // executor, with flags in the second slot.
                AppUtil.runOnSecondaryExecutor(new NewsResolveTask(resolver, flags, candidates, policy, 3),
                        "NewsBackgroundResolver.pickAndResolve");
                return;
            }
            case 3: {
                NewsResolver resolver = (NewsResolver) this.first;
                Map flags = (Map) this.second;
                List candidates = (List) this.third;
                ListLatest.ResolvePolicy policy = (ListLatest.ResolvePolicy) this.fourth;
                // isStarted is cleared first, so it is reset even when no link ends up being
                // resolved.
                resolver.isStarted = false;
                // Missing flags, or a resolve already in progress, skip the whole batch, which
                // keeps to one WebView load at a time.
                if (flags != null && !resolver.isResolving) {
                    for (NewsEntry candidate : (List<NewsEntry>) candidates) {
                        String url = candidate == null ? null : candidate.getSourceUrl();
                        NewsItem item = candidate != null ? candidate.item : null;
                        String id = item != null ? item.id : null;
                        // A candidate needs both a source url and an item id. Items whose
                        // autoResolveDisabled is TRUE are passed over.
                        if (url != null && id != null
                                && (item == null || !Boolean.TRUE.equals(item.autoResolveDisabled))) {
                            List hosts = NewsReaderActivity.googleHosts;
                            String host;
                            try {
                                // A url that URI.create rejects gets a null host and fails the
                                // check below. The host is lowercased, so NEWS.Google.COM also
                                // matches.
                                String rawHost = URI.create(url).getHost();
                                host = rawHost != null ? rawHost.toLowerCase(Locale.ROOT) : null;
                            } catch (Exception e) {
                                host = null;
                            }
                            // only Google News redirect links are resolved in the background
                            if (!"news.google.com".equals(host)) {
                                continue;
                            }
                            ItemInfo flag = (ItemInfo) flags.get(url);
                            boolean hasResolvedUrl = flag != null && flag.resolvedUrl != null;
                            boolean hasThumbnail = flag != null && flag.resolvedImageUrl != null;
                            int failCount = flag != null ? flag.failCount : 0;
                            boolean thumbnail = policy.thumbnail;
                            // A link is skipped after two failures, or once its url is resolved
                            // and either thumbnails are not wanted or an image url also exists.
                            // For example, resolvedUrl set with thumbnail false skips, while
                            // resolvedUrl set with thumbnail true and no image goes on to resolve.
                            if (hasResolvedUrl && (!thumbnail || hasThumbnail) || failCount >= 2) {
                                continue;
                            }
                            ResolverTask onDone = new ResolverTask(resolver, 2);
                            WebView view = FeatureFlags.createWebView(resolver.appContext, "NewsBackgroundResolver.resolve");
                            // Without a WebView the run stops for every remaining candidate, and
                            // isResolving stays false.
                            if (view == null) {
                                return;
                            }
                            // isResolving and pendingUrl are set before loading, so a later type 3
                            // run sees the busy flag. The loop returns after starting one load, so
                            // each run resolves at most one link.
                            resolver.isResolving = true;
                            resolver.pendingUrl = url;
                            ListLatest.ResolvePolicy currentPolicy = ResolvePolicyHolder.defaultResolvePolicy;
                            // The timeout comes from the current default policy, not from the
                            // policy in the fourth slot. For example, urlTimeoutSec 15 gives 15000
                            // ms.
                            long timeoutMs = currentPolicy.urlTimeoutSec * 1000L;
                            resolver.mainHandler.post(new ResolverTask(resolver, 0));
                            CardUtils.configureWebView(view, false);
                            WebSettings settings = view.getSettings();
                            settings.setUserAgentString("Acme Weather Android release");
                            settings.setLoadsImagesAutomatically(false);
                            // One-element arrays let finish, the timeout task and the page client
                            // share and update the same finished flag, resolved url and timeout
                            // runnable.
                            boolean[] finished = {false};
                            String[] resolvedUrl = {null};
                            Runnable[] timeoutHolder = new Runnable[1];
                            CallbackRunnable finish = new CallbackRunnable(resolver, finished, timeoutHolder, view, onDone, 1);
                            NewsResolveTask timeoutTask = new NewsResolveTask(resolver, url, id, finish, 4);
                            ActionRunnable2 timeout = new ActionRunnable2(29, timeoutTask);
                            // finish was built with the empty holder, so it reaches the timeout
                            // runnable only through this slot, filled before anything is posted.
                            timeoutHolder[0] = timeout;
                            // If the page has not finished within timeoutMs, the ActionRunnable2
                            // wrapping the type 4 task runs on the main handler.
                            resolver.mainHandler.postDelayed(timeout, timeoutMs);
                            view.setWebViewClient(
                                    new PageLoadClient(resolver, finish, resolvedUrl, finished, currentPolicy, url, id));
                            view.loadUrl(url);
                            return;
                        }
                    }
                }
                return;
            }
            case 4: {
                NewsResolver resolver = (NewsResolver) this.first;
                String url = (String) this.second;
                String id = (String) this.third;
                CallbackRunnable finish = (CallbackRunnable) this.fourth;
                System.currentTimeMillis();
                long now = System.currentTimeMillis();
                ExecutorService executor = AppExecutors.background;
                // The failure-count bump for this url, stamped with now, runs on the background
                // executor through runSafely, so its errors do not reach this task.
                BackgroundTask3 bumpFail = new BackgroundTask3(resolver, url, now, 2);
                AppUtil.runSafely(new TaskDispatcher(21, executor, "NewsBackgroundResolver.bumpFail", bumpFail),
                        "NewsBackgroundResolver.bumpFail");
                Context context = resolver.appContext;
                Set reported = NewsUrlReporter.reportedUrls;
                // id is non-null here because type 3 checked it. An empty id skips only the
                // report; the cleanup below still runs.
                if (!id.isEmpty()) {
                    context.getApplicationContext();
                    try {
                        // The body is a JSON object with the id, status "failed" and reason
                        // "timeout". If building it throws JSONException, the report is dropped.
                        String body = new JSONObject().put("id", id).put("status", "failed").put("reason", "timeout")
                                .toString();
                        AppUtil.runOnPrimaryExecutor(new ReporterTask(0, body), "NewsUrlReporter.postFailed");
                    } catch (JSONException e) {
                        // the failure report is skipped
                    }
                }
                // finish runs first, then ResolverTask type 0 is posted, the same task posted when
                // the load started.
                finish.run();
                resolver.mainHandler.post(new ResolverTask(resolver, 0));
                return;
            }
            case 5: {
                // The first slot must hold a NewsReaderActivity. The record is stamped with the
                // current time and stores the key, title and url.
                Context activity = (NewsReaderActivity) this.first;
                String key = (String) this.second;
                String title = (String) this.third;
                String url = (String) this.fourth;
                List recent = NewsReaderActivity.googleHosts;
                // The application context is passed so the overlay writer does not keep the
                // activity.
                NewsOverlayWriter.getInstance(activity.getApplicationContext())
                        .record(System.currentTimeMillis(), key, title, url);
                return;
            }
            case 6: {
                PermissionAdapter adapter = (PermissionAdapter) this.first;
                Object itemId = this.second;
                PermissionItem item = (PermissionItem) this.third;
                PermissionViewHolder holder = (PermissionViewHolder) this.fourth;
                HashSet expanded = (HashSet) adapter.expandedGroups;
                boolean expand = false;
                // remove returning false means the id was not present, so it is added and expand
                // becomes true. Toggling twice therefore restores the set.
                if (!expanded.remove(itemId)) {
                    expanded.add(itemId);
                    expand = true;
                }
                // userToggled is set on every click, in either direction.
                adapter.userToggled = true;
                String state = expand ? "expand" : "collapse";
                try {
                    // The item id sent is the lowercased name of the item's group.
                    Analytics.logEvent("perm_card_toggle", "permissions", "state", state, "item_id",
                            item.group.name().toLowerCase(Locale.ROOT));
                } catch (Exception | Error e) {
                    // analytics failures are ignored
                }
                // A holder no longer bound to the adapter gives -1, so no item is refreshed.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                }
                return;
            }
            case 7: {
                List schedulers = (List) this.first;
                WorkGenerationalId workId = (WorkGenerationalId) this.second;
                Configuration config = (Configuration) this.third;
                WorkDatabase database = (WorkDatabase) this.fourth;
                // Every scheduler cancels the work spec id before Schedulers.schedule runs over
                // the same list.
                for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                    scheduler.cancel(workId.getWorkSpecId());
                }
                Schedulers.schedule(config, database, schedulers);
                return;
            }
            case 8: {
                Context context = (Context) this.first;
                ArrayList purchases = (ArrayList) this.second;
                String reason = (String) this.third;
                PurchaseReportCallback callback = (PurchaseReportCallback) this.fourth; // PurchaseReporter.enqueueReport's callback
                try {
                    // Incoming purchases are merged into the store before the config check, so
                    // they are saved even when reporting is disabled.
                    PurchaseUsageStore.mergeAndSavePurchases(context, PurchaseReporter.toPurchaseRecords(purchases)); // the log keeps PurchaseRecord
                    if (!ConfigManager.getInstance(context).config.purchaseReportEnabled()) {
                        purchases.size();
                    } else {
                        List stored = PurchaseUsageStore.loadPurchases(context);
                        // keys holds the key of each incoming purchase. Only stored records with
                        // one of those keys, plus whatever filterPending returns, are reported.
                        HashSet keys = new HashSet<>();
                        int size = purchases.size();
                        int index = 0;
                        while (index < size) {
                            Object o = purchases.get(index);
                            index++;
                            keys.add(PurchaseReporter.toPurchaseRecord((PurchaseRecord2) o).key());
                        }
                        ArrayList matched = new ArrayList<>();
                        ArrayList storedList = (ArrayList) stored;
                        int storedSize = storedList.size();
                        int storedIndex = 0;
                        while (storedIndex < storedSize) {
                            Object o = storedList.get(storedIndex);
                            storedIndex++;
                            PurchaseRecord record = (PurchaseRecord) o;
                            if (keys.contains(record.key())) {
                                matched.add(record);
                            }
                        }
                        // filterPending gets true only when reason is exactly "restore".
                        matched.addAll(PurchaseUsageStore.filterPending(stored, keys, "restore".equals(reason)));
                        // sendReport adds the device and app details itself, with the stored events.
                        PurchaseReporter.sendReport(context, reason, PurchaseReporter.fromPurchaseRecords(matched),
                                PurchaseTracker.loadPurchaseEvents(context), callback);
                    }
                } catch (Exception | Error e) {
                    e.toString();
                }
                return;
            }
            case 9: {
                Context context = (Context) this.first;
                ArrayList cities = (ArrayList) this.second;
                TownSelectionHandler uploadCallback = (TownSelectionHandler) this.third;
                TownInfoCallback2 getStringCallback = (TownInfoCallback2) this.fourth;
                // The dialog is built only while the context is alive; otherwise the run does
                // nothing.
                if (AppUtils2.isContextAlive(context)) {
                    // names follows the order of cities index for index, and CityPickListener
                    // receives the same list.
                    String[] names = new String[cities.size()];
                    for (int i = 0; i < cities.size(); i++) {
                        names[i] = ((CityInfoItem) cities.get(i)).cityName;
                    }
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    builder.setTitle("\u9078\u64c7\u7e23\u5e02");
                    builder.setItems(names, new CityPickListener(cities, context, uploadCallback, getStringCallback));
                    // Cancel only closes the dialog.
                    builder.setNegativeButton("\u53d6\u6d88", null);
                    builder.show();
                }
                return;
            }
            case 10: {
                UserMetadataState metadata = (UserMetadataState) this.first;
                String sessionId = (String) this.second;
                Map keyValues = (Map) this.third;
                List rollouts = (List) this.fourth;
                MetadataStore store = (MetadataStore) metadata.store;
                AtomicMarkableReference userIdRef = (AtomicMarkableReference) metadata.userId;
                // The user-data file for the session is written only when a user id is set.
                if ((String) userIdRef.getReference() != null) {
                    String userId = (String) userIdRef.getReference();
                    File file = store.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject json = new JsonPayload();
                        json.put("userId", userId);
                        String content = json.toString();
                        // The file is overwritten with the JSON. The writer is closed in finally
                        // even when opening or writing fails.
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                MetadataStore.UTF_8));
                        writer.write(content);
                        writer.flush();
                    } catch (Exception e) {
                        // writing the user id is best effort
                    } finally {
                        com.google.firebase.crashlytics.internal.common.CommonUtils.closeQuietly(writer);
                    }
                }
                // Key data and rollouts are written only when non-empty, each independently of the
                // user id.
                if (!keyValues.isEmpty()) {
                    store.writeKeyData(keyValues, sessionId, false);
                }
                if (!rollouts.isEmpty()) {
                    store.writeRollouts(sessionId, rollouts);
                }
                return;
            }
            default: {
                // Every type outside 0 to 10 ends here, so its slots must hold a store, key, value
                // type and callback.
                com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache store =
                        (com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache) this.first;
                String key = (String) this.second;
                Type valueType = (Type) this.third;
                ResultCallback3 callback = (ResultCallback3) this.fourth;
                // The read runs on the calling thread. The result is delivered through the store's
                // mainHandler.
                TimedResult result = store.read(key, valueType);
                // The result is captured by the lambda, and callback.onResult runs whenever the
                // main handler processes the post.
                com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache.mainHandler
                        .post(() -> callback.onResult(result));
                return;
            }
        }
    }
}
