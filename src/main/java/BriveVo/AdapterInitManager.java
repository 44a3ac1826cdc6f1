/*
 * Coordinates adapter initialization and keeps a status table keyed by adapter class name. The
 * constructor stamps the start time and seeds a not-ready MobileAds entry. initialize starts the
 * real flow once. If instead a flag disables it, the client jar version is below the flagged
 * minimum, or enabled is false, initialize records MobileAds as ready, completes initFuture with
 * FALSE and sets fallbackUsed. The real flow starts the reporter and a signal logger session,
 * attaches an InitAction to initFuture, schedules a second InitAction after the flagged timeout,
 * and attaches a WeatherImageHolder to the result of getInitializationFuture. AdapterInitCallback
 * and TimeoutTask write results back through recordAdapterStatus.
 */
package BriveVo;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbsh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdapterInitManager {
   public final AdapterConfig config;
   public final Context context;
   public final WeakReference contextRef;
   public final Executor executor;
   public final ScheduledExecutorService scheduler;
   public final ExecutorRef taskExecutor;
   public final long startTimeMillis;
   public final Reporter reporter;
   public final VersionInfoParcel versionInfo;
   public final SignalLogger signalLogger;
   public final ExperimentFlags eventLogger;
   /**
    * Set only on the gated-off path of initialize, together with initialized.
    */
   public boolean fallbackUsed = false;
   public boolean initialized = false;
   public boolean started = false;
   public final ResponseSink initFuture = new ResponseSink();
   /**
    * Maps adapter class name to its latest zzbsh status. It is a ConcurrentHashMap, so callbacks
    * on other threads can write while getAdapterStatuses iterates.
    */
   public final ConcurrentHashMap adapterStatuses = new ConcurrentHashMap();
   public boolean enabled = true;

    public AdapterInitManager(
            Executor executor,
            Context context,
            WeakReference contextRef,
            ExecutorRef taskExecutor,
            AdapterConfig config,
            ScheduledExecutorService scheduler,
            Reporter reporter,
            VersionInfoParcel versionInfo,
            SignalLogger signalLogger,
            ExperimentFlags eventLogger
    ) {
        this.config = config;
        this.context = context;
        this.contextRef = contextRef;
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.executor = executor;
        this.reporter = reporter;
        this.versionInfo = versionInfo;
        this.signalLogger = signalLogger;
        this.eventLogger = eventLogger;
        startTimeMillis = zzt.zzk().elapsedRealtime();
        recordAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", false);
    }

    /**
     * Returns fresh zzbsh copies of every entry, so callers cannot change the stored statuses.
     * Order follows the map's iteration, not insertion, and entries written during the loop may or
     * may not appear.
     */
    public final ArrayList getAdapterStatuses() {
        ArrayList result = new ArrayList();
        ConcurrentHashMap statuses = this.adapterStatuses;
        for (Iterator i = statuses.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            zzbsh status = (zzbsh) statuses.get(key);
            result.add(new zzbsh(key, status.latencyMs, status.description, status.ready));
        }
        return result;
    }

    public final synchronized AdResult getInitializationFuture() {
        // A non-empty string here short-circuits to an already-completed result carrying it.
        // Otherwise a new ResponseSink is handed to an InitWorker queued on the same object, and
        // the caller receives that still-pending sink.
        String TAGString = zzt.zzh().IIl().zzi().ll;
        if (!TextUtils.isEmpty(TAGString)) {
            return ImmediateResult.of(TAGString);
        } else {
            ResponseSink future = new ResponseSink();
            zzt.zzh().IIl().zzk(new InitWorker(this, 29, future));
            return future;
        }
    }

    public final void initialize() {
        if (!(Boolean) zzba.zzc().get(FlagKeys.adapterInitDisabled)
                && this.versionInfo.clientJarVersion
                >= ((Integer) zzba.zzc().get(FlagKeys.minClientJarVersion)).intValue()
                && this.enabled
        ) {
            // Checked once without the lock and again inside it, so concurrent callers start the
            // flow at most once; the inner check returns when another thread got there first.
            if (!this.initialized) {
                synchronized(this) {
                    if (this.initialized) {
                        return;
                    }

                    reporter.startReporting();
                    this.signalLogger.beginSession();
                    this.initFuture.addListener(new InitAction(this, 0), taskExecutor);
                    // Set before the future and the timeout are created, so any later initialize
                    // call, including one from this thread, stops at a check.
                    this.initialized = true;
                    AdResult initializationFuture = getInitializationFuture();
                    // The delay is read in seconds from a flag, and the task is scheduled
                    // unconditionally. Whatever happens when initialization has already finished
                    // is left to InitAction.
                    scheduler.schedule(
                            new InitAction(this, 1),
                            (Long)zzba.zzc().get(FlagKeys.initTimeoutSeconds),
                            TimeUnit.SECONDS
                    );
                    WeatherImageHolder statusCallback = new WeatherImageHolder(this);
                    initializationFuture.addListener(new AdResponseCallback(initializationFuture, 0, statusCallback), taskExecutor);
                }

            }
        } else {
            // Runs without the lock and at most once per instance, because initialized is set at
            // the end. MobileAds is recorded as ready with zero latency even though initFuture
            // completes with FALSE.
            if (!this.initialized) {
                recordAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", true);
                this.initFuture.set(Boolean.FALSE);
                this.initialized = true;
                this.fallbackUsed = true;
            }

        }
    }

    /**
     * Builds a new status and replaces any existing one under the same class name, so repeated
     * reports for an adapter keep only the latest.
     */
    public final void recordAdapterStatus(String adapterClassName, int latencyMs, String descriptionOrError, boolean success) {
        zzbsh adapterStatus = new zzbsh(adapterClassName, latencyMs, descriptionOrError, success);
        this.adapterStatuses.put(adapterClassName, adapterStatus);
    }
}
