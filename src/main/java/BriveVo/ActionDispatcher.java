/*
 * Routes callbacks from several libraries through one tagged class. Each instance holds an integer
 * task type and two untyped payload slots. The library invokes whichever interface method the
 * instance was registered under, and that method casts the payloads to the types its branch
 * expects. The libraries include Play Billing, Tasks, Firebase components and remote config, data
 * transport, coroutines and AdMob. The constructor used, the argument order and the taskType must
 * therefore match the registration, or the cast fails with ClassCastException when the callback
 * fires. Methods without a switch ignore taskType, and state is shared only through the payload
 * objects and a few static holders.
 */
package BriveVo;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.os.Trace;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;
import com.drameto.ads.AdEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Methods that switch on taskType send any value they do not name to their default branch, so the
 * payload types of that default branch apply to every unlisted type.
 */
public final class ActionDispatcher
        implements OnPaidEventListener, CallbackToFutureAdapter.Resolver, BiMapper, ValueProvider,
                   Continuation, com.google.android.gms.tasks.Continuation, ObjectConsumer, Notifiable,
                   PurchasesUpdatedListener, ResultCallback3, OnCompleteListener,
                   TaskRunner2 {

    /**
     * Selects the branch in then (6, 7, 8), onComplete (16, 1, 12), runDatabaseTask (24), apply
     * (2, 3), onResult (20) and provide (4); every other value, including 23, takes the default
     * branch of whichever method is called.
     */
    public final int taskType;
    /**
     * Set once at construction and cast in each callback to the type of the branch being run, for
     * example FetchRequest, Executor or ClosableResource.
     */
    public final Object primary;
    /**
     * The companion payload to primary, cast in the same way; its expected type depends on both
     * the callback method and taskType.
     */
    public final Object secondary;

    /**
     * The argument order differs from the field order: the string goes to secondary and the
     * subject to primary.
     */
    public ActionDispatcher(String type, Object subject, int taskType) {
        this.taskType = taskType;
        this.secondary = type;
        this.primary = subject;
    }

    public ActionDispatcher(Object primary, int taskType, Object secondary) {
        this.taskType = taskType;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes taskType at 23, which no switch names, so onComplete runs its default topic-migration
     * branch with the flag as primary and the pending counter as secondary.
     */
    public ActionDispatcher(AtomicBoolean flag, String name, AtomicInteger pending, LocalSettings localSettings) {
        this.taskType = 23;
        this.primary = flag;
        this.secondary = pending;
    }

    /**
     * Handles a Play Billing purchase update. It summarises the result into a single BillingEvent,
     * then either posts the listener on the main thread or hands acknowledgement to a background
     * task.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> newPurchases) {
        BillingClient2 outer = (BillingClient2) primary;
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) secondary;

        // The list is copied so the work posted below never sees later changes to the caller's
        // list; a null list becomes an empty one, so every loop and size check after this is
        // null-free.
        final List<Purchase> safe = newPurchases != null
                ? new ArrayList<>(newPurchases)
                : Collections.emptyList();

        // These are the product id and type the outer client recorded before launching the flow;
        // they are compared with what actually came back.
        String expectedSku  = outer.lastProductId;
        String expectedUser = outer.lastProductType;

        List<Integer> states = new ArrayList<>();
        Purchase chosen     = null;
        // Records the state of every purchase, while only the first purchase that lists at least
        // one product is chosen as the one to report.
        for (Purchase p : safe) {
            Integer state = p.getPurchaseState();
            states.add(state);
            if (chosen == null) {
                List<String> items = p.getProducts();
                if (!items.isEmpty()) {
                    chosen = p;
                }
            }
        }
        String purchasedItem  = null;
        if (chosen != null) {
            List<String> items = chosen.getProducts();
            // Only the chosen purchase's first product id is reported, even if it lists several.
            purchasedItem = items.get(0);
        }
        // The expected type is kept only when nothing was bought or the product matches. For
        // example, expected "a" and bought "b" gives registeredUser null and callbackItem "b",
        // while no purchase gives the expected type and "a".
        boolean skuMatches = (purchasedItem == null || purchasedItem.equals(expectedSku));
        String registeredUser = (skuMatches ? expectedUser : null);
        String callbackItem   = (purchasedItem != null ? purchasedItem : expectedSku);

        String orderId   = (chosen != null ? chosen.getPurchaseToken() : null);
        String token     = (chosen != null ? chosen.getOrderId()  : null);
        String resultTag = "failed";
        // Response code 1 is the Billing user-cancel code and 0 is OK; any other code, or OK with
        // no purchases, stays "failed".
        if (result.getResponseCode() == 1) {
            resultTag = "cancel";
        } else if (result.getResponseCode() == 0 && !states.isEmpty()) {
            // Purchase state 1 is purchased and 2 is pending. Any state 1 gives "success" and
            // stops the loop; otherwise any state 2 gives "pending". For example, [2, 1] is
            // success, [2, 0] is pending and [0] is failed.
            boolean allPending = false;
            for (Integer s : states) {
                if (s != null && s == 1) {
                    resultTag = "success";
                    allPending = false;
                    break;
                }
                if (s != null && s == 2) {
                    allPending = true;
                }
            }
            if (allPending) {
                resultTag = "pending";
            }
        }

        // The event is emitted for every outcome, before the listener runs or acknowledgement
        // starts, so analytics see cancels and failures too.
        outer.emit(new BillingEvent(
                "purchase_result",
                resultTag,
                result.getResponseCode(),
                result.getOnPurchasesUpdatedSubResponseCode(),
                result.getDebugMessage(),
                registeredUser,
                callbackItem,
                orderId,
                token
        ));

        // Acknowledgement is needed only for an OK result that carries purchases. Readiness is
        // sampled here, on the callback thread, and passed to the background task as it was at
        // this moment.
        final boolean needsAck = result.getResponseCode() == 0 && !safe.isEmpty();
        final boolean connectedNow = outer.billingClient.isReady();

        if (!needsAck) {
            if (listener != null) {
                // A null listener is skipped; otherwise it receives the same copied list on the
                // main handler, with 0 as the last constructor argument.
                outer.mainHandler.post(new PurchasesUpdatedRunnable(listener, result, safe, 0));
            }
            return;
        }

        int priority = 1;
        // The background task receives the copied purchases, the listener, the original result and
        // the readiness snapshot.
        Dispatcher2.runInBackground(new BillingResultTask(priority, outer, safe, listener, result, connectedNow));
    }

    @Override
    public Object then(Task task) {
        switch (taskType) {
            // Records the outcome of a config fetch in shared preferences under the prefs lock, so
            // concurrent writers do not interleave their edits.
            case 6: {
                FetchRequest request = (FetchRequest) primary;
                Date currentTime = (Date) secondary;
                // Success stores -1 together with the fetch time, a throttled failure stores 2 and
                // any other failure stores 1; a failure with a null exception leaves the stored
                // status as it was.
                if (task.isSuccessful()) {
                    ConfigPrefs prefs = (ConfigPrefs) request.configPrefs;
                    synchronized (prefs.lock) {
                        prefs.sharedPreferences.edit()
                              .putInt("last_fetch_status", -1)
                              .putLong("last_fetch_time_in_millis", currentTime.getTime())
                              .apply();
                    }
                } else {
                    Exception ex = task.getException();
                    if (ex != null) {
                        if (ex instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigPrefs prefs = (ConfigPrefs) request.configPrefs;
                            synchronized (prefs.lock) {
                                prefs.sharedPreferences.edit()
                                      .putInt("last_fetch_status", 2)
                                      .apply();
                            }
                        } else {
                            ConfigPrefs prefs = (ConfigPrefs) request.configPrefs;
                            synchronized (prefs.lock) {
                                prefs.sharedPreferences.edit()
                                      .putInt("last_fetch_status", 1)
                                      .apply();
                            }
                        }
                    }
                }
                // The task is returned unchanged, so the next continuation in the chain sees the
                // same outcome.
                return task;
            }
            case 7: {
                FetchRequest request = (FetchRequest) primary;
                HashMap<String, Object> headers = (HashMap<String, Object>) secondary;
                // Chains the next fetch step on the finished task, passing along the headers map
                // collected by the caller.
                return request.fetch(task, 0L, headers);
            }
            // Consumes an opened HTTP connection for a config stream. It records the status,
            // parses the body on 200, then always closes streams, clears running and either
            // schedules backoff and reconnect or reports an error.
            case 8: {
                HttpFetcher fetcher = (HttpFetcher) primary;
                PendingTask pending = (PendingTask) secondary;
                Integer statusCode = null;
                boolean connected;
                InputStream errorStream = null;
                InputStream inputStream = null;
                try {
                    try {
                        boolean isConnected = pending.isSuccessful();
                        // A failed connect task is rethrown as an IOException, so it falls into
                        // the inner IOException handler below, not the outer Throwable one.
                        if (!isConnected) {
                            throw new IOException(pending.getException());
                        }
                        fetcher.connection = (HttpURLConnection) pending.getResult();
                        inputStream = fetcher.connection.getInputStream();
                        errorStream = fetcher.connection.getErrorStream();
                        statusCode = fetcher.connection.getResponseCode();
                        // On 200 the status is set to 8 and the retry preferences are reset to
                        // their initial state before the body is read.
                        if (statusCode == 200) {
                            synchronized (fetcher) {
                                fetcher.status = 8;
                            }
                            fetcher.retryPrefs.update(0, ConfigPrefs.INITIAL_STATE);
                            FetchRequest response = fetcher.createRequest(fetcher.connection);
                            URLConnection responseConnection = (HttpURLConnection) response.connection;
                            if (responseConnection != null) {
                                InputStream responseStream = null;
                                // Read errors while consuming the response body are swallowed; the
                                // stream is still closed in the finally block.
                                try {
                                    responseStream = responseConnection.getInputStream();
                                    response.readStream(responseStream);
                                } catch (IOException e) {
                                } finally {
                                    if (responseStream != null) {
                                        try {
                                            responseStream.close();
                                        } catch (IOException e) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // An IOException only changes status when the fetcher runs in the
                        // background; otherwise statusCode keeps whatever was read, possibly null.
                        if (fetcher.inBackground) {
                            synchronized (fetcher) {
                                fetcher.status = 8;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Any other Throwable runs the same cleanup and backoff decision as the normal
                    // path below and is then rethrown, so running is never left true.
                    fetcher.closeStreams(inputStream, errorStream);
                    synchronized (fetcher) {
                        fetcher.running = false;
                    }
                    // True only for a foreground fetch whose status is unknown or retryable. For
                    // example, a foreground fetch with no status code updates backoff and
                    // reconnects, while a background fetch never updates backoff.
                    connected = !(fetcher.inBackground
                            || statusCode != null && !HttpFetcher.isRetryableCode(statusCode));
                    if (connected) {
                        fetcher.updateBackoff(new Date(System.currentTimeMillis()));
                    }
                    if (!connected && statusCode != null && statusCode != 200) {
                        String errorDetails = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            statusCode);
                        if (statusCode == 403) {
                            errorDetails = HttpFetcher.readErrorBody(fetcher.connection.getErrorStream());
                        }
                        new FirebaseRemoteConfigServerException(statusCode, 0, errorDetails);
                        fetcher.reportError();
                        throw t;
                    } else {
                        fetcher.reconnect();
                        throw t;
                    }
                }
                fetcher.closeStreams(inputStream, errorStream);
                synchronized (fetcher) {
                    fetcher.running = false;
                }
                // This is the same decision as in the Throwable handler: connected is false
                // whenever inBackground is set or a status code was read that
                // isHttpFetcher.isRetryableCode rejects.
                connected = !(fetcher.inBackground
                        || statusCode != null && !HttpFetcher.isRetryableCode(statusCode));
                if (connected) {
                    fetcher.updateBackoff(new Date(System.currentTimeMillis()));
                }
                // The error branch needs a non-retryable, non-200 status. Every other case,
                // including a 200, ends in reconnect.
                if (!connected && statusCode != null && statusCode != 200) {
                    String errorDetails = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        statusCode);
                    // For 403 the message is replaced by the server's error body, read from the
                    // connection while it is still set; it is cleared only afterwards.
                    if (statusCode == 403) {
                        errorDetails = HttpFetcher.readErrorBody(fetcher.connection.getErrorStream());
                    }
                    new FirebaseRemoteConfigServerException(statusCode, 0, errorDetails);
                    fetcher.reportError();
                    fetcher.connection = null;
                    // Both branches clear the connection and finish with a completed null task, so
                    // callers chaining on it never see an error from this path.
                    return FutureHelper.forResult(null);
                } else {
                    fetcher.reconnect();
                    fetcher.connection = null;
                    return FutureHelper.forResult(null);
                }
            }
            default: {
                // The in-flight request map of a request deduplicator (nothing else matches).
                java.util.Map helper = (java.util.Map) primary;
                String key = (String) secondary;
                // The map's own monitor is held so a concurrent lookup or insert cannot interleave
                // with the removal.
                synchronized (helper) {
                    helper.remove(key);
                }
                // The original task is returned, so waiters get the real result after the entry is
                // gone and a later identical request starts a new one.
                return task;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        Object extra = secondary;
        Object source = primary;
        switch (taskType) {
            // Handles an FCM token fetch for a registration callback. A blank or missing token, or
            // an exception while reading it, is treated as no token.
            case 16: {
                ActionRunner callback = (ActionRunner) source;
                Context context = (Context) extra;
                String token = null;
                try {
                    if (task.isSuccessful()) {
                        token = (String) task.getResult();
                    }
                } catch (Exception | Error e) {
                    token = null;
                }
                boolean hasToken = token != null && !token.trim().isEmpty();
                if (hasToken) {
                    if (callback != null) {
                        // The callback is queued before the token is saved, so a registration
                        // already in progress can pick it up and notify it.
                        PushRegistration.pendingCallbacks.add(callback);
                    }
                    try {
                        FcmTokenStore.getInstance(context).saveToken(token);
                    } catch (Exception | Error e) {
                    }
                    // Notifies here only when no registration is running and this call is the one
                    // that removed the callback from the queue; the removal makes sure only one
                    // party notifies it.
                    if (!PushRegistration.inProgress.get()
                            && callback != null
                            && PushRegistration.pendingCallbacks.remove(callback)) {
                        // The flag passed is the inverse of isTokenStale, and a stale token adds
                        // the reason "not_started"; the blocked flag is read from local settings.
                        boolean hasPermission = !PushRegistration.isTokenStale(context);
                        LocalSettings.getInstance(context);
                        boolean blocked = LocalSettings.getBool("push_reg_blocked");
                        String reason = hasPermission ? null : "not_started";
                        PushRegistration.notifyCallback(
                            callback, hasPermission, blocked, reason);
                    }
                } else {
                    task.getException();
                    // With no token the callback is notified directly with false, false and
                    // "no_token", even if it is null.
                    PushRegistration.notifyCallback(
                            callback, false, false, "no_token");
                }
                break;
            }
            case 1: {
                AlertReadinessActivity activity = (AlertReadinessActivity) source;
                Context context = (Context) extra;
                String token = null;
                // Saves a fresh token and refreshes the activity's verdict. Without a token it
                // shows a long toast first, so the verdict is refreshed in both cases.
                if (task.isSuccessful()) {
                    token = (String) task.getResult();
                }
                if (token != null && !token.isEmpty()) {
                    FcmTokenStore.getInstance(context).saveToken(token);
                    activity.refreshVerdict();
                } else {
                    Toast.makeText(
                            activity,
                            "\u9084\u662f\u62ff\u4e0d\u5230\uff0c\u8acb\u78ba\u8a8d\u7db2\u8def\u5f8c\u518d\u8a66\u4e00\u6b21",
                            Toast.LENGTH_LONG)
                            .show();
                    activity.refreshVerdict();
                }
                break;
            }
            case 12: {
                // The intent's work is done: the service may stop (EnhancedIntentService's private
                // finishTask does this with start-id counting).
                ((FirebaseMessagingService) source).stopSelf();
                break;
            }
            default: {
                // The flag and counter are shared by every subscribe task started in one migration
                // pass, and each completion decrements the counter once.
                AtomicBoolean isOldTopic = (AtomicBoolean) source;
                AtomicInteger remaining = (AtomicInteger) extra;
                if (!task.isSuccessful()) {
                    // Any single failure clears the flag for the whole pass.
                    isOldTopic.set(false);
                    task.getException();
                }
                // Only the completion that brings the counter to 0 acts. For example, with three
                // tasks the third to finish clears the pending preference, unless one of them
                // failed. It always resets topicsStarted, so a later pass can start.
                if (remaining.decrementAndGet() == 0) {
                    if (isOldTopic.get()) {
                        LocalSettings.setBool("MIG1_OLD_TOPICS_PENDING", false);
                    }
                    UpgradeMigration.topicsStarted.set(false);
                }
                break;
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer taskContext) {
        // Bridges a supplier to a ListenableFuture. The running flag is shared between the cancel
        // handle and the runnable so each can see whether the other has acted.
        Executor exec = (Executor) primary;
        DataSupplier supplier = (DataSupplier) secondary;
        AtomicBoolean running = new AtomicBoolean(false);
        CancelHandle cancelHandle = new CancelHandle(running, 1);
        // The cancellation listener is registered before the work is submitted, so a cancel that
        // races the start is still observed.
        taskContext.addCancellationListener(cancelHandle, TaskStatus.INSTANCE);
        CancelAwareRunnable runner = new CancelAwareRunnable(running, taskContext, supplier, 1);
        exec.execute(runner);
        // CallbackToFutureAdapter uses the returned object only as the future's debug label.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /**
     * Delivers a captured screenshot. It either hands the bitmap to the scheduler's executor for
     * saving or finishes the current request here.
     */
    public void saveScreenshot(Bitmap bitmap, String state) {
        AutoScreenshotScheduler scheduler = (AutoScreenshotScheduler) primary;
        ScreenshotRequest request = (ScreenshotRequest) secondary;
        Activity activity = scheduler.activity;
        try {
            String reason = request.key;
            if (bitmap != null) {
                // A bitmap that arrives after cancellation or while the activity is finishing is
                // recycled and the request is finished without saving.
                if (scheduler.cancelled || activity.isFinishing()) {
                    BitmapRecycler.recycle(bitmap);
                    scheduler.finishCurrent(null);
                    return;
                }
                Context appContext = activity.getApplicationContext();
                String logMsg = AutoScreenshotScheduler.reportFileName(request.msgNo);
                Executor exec = scheduler.executor;
                // The worker gets the application context, not the activity, together with the
                // bitmap, a file name derived from msgNo and the request.
                CallbackRunnable task = new CallbackRunnable(scheduler, appContext, bitmap, logMsg, request, 0);
                exec.execute(task);
            } else {
                // With no bitmap the capture is retried through takeScreenshot(request, false)
                // unless the state is "closing"; the current request is finished either way.
                if (!("closing".equals(state))) {
                    AutoScreenshotScheduler.takeScreenshot(request, false);
                }
                scheduler.finishCurrent(null);
            }
        } catch (Exception | Error e) {
            // On any failure the error is reported, the bitmap is recycled and the request is
            // finished, so the scheduler can move on.
            AppUtil.reportSafely("EEWAutoScreenshot\uff1a\u81ea\u52d5\u622a\u5716\uff1a\u4ea4\u7d66\u80cc\u666f\u5b58\u6a94\u6642\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
            BitmapRecycler.recycle(bitmap);
            scheduler.finishCurrent(null);
        }
    }

    @Override
    public Object runDatabaseTask() {
        Object payload = secondary;
        TransportUploader holder = (TransportUploader) primary;
        switch (taskType) {
            // Deletes the given event rows by id with one compiled statement; an empty id list
            // runs no SQL. Both branches return null.
            case 24: {
                Iterable idsToClose = (Iterable) payload;
                ClosableResource store = (ClosableResource) holder.eventStore;
                if (idsToClose.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in "
                            + ClosableResource.toInClause(idsToClose);
                    SQLiteDatabase database = store.getDatabase();
                    SQLiteStatement statement = database.compileStatement(sql);
                    statement.execute();
                    return null;
                }
                break;
            }
            default: {
                // Logs each entry's count as dropped events with reason INVALID_PAYLOD under the
                // entry's key, widening the Integer count to long.
                HashMap<String, Integer> retryCounters = (HashMap<String, Integer>) payload;
                Iterator<Map.Entry<String, Integer>> iterator =
                        retryCounters.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    ClosableResource store = (ClosableResource) holder.metricsStore;
                    long attemptCount = entry.getValue();
                    String ref = entry.getKey();
                    store.logDroppedEvents(attemptCount, LogEventDropped.Reason.INVALID_PAYLOD, ref);
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void accept(Object value) {
        SharedStateHolder state = (SharedStateHolder) primary;
        Context appContext = (Context) secondary;
        String townId = (String) value;
        BooleanHolder holder = (BooleanHolder) state.selectedTown;
        // An empty id is treated the same as null, meaning no town, so both clear the selection.
        if (townId != null && townId.isEmpty()) {
            townId = null;
        }
        TownInfo townInfo = townId == null
            ? null
            : TownInfoRepository.getInstance(appContext).getTownInfo(townId);
        TownInfo old = (TownInfo) holder.getValue();
        String oldId = old == null ? null : old.townId;
        // Ids are compared, not TownInfo objects. For example, with "A" held an incoming "A" posts
        // nothing, while "" posts null. An id the repository cannot resolve still posts whatever
        // lookup returned.
        if (townId == null ? oldId != null : !townId.equals(oldId)) {
            holder.postValue(townInfo);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (taskType) {
            // Returns an update holding a mutable copy of the preferences with one key set and tag
            // 2; the input builder itself is not modified.
            case 2: {
                TextKey key = (TextKey) primary;
                Serializable value = (Serializable) secondary;
                PreferenceEditor builder = (PreferenceEditor) input;
                PreferenceEditor copy = builder.toMutable();
                copy.set(key, value);
                PreferenceUpdate tagged = new PreferenceUpdate(2, copy);
                return tagged;
            }
            // Same as case 2, but casts the value as a String.
            case 3: {
                TextKey key = (TextKey) primary;
                String value = (String) secondary;
                PreferenceEditor builder = (PreferenceEditor) input;
                PreferenceEditor copy = builder.toMutable();
                copy.set(key, value);
                PreferenceUpdate tagged = new PreferenceUpdate(2, copy);
                return tagged;
            }
            default: {
                // Loads one upload batch of at most batchLimit events and attaches each event's
                // stored metadata.
                ClosableResource store = (ClosableResource) primary;
                TransportContext filter = (TransportContext) secondary;
                SQLiteDatabase db = (SQLiteDatabase) input;

                BatchConfig config = store.config;
                List<PersistedEvent> rows = store.loadEvents(db, filter, config.batchLimit);

                // The filter's own priority is loaded first, then the others in Priority.values()
                // order fill the rest. For example, with a limit of 10 and 7 rows found, the next
                // priority is asked for 3; once the count reaches 10 the loop stops.
                for (Priority priority : Priority.values()) {
                    if (priority != filter.getPriority()) {
                        int remaining = config.batchLimit - rows.size();
                        if (remaining > 0) {
                            rows.addAll(store.loadEvents(db, filter.withPriority(priority), remaining));
                        } else {
                            break;
                        }
                    }
                }

                HashMap<Long, Set<ConditionMetadata>> metadataMap = new HashMap<>();
                // Builds the id list for the metadata query, such as "event_id IN (4,9,12)", with
                // commas only between ids.
                StringBuilder idClause = new StringBuilder("event_id IN (");
                for (int i = 0; i < rows.size(); i++) {
                    idClause.append(rows.get(i).getId());
                    if (i < rows.size() - 1) {
                        idClause.append(',');
                    }
                }
                idClause.append(')');

                Cursor metaCursor = db.query(
                        "event_metadata",
                        new String[] {"event_id", "name", "value"},
                        idClause.toString(),
                        null, null, null, null);
                try {
                    while (metaCursor.moveToNext()) {
                        long eventId = metaCursor.getLong(0);
                        // Groups metadata rows by event id, creating each set the first time an id
                        // is seen.
                        Set<ConditionMetadata> metaSet = metadataMap.get(eventId);
                        if (metaSet == null) {
                            metaSet = new HashSet<>();
                            metadataMap.put(eventId, metaSet);
                        }
                        metaSet.add(new ConditionMetadata(metaCursor.getString(1), metaCursor.getString(2)));
                    }
                } finally {
                    metaCursor.close();
                }

                ListIterator<PersistedEvent> listIterator = rows.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEvent row = listIterator.next();
                    long id = row.getId();
                    // Events with metadata are rebuilt with it added and replaced in place through
                    // the list iterator, keeping their id and transport context; events without
                    // metadata are left as they are.
                    if (metadataMap.containsKey(id)) {
                        EventInternal.Builder manager = row.getEvent().toBuilder();
                        Set<ConditionMetadata> metas = metadataMap.get(id);
                        for (ConditionMetadata meta : metas) {
                            manager.addMetadata(meta.name, meta.value);
                        }
                        TransportContext filterCopied = row.getTransportContext();
                        EventInternal builtSnapshot = manager.build();
                        PersistedEvent updatedRow = PersistedEvent.create(id, filterCopied, builtSnapshot);
                        listIterator.set(updatedRow);
                    }
                }

                return rows;
            }
        }
    }

    @Override
    public void onResult(TimedResult timed) {
        // Java matches cases by value, so listing default first does not stop case 20 from
        // matching.
        switch (taskType) {
            default: {
                CachedFetcher fetcher = (CachedFetcher) primary;
                String rawData = (String) secondary;
                BooleanHolder listener = fetcher.listener;
                long timestamp;
                Object converted;
                if (timed != null) {
                    timestamp = timed.timestamp;
                    // A cached value is used only while loading is unset and it converts to
                    // non-null. It then sets loading, updates the cache fields and posts a stale
                    // result carrying the cache timestamp.
                    if (!fetcher.loading.get()) {
                        converted = fetcher.convertValue(timed.value);
                        if (converted != null) {
                            fetcher.loading.set(true);
                            fetcher.cachedValue = converted;
                            fetcher.cachedTime = timestamp;
                            ForecastResult result = ForecastResult.stale(
                                converted, timestamp, "\u7121\u6cd5\u66f4\u65b0\uff0c\u986f\u793a\u4e0a\u6b21\u8cc7\u6599");
                            listener.postValue(result);
                            return;
                        }
                    }
                }
                // Reached when there is no cached value, loading is already set or the conversion
                // failed; posts an error built from rawData.
                ForecastResult fallbackResult = ForecastResult.error(rawData);
                listener.postValue(fallbackResult);
                break;
            }
            case 20: {
                ResourceFetcher2 fetcher = (ResourceFetcher2) primary;
                Runnable runnable = (Runnable) secondary;
                // Does nothing while a fetch is running. Otherwise a missing cached value runs the
                // optional fallback, and a present one is delivered with its timestamp and flag
                // true.
                if (!fetcher.fetching.get()) {
                    if (timed == null) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        Object typedValue = timed.value;
                        long timestamp = timed.timestamp;
                        fetcher.deliverResult(timestamp, typedValue, true);
                    }
                }
                break;
            }
        }
    }

    public void subscribe(DisposableHolder holder) {
        // Starts a coroutine bound to an Rx disposable holder. It builds the context, installs the
        // disposable with compare-and-set, then starts the coroutine.
        CoroutineContext parentContext = (CoroutineContext) primary;
        kotlin.jvm.functions.Function2 target = (kotlin.jvm.functions.Function2) secondary;
        CoroutineContext merged = CoroutineContextKt.newCoroutineContext(EmptyCoroutineContext.INSTANCE, parentContext);
        CoroutineDispatcher withDispatcher = Dispatchers.getDefault();
        CoroutineContext finalContext;
        // The default dispatcher is added only when the merged context neither is it nor holds
        // the continuation-interceptor key.
        if (merged == withDispatcher || merged.get(ContinuationInterceptor.Key) != null) {
            finalContext = merged;
        } else {
            finalContext = merged.plus(withDispatcher);
        }
        SubscriptionSink sink = new SubscriptionSink(finalContext, holder);
        kotlinx.coroutines.rx2.RxCancellable adapter = new kotlinx.coroutines.rx2.RxCancellable(sink);
        DisposableReference disposableRef = new DisposableReference(adapter);
        // If the holder is already disposed, the new reference is completed at once and the loop
        // exits to the start call below.
        while (true) {
            StatusCallback current = (StatusCallback) holder.get();
            if (current == DisposeState.DISPOSED) {
                disposableRef.onComplete();
                break;
            }
            while (true) {
                // A successful swap completes any previous disposable it replaced, then starts the
                // coroutine and returns.
                if (holder.compareAndSet(current, disposableRef)) {
                    if (current != null) {
                        current.onComplete();
                    }
                    sink.start(CoroutineStart.DEFAULT, sink, target);
                    return;
                }
                // A failed swap retries only while the holder still holds the same value; if
                // another thread changed it, the outer loop re-reads it.
                if (holder.get() != current) {
                    break;
                }
            }
        }
        sink.start(CoroutineStart.DEFAULT, sink, target);
    }

    @Override
    public void notifyBoth(ActionSignal action) {
        Notifiable left = (Notifiable) primary;
        Notifiable right = (Notifiable) secondary;
        // Forwards to both targets in order; if the first throws, the second is not notified.
        left.notifyBoth(action);
        right.notifyBoth(action);
    }

    @Override
    public PendingTask apply2(Object value) {
        CachedTaskRunner runner = (CachedTaskRunner) primary;
        ConfigInfo info = (ConfigInfo) secondary;
        // The cached pending task is replaced under the runner's lock with a completed task of the
        // same info, and a separate completed task is returned to the caller.
        synchronized (runner) {
            runner.pendingTask = FutureHelper.forResult(info);
        }
        return FutureHelper.forResult(info);
    }

    @Override
    public Object provide(ComponentContainer request) {
        int taskType = this.taskType;
        Object source = primary;
        String name = (String) secondary;
        switch (taskType) {
            // Creates the component through its factory inside a trace section named by secondary;
            // the section is ended even if the factory throws.
            case 4: {
                Component def = (Component) source;
                try {
                    Trace.beginSection(name);
                    return def.getFactory().create(request);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                // Builds a named string value for the container and starts with an empty result,
                // which is what is returned when nothing below matches.
                String result = "";
                AppInfoSource settings = (AppInfoSource) source;
                Context context = (Context)(request.get(Context.class));
                // kind 12 yields the target SDK, 13 the minimum SDK and 14 the device type; any
                // other kind yields the installer package.
                int templateValue = settings.kind;
                switch (templateValue) {
                    case 12: {
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            String targetSdk = String.valueOf(appInfo.targetSdkVersion);
                            result = targetSdk;
                        }
                        break;
                    }
                    case 13: {
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            String minSdk = String.valueOf(appInfo.minSdkVersion);
                            result = minSdk;
                        }
                        break;
                    }
                    case 14: {
                        // The checks run in the order tv, watch, automotive, embedded and the
                        // first match wins; a phone matches none and keeps "". The labelled break
                        // leaves only the if-statement.
                        labels:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            result = "tv";
                        } else {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                result = "watch";
                                break labels;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                result = "auto";
                                break labels;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                result = "embedded";
                                break labels;
                            }
                        }
                        break;
                    }
                    default: {
                        String installerPackage = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // A null installer, as for sideloaded installs, leaves the result empty.
                        // For example, "a b/c" becomes "a_b_c".
                        if (installerPackage != null) {
                            // Spaces and slashes become underscores, as Firebase's safeValue does.
                            String sourceStr = installerPackage.replace(' ', '_').replace('/', '_');
                            result = sourceStr;
                        }
                        break;
                    }
                }
                NamedValue namedValue = new NamedValue(name, result);
                return namedValue;
            }
        }
    }

    @Override
    public void onPaidEvent(AdValue value) {
        com.drameto.ads.AdManager manager = (com.drameto.ads.AdManager) primary;
        String unitId = (String) secondary;
        // Builds an "admob_paid" event stamped with the current time and placement. It carries the
        // ad unit id, the paid value in micros, the currency and precision, and the manager's ad
        // version, then queues it for later sending.
        AdEvent paidEvent = AdEvent.of("admob_paid", manager.placement, System.currentTimeMillis())
                .source("admob", unitId)
                .paid(value.getValueMicros(), value.getCurrencyCode(), value.getPrecisionType())
                .version(manager.adVersion);
        PendingEventQueue.addEvent(paidEvent);
    }
}
