/*
 * Builds and dispatches the tracking URLs of one ad response as its lifecycle callbacks arrive.
 * start runs at most once; depending on flags it waits for the view to be laid out, hands off to
 * the executor, or calls loadAds directly, and loadAds sends the impression URLs either straight
 * through the dispatcher or after a timed task via ImpressionCallback. The other callbacks map
 * each event to a URL list in adConfig, expand it with ListParser and pass it to UrlDispatcher.
 * Most branches depend on flags read through zzba.zzc(). Mutable state is started, finished
 * (changed only inside the synchronized zzg) and impressionTicket, which loadAds assigns only
 * while it is still null.
 */
package BriveVo;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdLoader implements AdTrackingListener, AdLifecycleListener, AdFailureListener, zza, AdImpressionListener {
    /**
     * False until the first zzg call ends; that first call sends fill URLs and later calls send
     * the impression batch instead.
     */
    public boolean finished;
    /**
     * Compared and set in start so that only the first call to start does any work.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ExecutorRef executorRef;
    public final Context context;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final AdSession3 adSession;
    public final AdConfig2 adConfig;
    public final ListParser listParser;
    public final UrlDispatcher dispatcher;
    /**
     * Weak, so the loader does not keep the view alive; a collected view reads as null and counts
     * as not laid out.
     */
    public final WeakReference viewRef;
    public final WeakReference hostRef;
    public final WebViewDescriptor webViewDescriptor;
    public final MotionEventHolder holder;
    public final TownPreferences preferences;
    public final AdResultHandler resultHandler;
    public final TimeTracker timeTracker;
    public final Set keys;
    /**
     * Stays null until loadAds creates it under the impression-ticket flag; then reused for every
     * later impression dispatch.
     */
    public ImpressionTicket impressionTicket = null;

    public RewardedAdLoader(Context context,
                            ExecutorRef executorRef,
                            Executor executor,
                            ScheduledExecutorService scheduledExecutorService,
                            AdSession3 adSession,
                            AdConfig2 adConfig,
                            ListParser listParser,
                            UrlDispatcher dispatcher,
                            View view,
                            AdViewHost adViewHost,
                            WebViewDescriptor webViewDescriptor,
                            MotionEventHolder holder,
                            TownPreferences preferences,
                            AdResultHandler resultHandler,
                            TimeTracker timeTracker,
                            Set keys) {
        this.context = context;
        this.executorRef = executorRef;
        this.executor = executor;
        this.scheduler = scheduledExecutorService;
        this.adSession = adSession;
        this.adConfig = adConfig;
        this.listParser = listParser;
        this.dispatcher = dispatcher;
        this.webViewDescriptor = webViewDescriptor;
        this.viewRef = new WeakReference(view);
        this.hostRef = new WeakReference(adViewHost);
        this.holder = holder;
        this.preferences = preferences;
        this.resultHandler = resultHandler;
        this.timeTracker = timeTracker;
        this.keys = keys;
    }

    /**
     * Waits for layout: while the view is missing or has zero width or height it schedules
     * RetryTask2 with the same count and delay on the scheduler; when retries is zero or below, or
     * the view has a size, it calls loadAds at once.
     */
    public final void retryAfterDelay(int retries, int delayMs) {
        if (retries > 0) {
            View view = (View) this.viewRef.get();
            if (view == null || view.getHeight() == 0 || view.getWidth() == 0) {
                RetryTask2 retryTask2 = new RetryTask2(this, retries, delayMs, 0);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;

                // The view is not laid out yet, so check again later.
                this.scheduler.schedule(retryTask2, delayMs, timeUnit);
                return;
            }
        }
        this.loadAds();
    }

    /**
     * Reward callback: fills the placeholders of every reward URL and dispatches them together in
     * one batch with no result handler.
     */
    @Override
    public final void onEvent(RewardItemStub it, String key, String value) {
        String utitle, valueString;
        List list = this.adConfig.rewardUrls;

        ArrayList arrayList = new ArrayList();
        ((AdsRuntime) this.listParser.runtime).getClass();
        // Read once before the loop so every URL in the batch carries the same @gw_tmstmp@ value.
        long timeMillis = System.currentTimeMillis();
        try {
            // Keeps the RemoteException handler below reachable for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            utitle = it.type;
            valueString = Integer.toString(it.amount);
        } catch (RemoteException e) {
            int i = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzg("Unable to determine award type and amount.", e);
            this.dispatcher.dispatchUrls(arrayList, null);
            return;
        }
        OptionalValue optional = Absent.INSTANCE;
        // The flag selects where the reward tracker comes from; a missing holder or tracker leaves
        // the optional absent, so userId and customData are null.
        if (((Boolean) zzba.zzc().getValue(FlagKeys.useTrackerHolder)).booleanValue()) {
            ReportTrackerHolder magnetEvent = this.listParser.trackerHolder;
            if (magnetEvent != null) {
                ReportTracker rewardInfo = magnetEvent.tracker;
                if (rewardInfo != null) {
                    optional = new PresentOptional(rewardInfo);
                }
            }
        } else {
            ReportTracker rewardInfo2 = this.listParser.reportTracker;
            if (rewardInfo2 != null) {
                optional = new PresentOptional(rewardInfo2);
            }
        }
        String userId = (String) optional.transform(AdFunctions.userIdOf).orNull();
        String customData = (String) optional.transform(AdFunctions.customDataOf).orNull();

        for (String trackingUrl : (List<String>) list) {
            String withUserId = ListParser.replacePlaceholder(trackingUrl, "@gw_rwd_userid@", Uri.encode(userId));

            // Substitution order is user id, custom data, timestamp, item type, amount, SDK
            // version; only user id, custom data and item type are Uri-encoded, since the amount
            // and timestamp are plain digits.
            String text = ListParser.replacePlaceholder(ListParser.replacePlaceholder(ListParser.replacePlaceholder(ListParser.replacePlaceholder(ListParser.replacePlaceholder(withUserId, "@gw_rwd_custom_data@", Uri.encode(customData)), "@gw_tmstmp@", Long.toString(timeMillis)), "@gw_rwd_itm@", Uri.encode(utitle)), "@gw_rwd_amt@", valueString), "@gw_sdkver@", this.listParser.sdkVersion);
            AdConfig2 config = this.adConfig;

            // Each filled URL is finalized with the parser's context and both signal ids before it
            // is collected.
            arrayList.add(AdUrlBuilder.finalizeUrl(text, this.listParser.context, config.signalId, config.secondarySignalId));
        }
        this.dispatcher.dispatchUrls(arrayList, null);
    }

    /**
     * Sends impression pings; does nothing when impressionUrls is null or empty.
     */
    public final void loadAds() {
        List list = this.adConfig.impressionUrls;
        if (!(list == null || list.isEmpty())) {
            if (((Boolean) zzba.zzc().getValue(FlagKeys.impressionTicketEnabled)).booleanValue() && this.impressionTicket == null) {
                AdStateStore stateStore = zzt.zzh().stateStore;
                Set keys = this.keys;
                String queryValue = ((AdRequestConfig2) this.adSession.requestHolder.value).adUnitId;
                HitCounter hitCounter = stateStore.hitCounter;
                ImpressionTicket ticket;
                // Numbers this request overall, per key set and per ad unit with key set.
                synchronized (hitCounter.lock) {
                    // Worked example: keys {b, a} join as "a,b" and ad unit "u1" gives "u1|a,b";
                    // with sequence 7, "a,b" seen twice before and "u1|a,b" once, the ticket is
                    // (7, 2, 1) and the stored counts become 3 and 2.
                    int i = hitCounter.sequence;
                    hitCounter.sequence = i + 1;

                    // An empty key set leaves both count maps untouched and marks both per-key
                    // indexes as -1.
                    if (keys.isEmpty()) {
                        ticket = new ImpressionTicket(i, -1, -1, false);
                    } else {
                        // Sorting through TreeSet makes the same keys in any iteration order share
                        // one counter.
                        String joined = String.join(",", new TreeSet(keys));
                        HashMap keyCounters = hitCounter.keyCounts;
                        Integer count = (Integer) keyCounters.get(joined);
                        int c = count == null ? 0 : count;
                        keyCounters.put(joined, c + 1);

                        // A null ad unit still advances the key-set counter but records no
                        // per-unit count.
                        if (queryValue == null) {
                            ticket = new ImpressionTicket(i, c, -1, false);
                        } else {
                            int adUnitLen = queryValue.length() + 1 + String.valueOf(joined).length();
                            StringBuilder sb = new StringBuilder(adUnitLen);
                            sb.append(queryValue);
                            sb.append("|");
                            sb.append(joined);
                            String key = sb.toString();

                            HashMap adUnitCounters = hitCounter.unitKeyCounts;
                            Integer unitCount = (Integer) adUnitCounters.get(key);
                            int u = unitCount == null ? 0 : unitCount;
                            adUnitCounters.put(key, u + 1);

                            ticket = new ImpressionTicket(i, c, u, false);
                        }
                    }
                }
                this.impressionTicket = ticket;
            }
            // Null unless the query-signals flag is on; it is handed to whichever impression path
            // runs next.
            String querySignals = ((Boolean) zzba.zzc().getValue(FlagKeys.querySignalsEnabled)).booleanValue() ? this.webViewDescriptor.signalSource.zzj(this.context, (View) this.viewRef.get(), null) : null;
            // The delayed path runs when the async-impression flag is on and either the slot check
            // is off or the slot is not enabled; every other case dispatches directly below.
            if ((!((Boolean) zzba.zzc().getValue(FlagKeys.checkAdSlot)).booleanValue() || !((AdSlot) this.adSession.responseHolder.value).enabled) && ((Boolean) zzba.zzc().getValue(FlagKeys.asyncImpressionEnabled)).booleanValue()) {
                if (((Boolean) zzba.zzc().getValue(FlagKeys.formatCheckEnabled)).booleanValue()) {
                    int format = this.adConfig.adFormat;
                    if (format == 1 || format == 2 || format == 5) {
                        AdViewHost adViewHost = (AdViewHost) this.hostRef.get();
                    }
                }
                // Starts from an already completed task, adds a timeout of impressionDelayMs on
                // the scheduler, and runs ImpressionCallback (kind 28, with the query signals) on
                // executorRef when that task settles.
                FluentTask startTask = FluentTask.from(CompletedTask.NULL_RESULT);
                long timeoutMs = (Long) zzba.zzc().getValue(FlagKeys.impressionDelayMs);
                FluentTask delayedTask = (FluentTask) FluentTask.withTimeout(startTask, timeoutMs, TimeUnit.MILLISECONDS, this.scheduler);

                ImpressionCallback impressionCallback = new ImpressionCallback(this, 28, querySignals);
                delayedTask.addListener(new AdResponseCallback(delayedTask, 0, impressionCallback), this.executorRef);
                // Returning here keeps the direct dispatch below from also running on this path.
                return;
            }
            // Direct path: the impression URLs, possibly with dspct added, go out with the time
            // tracker and ticket, and resultHandler receives the outcome.
            this.dispatcher.dispatchUrls(this.listParser.buildImpressionUrls(this.adSession, this.adConfig, false, querySignals, null, this.getTrackingUrls(), this.timeTracker, this.impressionTicket), this.resultHandler);
        }
    }

    @Override
    public final void onAdClosed() {
    }


    /**
     * Returns adConfig's own impressionUrls list unchanged unless the dspct flag is on, zzs.zzE
     * accepts the context and zzs.zzu returns a count; only then is a new list built.
     */
    public final List getTrackingUrls() {
        List urls = this.adConfig.impressionUrls;

        if (!((Boolean) zzba.zzc().getValue(FlagKeys.dspctEnabled)).booleanValue()) {
            return urls;
        }

        zzt.zzc();
        Context ctx = this.context;
        if (!zzs.zzE(ctx)) {
            return urls;
        }
        zzt.zzc();
        Integer count = zzs.zzu(ctx);
        if (count == null) {
            return urls;
        }
        int intValue = Math.min(count.intValue(), 20);
        ArrayList dspUrls = new ArrayList();
        for (String urlStr : (List<String>) urls) {
            Uri uri = Uri.parse(urlStr);
            String str = uri.buildUpon().appendQueryParameter("dspct", Integer.toString(intValue)).toString();
            dspUrls.add(str);
        }

        return dspUrls;
    }

    @Override
    public final void onAdsLoadFailed(com.google.android.gms.ads.internal.client.zze zzeVar) {
        if (((Boolean) zzba.zzc().getValue(FlagKeys.errorUrlsEnabled)).booleanValue()) {
            int i = zzeVar.zza;

            ArrayList urls = new ArrayList();
            AdConfig2 config = this.adConfig;
            for (String errorUrl : (List<String>) config.errorUrls) {
                int length = String.valueOf(i).length();
                // Capacity covers the two characters of the "2." prefix plus the code's digits.
                StringBuilder sb = new StringBuilder(length + 2);
                sb.append("2.");
                sb.append(i);
                String str = sb.toString();
                urls.add(ListParser.replacePlaceholder(errorUrl, "@gw_mpe@", str));
            }

            ArrayList l = this.listParser.buildUrls(this.adSession, config, urls);
            this.dispatcher.dispatchUrls(l, null);
        }
    }

    @Override
    public final void start() {
        // Only the call that flips started from false to true continues; repeated or concurrent
        // calls return.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }

        // A positive retry count takes precedence over loadOnExecutor; the view-wait path ends in
        // loadAds itself.
        int retries = (Integer) zzba.zzc().getValue(FlagKeys.viewRetryCount);
        if (retries > 0) {
            int delay = (Integer) zzba.zzc().getValue(FlagKeys.viewRetryDelayMs);
            this.retryAfterDelay(retries, delay);
            return;
        }

        if (((Boolean) zzba.zzc().getValue(FlagKeys.loadOnExecutor)).booleanValue()) {
            // With loadOnExecutor set, the work goes to ReschedulingTask on executor instead of
            // running on the calling thread.
            ReschedulingTask reschedulingTask = new ReschedulingTask(this, 0);
            this.executor.execute(reschedulingTask);
            return;
        }
        this.loadAds();
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
        boolean checkAdSlot = ((Boolean) zzba.zzc().getValue(FlagKeys.checkAdSlot)).booleanValue();
        // && binds tighter than ||: the synchronous path runs when the slot check is on and the
        // slot is enabled, or when async clicks are off.
        if (checkAdSlot && ((AdSlot) this.adSession.responseHolder.value).enabled || !((Boolean) zzba.zzc().getValue(FlagKeys.asyncClickEnabled)).booleanValue()) {
            ArrayList urls2 = this.listParser.buildUrls(this.adSession, this.adConfig, this.adConfig.clickUrls);
            // Mode 2 when the app is in the foreground, otherwise 1.
            int mode = true == zzt.zzh().isInForeground(this.context) ? 2 : 1;
            this.dispatcher.loadUrls(mode, urls2);
            return;
        }
        // Async click path: a completed task gets a timeout of clickTimeoutMs on the holder's
        // executor, any Throwable is mapped by AdFunctions.fallback, and ClickCallback (kind 15)
        // then runs on executorRef.
        MotionEventHolder motionHolder = this.holder;
        FluentTask clickTask = FluentTask.catching(FluentTask.from((FluentTask) FluentTask.withTimeout(FluentTask.from(CompletedTask.NULL_RESULT),
                (Long) zzba.zzc().getValue(FlagKeys.clickTimeoutMs), TimeUnit.MILLISECONDS, motionHolder.executor)), Throwable.class, AdFunctions.fallback,
                CacheConstants.directExecutor);
        ClickCallback clickCallback = new ClickCallback(15, this);
        clickTask.addListener(new AdResponseCallback(clickTask, 0, clickCallback), this.executorRef);
    }

    @Override
    public final void zze() {

        // Expands adConfig.videoStartedUrls and dispatches them without a result handler.
        ArrayList urls = this.listParser.buildUrls(this.adSession, this.adConfig, this.adConfig.videoStartedUrls);
        this.dispatcher.dispatchUrls(urls, null);
    }

    @Override
    public final void zzf() {

        // Expands adConfig.videoCompletedUrls and dispatches them without a result handler.
        ArrayList urls = this.listParser.buildUrls(this.adSession, this.adConfig, this.adConfig.videoCompletedUrls);
        this.dispatcher.dispatchUrls(urls, null);
    }

    /**
     * Synchronized so that the finished check and update cannot interleave between two zzg calls;
     * finished is set on both paths.
     */
    @Override
    public final synchronized void zzg() {
        if (this.finished) {
            // Copied because getTrackingUrls may return adConfig's own list, which addAll would
            // otherwise modify.
            ArrayList arrayList = new ArrayList(getTrackingUrls());

            AdConfig2 config = this.adConfig;
            arrayList.addAll(config.downloadedImpressionUrls);

            ArrayList urlEmpty = this.listParser.buildImpressionUrls(this.adSession, config, true, null, null, arrayList, null, null);
            this.dispatcher.dispatchUrls(urlEmpty, null);
        } else {
            UrlDispatcher urlDispatcher = this.dispatcher;
            ListParser parser = this.listParser;
            AdSession3 adSession3 = this.adSession;
            AdConfig2 adConfig2 = this.adConfig;
            urlDispatcher.dispatchUrls(parser.buildUrls(adSession3, adConfig2, adConfig2.fillUrls), null);

            if (((Boolean) zzba.zzc().getValue(FlagKeys.adNetStatusEnabled)).booleanValue()) {
                TownPreferences townPreferences = this.preferences;
                // Null preferences skip the network-status pass but still send the downloaded
                // impression URLs.
                if (townPreferences != null) {
                    // Each template gets @gw_adnetstatus@ and then @gw_ttr@ filled, and is
                    // expanded against the preferences' own session and config, not this loader's.
                    List templateUrls = ((AdConfig2) townPreferences.secondary).fillUrls;
                    String networkType = ((AdNetworkStatus) townPreferences.tertiary).getStatusString();
                    ArrayList replacedUrls = new ArrayList();
                    for (String templateUrl : (List<String>) templateUrls) {
                        replacedUrls.add(ListParser.replacePlaceholder(templateUrl, "@gw_adnetstatus@", networkType));
                    }
                    AdNetworkStatus networkStatus = (AdNetworkStatus) townPreferences.tertiary;
                    long responseTime;
                    // The response time is read under the status object's lock, and is written in
                    // decimal into @gw_ttr@.
                    synchronized (networkStatus) {
                        responseTime = networkStatus.responseTimeMs;
                    }
                    ArrayList finalUrls = new ArrayList();
                    int size = replacedUrls.size();
                    int index = 0;
                    while (index < size) {
                        Object replacedUrl = replacedUrls.get(index);
                        index++;
                        finalUrls.add(ListParser.replacePlaceholder((String) replacedUrl, "@gw_ttr@", Long.toString(responseTime, 10)));
                    }
                    ArrayList parsedUrls = parser.buildUrls((AdSession3) townPreferences.primary, (AdConfig2) townPreferences.secondary, finalUrls);
                    urlDispatcher.dispatchUrls(parsedUrls, null);
                }
            }
            ArrayList urlsToDispatch = parser.buildUrls(adSession3, adConfig2, adConfig2.downloadedImpressionUrls);
            urlDispatcher.dispatchUrls(urlsToDispatch, null);
        }
        this.finished = true;
    }

    @Override
    public final void zzi() {

        // Expands adConfig.pingUrls and dispatches them without a result handler.
        ArrayList urls = this.listParser.buildUrls(this.adSession, this.adConfig, this.adConfig.pingUrls);
        this.dispatcher.dispatchUrls(urls, null);
    }

    @Override
    public final void zzk() {
        // Only response type 4 sends typeSpecificUrls; every other type returns without
        // dispatching.
        if (this.adConfig.responseType != 4) {
            return;
        }

        ArrayList cachedList = this.listParser.buildUrls(this.adSession, this.adConfig, this.adConfig.typeSpecificUrls);
        this.dispatcher.dispatchUrls(cachedList, null);
    }

}
