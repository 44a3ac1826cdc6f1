/*
 * Implements the ads service entry points declared by zzcx, holding the collaborators that
 * MobileAdsServiceFactory supplies. zze runs the one-time start-up sequence under the instance
 * lock, with several steps gated by FlagKeys values read through zzba.zzc(); later calls only log.
 * The remaining methods forward settings, listeners and status queries to the collaborators or to
 * objects reached through zzt. The app-settings fetch in zzg and zzj reuses the stored version
 * info and experiment flags, and zzj also passes the start time captured at construction.
 */
package BriveVo;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcx;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.client.zzfr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class MobileAdsServiceImpl extends zzcx {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final RequestSource settingsManager;
    public final ResponseParser pluginManager;
    public final SignalRequestConfig scheduler;
    public final AdapterInitManager adRequestManager;
    public final WrapperManager wrapperManager;
    public final PreloadManager preloadManager;
    public final AdDescriptor rewardManager;
    public final IdentityStore identityStore;
    public final ExperimentFlags appSettings;
    public final ConfigOptions eventBus;
    public final StartupTaskRunner startupTasks;
    public final ReferrerHost initializer;
    public final InstallReferrerTask callbackHandler;
    /**
     * Written only in zze and read there under the same lock, so repeated or concurrent zze calls
     * run the start-up sequence once.
     */
    public boolean initialized;
    /**
     * Taken from SystemClock.elapsedRealtime(), milliseconds since boot rather than wall-clock
     * time; zzj passes it to the settings fetch while zzg passes null.
     */
    public final Long startTimeMillis;

    public MobileAdsServiceImpl(Context context, VersionInfoParcel versionInfo, RequestSource settingsManager, ResponseParser pluginManager, SignalRequestConfig scheduler, AdapterInitManager adRequestManager, WrapperManager wrapperManager, PreloadManager preloadManager, AdDescriptor rewardManager, IdentityStore identityStore, ExperimentFlags appSettings, ConfigOptions eventBus, StartupTaskRunner startupTasks, ReferrerHost initializer, InstallReferrerTask callbackHandler) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.settingsManager = settingsManager;
        this.pluginManager = pluginManager;
        this.scheduler = scheduler;
        this.adRequestManager = adRequestManager;
        this.wrapperManager = wrapperManager;
        this.preloadManager = preloadManager;
        this.rewardManager = rewardManager;
        this.identityStore = identityStore;
        this.appSettings = appSettings;
        this.eventBus = eventBus;
        this.startupTasks = startupTasks;
        this.initializer = initializer;
        this.callbackHandler = callbackHandler;
        this.initialized = false;
        zzt.zzk().getClass();
        this.startTimeMillis = Long.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final synchronized void zze() {
        // A second call logs and returns without repeating any step.
        if (this.initialized) {
            int i = zze.zza;
            zzo.zzi("Mobile ads is initialized already.");
            return;
        }
        if (((Boolean) zzba.zzc().get(FlagKeys.CLIENT_HOOKS_ENABLED)).booleanValue()) {
            zzay.zzc();
        }
        Context context = this.context;
        // Loads the flag definitions for the context before the remaining flag reads in this
        // method.
        FlagKeys.ensureLoaded(context);
        VersionInfoParcel versionInfo = this.versionInfo;
        ReferrerHost referrerHost = this.initializer;
        zzt.zzh().initialize(context, versionInfo, referrerHost);
        this.startupTasks.start();
        zzt.zzj().attach(context);
        // The flag is set before the adapter, scheduler, preload and reward steps run, so if one
        // of them throws, a later zze call still returns early instead of retrying those steps.
        this.initialized = true;
        this.adRequestManager.initialize();
        SignalRequestConfig signalRequestConfig = this.scheduler;
        signalRequestConfig.getClass();
        // The scheduler gets two tasks: mode 2 goes on the zzt.zzh() task queue and mode 0 runs on
        // the scheduler's own executor.
        zzt.zzh().getTaskQueue().zzk(new RepeatingTask(signalRequestConfig, 2));
        RepeatingTask repeatingTask = new RepeatingTask(signalRequestConfig, 0);
        Executor executor = signalRequestConfig.executor;
        executor.execute(repeatingTask);
        if (((Boolean) zzba.zzc().get(FlagKeys.PRELOAD_ENABLED)).booleanValue()) {
            PreloadManager manager = this.preloadManager;
            // The first start is queued only once per process.
            if (!manager.started.getAndSet(true)) {
                zzt.zzh().getTaskQueue().zzk(new ExecutorTask2(manager, 0));
            }
            // Unlike the guarded first start, this mode 2 task is submitted to the manager's
            // executor whenever the preload flag is on.
            ExecutorTask2 executorTask2 = new ExecutorTask2(manager, 2);
            Executor executor2 = manager.executor;
            executor2.execute(executorTask2);
        }
        this.rewardManager.initialize();
        // Each flag is read separately, so any combination of the four init runnables may be
        // submitted, in the order 3, 2, 0, 1; mode 1 also needs its allowed flag.
        if (((Boolean) zzba.zzc().get(FlagKeys.INIT_TASK_MODE_3_ENABLED)).booleanValue()) {
            CacheConstants.DEFAULT_EXECUTOR.execute(new MobileAdsInitRunnable(this, 3));
        }
        if (((Boolean) zzba.zzc().get(FlagKeys.INIT_TASK_MODE_2_ENABLED)).booleanValue()) {
            CacheConstants.DEFAULT_EXECUTOR.execute(new MobileAdsInitRunnable(this, 2));
        }
        if (((Boolean) zzba.zzc().get(FlagKeys.INIT_TASK_MODE_0_ENABLED)).booleanValue()) {
            CacheConstants.DEFAULT_EXECUTOR.execute(new MobileAdsInitRunnable(this, 0));
        }
        if (((Boolean) zzba.zzc().get(FlagKeys.INIT_TASK_MODE_1_ENABLED)).booleanValue() && ((Boolean) zzba.zzc().get(FlagKeys.INIT_TASK_MODE_1_ALLOWED)).booleanValue()) {
            CacheConstants.DEFAULT_EXECUTOR.execute(new MobileAdsInitRunnable(this, 1));
        }
        if (((Boolean) zzba.zzc().get(FlagKeys.INSTALL_REFERRER_ENABLED)).booleanValue()) {
            InstallReferrerTask installReferrerTask = this.callbackHandler;
            BackgroundExecutor backgroundExecutor = CacheConstants.BACKGROUND_EXECUTOR;
            // Throws NullPointerException before anything is scheduled if no referrer task was
            // supplied.
            Objects.requireNonNull(installReferrerTask);
            backgroundExecutor.execute(new RetryRunnable(21, installReferrerTask));
        }
    }

    @Override
    public final synchronized void zzf(float f) {
        zzt.zzi().zza(f);
    }

    @Override
    public final synchronized void zzg(String str) {
        Context context = this.context;
        FlagKeys.ensureLoaded(context);
        // A null or empty id, or the fetch flag being off, makes this a no-op; TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(str) || !((Boolean) zzba.zzc().get(FlagKeys.APP_SETTINGS_FETCH_ENABLED)).booleanValue()) {
            return;
        }
        zzf ads = zzt.zzl();
        Context context2 = this.context;
        VersionInfoParcel versionInfoParcel = this.versionInfo;
        ExperimentFlags experimentFlags = this.appSettings;
        AdDescriptor adDescriptor = this.rewardManager;
        // Unlike zzj, this call passes no completion runnable, referrer host or start time.
        ads.zza(context2, versionInfoParcel, str, null, experimentFlags, null, null, adDescriptor.isEnabled());
    }

    @Override
    public final synchronized void zzh(boolean z) {
        zzt.zzi().zzc(z);
    }

    @Override
    public final void zzi(WrappedHandle wrappedHandle, String str) {
        // Both a null handle and a handle that unwraps to no context end with an error log and no
        // debug menu.
        if (wrappedHandle == null) {
            int i = zze.zza;
            zzo.zzf("Wrapped context is null. Failed to open debug menu.");
            return;
        }
        Context context = (Context) ObjectWrapper.unwrap(wrappedHandle);
        if (context == null) {
            int i2 = zze.zza;
            zzo.zzf("Context is null. Failed to open debug menu.");
            return;
        }
        zzat zzatVar = new zzat(context);
        zzatVar.zzc(str);
        zzatVar.zzd(this.versionInfo.afmaVersion);
        zzatVar.zzb();
    }

    @Override
    public final void zzj(String str, WrappedHandle wrappedHandle) {
        String str2;
        Context context = this.context;
        FlagKeys.ensureLoaded(context);
        // When this flag is on, the app id read from the context takes priority over the argument;
        // a RuntimeException or RemoteException is reported under a fixed tag and treated as no
        // id.
        if (((Boolean) zzba.zzc().get(FlagKeys.READ_APP_ID_ENABLED)).booleanValue()) {
            try {
                zzt.zzc();
                str2 = zzs.zzr(context);
            } catch (RuntimeException | RemoteException e) {
                zzt.zzh().reportException("NonagonMobileAdsSettingManager_AppId", e);
                str2 = "";
            }
        } else {
            str2 = "";
        }
        // Example: with the flag off and str "abc", str2 becomes "abc"; with the flag on and a
        // context id "xyz", str is ignored; if both are empty, the method returns below without
        // fetching.
        if (true == TextUtils.isEmpty(str2)) {
            str2 = str;
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        // The non-short-circuit OR evaluates both flags, and the fetch runs when either is on. A
        // completion runnable is built only when the callback flag is on and is null otherwise.
        boolean booleanValue = ((Boolean) zzba.zzc().get(FlagKeys.APP_SETTINGS_FETCH_ENABLED)).booleanValue() | ((Boolean) zzba.zzc().get(FlagKeys.APP_SETTINGS_CALLBACK_ENABLED)).booleanValue();
        Runnable runnable = ((Boolean) zzba.zzc().get(FlagKeys.APP_SETTINGS_CALLBACK_ENABLED)).booleanValue() ? new DispatchRunnable(this, 22, (Runnable) ObjectWrapper.unwrap(wrappedHandle)) : null;
        if (booleanValue) {
            zzf ads = zzt.zzl();
            Context context2 = this.context;
            VersionInfoParcel versionInfoParcel = this.versionInfo;
            ExperimentFlags experimentFlags = this.appSettings;
            ReferrerHost referrerHost = this.initializer;
            Long startTime = this.startTimeMillis;
            boolean enabled = this.rewardManager.isEnabled();
            ads.zza(context2, versionInfoParcel, str2, runnable, experimentFlags, referrerHost, startTime, enabled);
        }
    }

    @Override
    public final synchronized float zzk() {
        return zzt.zzi().zzb();
    }

    @Override
    public final synchronized boolean zzl() {
        return zzt.zzi().zzd();
    }

    @Override
    public final String zzm() {
        return this.versionInfo.afmaVersion;
    }

    @Override
    public final void zzn(String str) {
        this.scheduler.update(str);
    }

    @Override
    public final void zzo(AdsEventListener adsEventListener) {
        this.eventBus.register(adsEventListener);
    }

    @Override
    public final void zzp(final StatusListener statusListener) {
        // The DispatchTask wrapping the listener is added to initFuture, so it runs on the
        // manager's executor once that future completes.
        AdapterInitManager adapterInitManager = this.adRequestManager;
        adapterInitManager.getClass();
        DispatchTask listenerCallable = new DispatchTask(adapterInitManager, 29, statusListener);
        Executor executor = adapterInitManager.executor;
        adapterInitManager.initFuture.future.addListener(listenerCallable, executor);
    }

    @Override
    public final List zzq() {
        return this.adRequestManager.getAdapterStatuses();
    }

    @Override
    public final void zzr(zzfr zzfrVar) {
        WrapperManager wrapperManager = this.wrapperManager;
        Context context = this.context;
        // The timestamp is recorded under key -1 with System.currentTimeMillis() on every call,
        // whatever the wrapper-check flag says.
        wrapperManager.getClass();
        ((TimestampStore) ((LazyProvider2) AdResultCallback.getInstance(context).storeProvider).get()).record(-1, System.currentTimeMillis());
        if (((Boolean) zzba.zzc().get(FlagKeys.WRAPPER_CHECK_ENABLED)).booleanValue()) {
            if (wrapperManager.isEnabled(context)) {
                if (WrapperManager.isSupported(context)) {
                    synchronized (wrapperManager.lock) {
                    }
                }
            }
        }
    }

    @Override
    public final void zzs() {
        // Cleared by a plain field write; no method in this class sets it back to true.
        this.adRequestManager.enabled = false;
    }

    @Override
    public final void zzt(zzdk zzdkVar) {
        // The update is tagged TriggerSource.API because it arrives through this entry point.
        this.rewardManager.apply(zzdkVar, TriggerSource.API);
    }

    @Override
    public final void zzu(boolean z) throws RemoteException {
        try {
            // Keeps the IOException handler reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // An IOException raised here would be rethrown as a RemoteException carrying only its
            // message, so the original stack trace is not passed on.
            ActivityRef2.getInstance(this.context).setEnabled(z);
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    public final void zzv(String str) {
        // When the flag is off, the tag is dropped without notice; otherwise it overwrites any
        // earlier value.
        if (((Boolean) zzba.zzc().get(FlagKeys.EXTERNAL_TAG_ENABLED)).booleanValue()) {
            zzt.zzh().externalTag = str;
        }
    }

    @Override
    public final synchronized void zzw() {
        // Teardown runs only when its flag is on. Under the registry lock it releases the active
        // factory's current request, clears the holder, then drops the factory; the null checks
        // make a repeated call a no-op.
        if (((Boolean) zzba.zzc().get(FlagKeys.TEARDOWN_ENABLED)).booleanValue()) {
            RequestRegistry registry = zzt.zzr();
            synchronized (registry.lock) {
                AdRequestFactory adRequestFactory = registry.activeFactory;
                if (adRequestFactory != null) {
                    RequestHolder requestHolder = adRequestFactory.factory;
                    ReleasableRequest releasableRequest = (ReleasableRequest) requestHolder.current;
                    if (releasableRequest != null) {
                        releasableRequest.release();
                        requestHolder.current = null;
                    }
                    registry.activeFactory = null;
                }
            }
            if (((Boolean) zzba.zzc().get(FlagKeys.CLIENT_HOOKS_ENABLED)).booleanValue()) {
                zzay.zzd();
            }
        }
    }
}
