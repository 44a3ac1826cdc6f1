/*
 * Bundles several unrelated controllers in one class, chosen by the mode each constructor sets,
 * with the generic fields owner, primary, secondary and extra read differently in each mode. Mode
 * 0 (context) schedules app-manifest syncs: primary is an AtomicBoolean guard, secondary is the
 * ForegroundTimeTask that scheduleNextSync cancels and re-posts, and extra is a lazily built
 * StartList whose state drives retry delays. Mode 1 (EEWActivity) controls the flashlight once
 * initTorch has stored a CameraManager and a flash camera id. Mode 4 wraps a ClockHolder and at
 * most one renderer clock kept in extra; mode 2 formats sun times and mode 3 collects an ad signal
 * in zza.
 */
package BriveVo;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzjn;
import com.drameto.TaiwanWeatherInformation.content.AppManifestWorker;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlashTorchController implements AsyncSignalTask, ClockImpl {
    /**
     * Process-wide mode-0 instance created by getInstance; it is volatile so the double-checked
     * lock there publishes a fully constructed object.
     */
    public static volatile FlashTorchController instance;

    public static final int DEFAULT_MODE = 0;

    public final int mode;

    public final Object owner;

    public Object primary;

    public Object secondary;

    public Object extra;

    public boolean active;

    public boolean initialized;

    /**
     * Mode 0: owner is the context that the manifest methods cast back. The guard flag starts
     * false, so the first requestManifestSync may dispatch, and the ForegroundTimeTask built here
     * is the one scheduleNextSync cancels and reschedules.
     */
    public FlashTorchController(Context context) {
        this.mode = 0;
        this.primary = new AtomicBoolean(false);
        this.secondary = new ForegroundTimeTask(this);
        this.owner = context;
    }

    /**
     * Mode 1: both flags start false, so turnOffTorch does nothing until initTorch has found a
     * flash camera.
     */
    public FlashTorchController(EEWActivity activity) {
        this.mode = 1;
        this.active = false;
        this.initialized = false;
        this.owner = activity;
        this.extra = new Handler(Looper.getMainLooper());
    }

    /**
     * Mode 4: owner is a ClockHolder seeded with the default state; active is true, so zzg reads
     * the holder and zzh reports false.
     */
    public FlashTorchController(ClockListener listener) {
        this.mode = 4;
        this.primary = listener;
        ClockHolder clockHolder = new ClockHolder();
        clockHolder.value = ClockState.DEFAULT_STATE;
        this.owner = clockHolder;
        this.active = true;
    }

    /**
     * Takes the mode from its caller and stores the arguments as they are; toString (mode 2) and
     * zza (mode 3) show how each slot is read.
     */
    public FlashTorchController(Object baseObj, Object dynamicObj, Object priorPatternObj, Cloneable repetitionsCloneable, boolean alwaysAbove, boolean alwaysBelow, int mode) {
        this.mode = mode;
        this.owner = baseObj;
        this.primary = dynamicObj;
        this.secondary = priorPatternObj;
        this.extra = repetitionsCloneable;
        this.active = alwaysAbove;
        this.initialized = alwaysBelow;
    }

    /**
     * Walks every camera id and returns the first camera with a flash whose LENS_FACING is 1
     * (LENS_FACING_BACK). Without such a camera it falls back to the first flash-equipped camera
     * of any facing, and it returns null when no camera has a flash or the manager is null. For
     * ids ["0": front with flash, "1": back with flash] it returns "1"; for ["0": front with
     * flash] alone it returns "0".
     */
    public static String findFlashCameraId(CameraManager cameraManager) {
        String flashableBackCameraId = null;
        if (cameraManager == null) {
            return null;
        }
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                try {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Boolean hasFlash = (Boolean) characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (Boolean.TRUE.equals(hasFlash)) {
                        Integer lensFacing = (Integer) characteristics.get(CameraCharacteristics.LENS_FACING);
                        if (lensFacing != null && lensFacing.intValue() == 1) {
                            return cameraId;
                        }
                        if (flashableBackCameraId == null) {
                            flashableBackCameraId = cameraId;
                        }
                    } else {
                        continue;
                    }
                } catch (Exception | Error e2) {
                    AppUtil.reportSafely("llIIlIlI：查相機 " + cameraId + " 有沒有閃光燈時發生異常，跳過這一顆", e2);
                }
            }
            return flashableBackCameraId;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("llIIlIlI：取相機清單時發生異常", e);
            return null;
        }
    }

    /**
     * Double-checked lazy singleton; it keeps the application context, not the caller's.
     */
    public static FlashTorchController getInstance(Context context) {
        if (instance == null) {
            synchronized (FlashTorchController.class) {
                if (instance == null) {
                    instance = new FlashTorchController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean hasFlashUnit(Context context) {
        try {
            // "camera" is the CAMERA_SERVICE name; any exception during the lookup counts as no
            // flash.
            return findFlashCameraId((CameraManager) context.getApplicationContext().getSystemService("camera")) != null;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("llIIlIlI：hasFlashUnit 失敗", e);
            return false;
        }
    }

    /**
     * Returns the string elements of a JSON array in order, skipping numbers, objects and other
     * non-strings. Null input, a non-array, or malformed JSON (whose RuntimeException is
     * swallowed) gives an empty list. Example: ["a", 3, "b"] yields [a, b].
     */
    public static ArrayList parseStartUrls(String rawJson) {
        ArrayList urls = new ArrayList();
        try {
            JsonElement list = null;
            if (rawJson != null) {
                list = JsonParser.parseString(rawJson);
            }
            if (list != null && (list instanceof JsonArray)) {
                Iterator it = list.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    JsonElement el = (JsonElement) it.next();
                    el.getClass();
                    if ((el instanceof JsonPrimitive) && ((JsonPrimitive) el).isString()) {
                        urls.add(el.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
        }
        return urls;
    }

    /**
     * Puts the manifest's URLs first, in their order, then appends one "<host>app-manifest" entry
     * per built-in host. A manifest URL equal to a built-in entry is dropped from the front, so it
     * appears only at the end, but duplicates among the manifest URLs themselves are kept.
     * Example: manifest [X, H+app-manifest] with built-in host H gives [X, H+app-manifest].
     */
    public static ArrayList mergeManifestStarts(List manifestUrls) {
        ArrayList builtins = new ArrayList();
        Iterator it = ApiClient.BUILT_IN_HOSTS.iterator();
        while (it.hasNext()) {
            String manifestAddress = (String) it.next();
            builtins.add(manifestAddress + "app-manifest");
        }
        ArrayList merged = new ArrayList();
        Iterator it2 = manifestUrls.iterator();
        while (it2.hasNext()) {
            String url = (String) it2.next();
            if (!builtins.contains(url)) {
                merged.add(url);
            }
        }
        merged.addAll(builtins);
        return merged;
    }

    public long getCheckIntervalMillis() {
        // A missing key comes back as -1 and is treated like an out-of-range value.
        int storedSec = getPrefs().getInt("checkIntervalSec", -1);
        Integer sec = storedSec < 0 ? null : Integer.valueOf(storedSec);
        // Reading the field initialises the manifest parser (SyncManifest).
        Pattern pattern = SyncManifest.SHA256_PATTERN;
        // Intervals outside 900 to 86400 seconds fall back to 3600. For example, a stored 600
        // gives 3,600,000 ms, while 1800 gives 1,800,000 ms.
        if (sec == null || sec.intValue() < 900 || sec.intValue() > 86400) {
            sec = 3600;
        }
        return sec.longValue() * 1000;
    }

    /**
     * Synchronized lazy build of the StartList, cached in extra so every later caller shares one
     * instance and its round state. The settings come from the app_manifest_starts store: retrySec
     * (default 3600) sets the window, roundGapSec (default 10) the grace, and maxRounds (default
     * 3) the failed-round limit.
     */
    public synchronized StartList getStartList() {
        StartList list = (StartList) this.extra;
        if (list == null) {
            SettingsStore startStore = SettingsStore.getInstance((Context) this.owner, "app_manifest_starts");
            list = new StartList(mergeManifestStarts(parseStartUrls(startStore.getString("startUrls", null))), "startList", new TaggedHelper((Context) this.owner, "app_manifest_starts"));
            list.setWindowSeconds(startStore.getLong("retrySec", 3600L));
            list.setGraceSeconds(startStore.getLong("roundGapSec", 10L));
            list.setMaxFailedRounds(startStore.getInt("maxRounds", 3));
            this.extra = list;
        }
        return list;
    }

    /**
     * Maps the StartList state at now to a delay. State 2 returns -1, and any state other than 1,
     * 2 or 3 returns 0, which lets a sync run now. State 1 waits until windowEndAt when now lies
     * inside the window. State 3 waits until nextRoundAt when that is at most graceSeconds plus 5
     * s away.
     */
    public long getRetryDelayMillis(long now) {
        StartList list = getStartList();
        int state = StartListStates.ordinalOf(list.stateAt(now));
        if (state != 1) {
            if (state == 2) {
                return -1;
            }
            if (state != 3) {
                return 0;
            }
            long target = 0;
            synchronized (list) {
                list.refresh();
                long nextRoundAt = list.nextRoundAt;
                // With graceSeconds 10, a nextRoundAt 12,000 ms ahead falls within the 15,000 ms
                // limit and gives 12000. One 20,000 ms ahead leaves target at 0, and the result is
                // clamped to 1.
                if (nextRoundAt > now && nextRoundAt - now <= (list.graceSeconds * 1000L) + 5000) {
                    target = nextRoundAt;
                }
            }
            // Clamping to at least 1 keeps this state from ever returning 0, which callers read as
            // free to sync.
            return Math.max(1L, target - now);
        }
        long target2 = 0;
        synchronized (list) {
            list.refresh();
            long windowEndAt = list.windowEndAt;
            // Outside the window target2 stays 0, so the clamp below returns 1 rather than a
            // negative delay.
            if (windowEndAt > now && list.windowStartAt <= now) {
                target2 = windowEndAt;
            }
        }
        return Math.max(1L, target2 - now);
    }

    /**
     * Returns early while the last success is younger than the check interval. A lastSuccessAt in
     * the future fails the now - lastSuccessAt >= 0 test and does not block.
     */
    public void requestManifestSync(String reason) {
        long now = System.currentTimeMillis();
        long intervalMillis = getCheckIntervalMillis();
        long lastSuccessAt = getPrefs().getLong("lastSuccessAt", 0L);
        Pattern pattern = SyncManifest.SHA256_PATTERN;
        if (lastSuccessAt > 0 && now - lastSuccessAt >= 0 && now - lastSuccessAt < intervalMillis) {
            return;
        }
        // Any nonzero delay, -1 included, records the attempt on the start list instead of
        // syncing. Otherwise a sync is dispatched only while EEWActivity is not alive and the
        // compareAndSet on the guard flag wins, so concurrent callers start at most one task until
        // the flag is cleared.
        if (getRetryDelayMillis(now) != 0) {
            getStartList().markAndCheckRound(now);
        } else if (!EEWActivity.isAlive && ((AtomicBoolean) this.primary).compareAndSet(false, true)) {
            // The sync fetches over the network, so it runs on the background dispatcher.
            Dispatcher2.dispatchPrimary(new ForegroundTimeTask(this, reason));
        }
    }

    public SettingsStore getPrefs() {
        return SettingsStore.getInstance((Context) this.owner, "app_manifest");
    }

    /**
     * Acts only after initTorch has succeeded with a flash camera (initialized and active both
     * true); exceptions from setTorchMode are reported, not thrown.
     */
    public void turnOffTorch() {
        if (this.initialized && this.active) {
            try {
                CameraManager cameraManager = (CameraManager) this.primary;
                if (cameraManager != null) {
                    String str = (String) this.secondary;
                    if (str != null) {
                        cameraManager.setTorchMode(str, false);
                    }
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("llIIlIlI：關閉閃光燈時發生異常", e);
            }
        }
    }

    /**
     * Assembles the worker's steps around the shared StartList and the app_manifest_starts store.
     * The section handlers are keyed by path, kept in insertion order by the LinkedHashMap, given
     * indexes 0 to 3, and then wrapped read-only.
     */
    public ManifestWorkerConfig buildWorkerConfig() {
        Context context = (Context) this.owner;
        ApiClient apiClient = ApiClient.getInstance(context);
        ConfigFetchStep configStep = new ConfigFetchStep(3, apiClient);
        StartList startList = getStartList();
        SettingsStore prefs = SettingsStore.getInstance(context, "app_manifest_starts");
        StartFetchStep startStep = new StartFetchStep(3, this, startList, prefs);
        ManifestSettingsStep adConfig = new ManifestSettingsStep(3, this);
        new EewPreferenceManager(8);
        Map handlers = new LinkedHashMap();
        handlers.put("app-config", new ManifestSectionHandler(this, 0));
        handlers.put("eew-guide", new ManifestSectionHandler(this, 1));
        handlers.put("android/menu", new ManifestSectionHandler(this, 2));
        handlers.put("store/catalog", new ManifestSectionHandler(this, 3));
        Map sectionHandlers = Collections.unmodifiableMap(handlers);
        new IndexedAction(14);
        Map emptyMap = Collections.EMPTY_MAP;
        Map otherEmptyMap = Collections.EMPTY_MAP;
        ManifestWorkerConfig config = new ManifestWorkerConfig();
        config.configStep = configStep;
        config.startStep = startStep;
        config.adConfig = adConfig;
        config.sectionHandlers = sectionHandlers;
        return config;
    }

    /**
     * Attaches the event's clock as the single renderer clock. A null source or the clock already
     * attached is ignored, and a second, different clock raises zzjn wrapping an
     * IllegalStateException. A newly attached clock receives the holder's current state so it
     * starts in step.
     */
    public void onResume(ClockEvent event) {
        try {
            ClockImpl source = event.getSource();
            if (source == null || source == ((ClockImpl) this.extra)) {
                return;
            }
            if (this.extra != null) {
                throw new zzjn(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
            }
            this.extra = source;
            this.secondary = event;
            ClockState oldState = (ClockState) ((ClockHolder) this.owner).value;
            source.setClockState(oldState);
        } catch (Throwable out) {
            throw rethrow(out);
        }
    }

    /**
     * On the first call only, enqueues a unique daily AppManifestWorker run that needs a connected
     * network; KEEP leaves an already enqueued schedule in place. Every call then requests a sync
     * and re-posts the timer.
     */
    public void onBackground() {
        this.active = true;
        if (!this.initialized) {
            // Set before enqueueing, so a failed enqueue, whose error is ignored, is not retried
            // on later calls.
            this.initialized = true;
            Context context = (Context) this.owner;
            try {
                Class<AppManifestWorker> workerClass = AppManifestWorker.class;
                TimeUnit unit = TimeUnit.DAYS;
                PeriodicWorkRequest.Builder periodicRequestBuilder = new PeriodicWorkRequest.Builder(workerClass, 1L, unit);
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                periodicRequestBuilder.setConstraints(constraints);
                PeriodicWorkRequest request = periodicRequestBuilder.build();
                WorkManager.getInstance(context).enqueueUniquePeriodicWork("kny_app_manifest_daily", ExistingPeriodicWorkPolicy.KEEP, request);
            } catch (Exception | Error e) {
            }
        }
        requestManifestSync("回到前景");
        scheduleNextSync();
    }

    /**
     * With a renderer clock attached, the state is applied there and the clock's resulting state
     * is read back, so the holder stores what the clock accepted. Without a clock the holder takes
     * the state as given.
     */
    @Override
    public void setClockState(ClockState state) {
        ClockImpl clock = (ClockImpl) this.extra;
        if (clock != null) {
            clock.setClockState(state);
            state = ((ClockImpl) this.extra).zzj();
        }
        ((ClockHolder) this.owner).setClockState(state);
    }

    public void logSchedule() {
        try {
            Objects.toString((LinkedHashMap) buildWorkerConfig().snapshot(System.currentTimeMillis()).entries);
        } catch (Exception | Error e) {
        }
    }

    /**
     * Stores the CameraManager in primary and the chosen camera id in secondary; active is true
     * only when a flash camera was found. On any failure both flags are cleared, so turnOffTorch
     * stays inert.
     */
    public void initTorch() {
        try {
            CameraManager cameraManager = (CameraManager) ((Context) this.owner).getSystemService("camera");
            this.primary = cameraManager;
            if (cameraManager != null) {
                this.secondary = findFlashCameraId(cameraManager);
                this.active = this.secondary != null;
            } else {
                this.active = false;
            }
            new TorchStateCallback(14, this);
            this.initialized = true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("llIIlIlI：初始化閃光燈控制器時發生異常", e);
            this.initialized = false;
            this.active = false;
        }
    }

    /**
     * Cancels the pending timer task, then re-posts it after the retry delay if that is positive.
     * Otherwise it waits for the time left in the check interval since the last success, or a full
     * interval when there is no success, the success lies in the future, or the interval has
     * passed. Example: an interval of 3,600,000 ms and a last success 1,000,000 ms ago give
     * 2,600,000 ms. A -1 delay takes the same path as 0, and the wait never drops below 1000 ms.
     */
    public void scheduleNextSync() {
        Dispatcher2.cancel((ForegroundTimeTask) this.secondary);
        long now = System.currentTimeMillis();
        long delay = getRetryDelayMillis(now);
        if (delay <= 0) {
            long lastSuccessAt = getPrefs().getLong("lastSuccessAt", 0L);
            long interval = getCheckIntervalMillis();
            Pattern pattern = SyncManifest.SHA256_PATTERN;
            if (lastSuccessAt <= 0 || lastSuccessAt > now || lastSuccessAt + interval <= now) {
                delay = interval;
            } else {
                delay = (lastSuccessAt + interval) - now;
            }
        }
        Dispatcher2.scheduleDelayed((ForegroundTimeTask) this.secondary, Math.max(1000L, delay));
    }

    @Override
    public String toString() {
        // Only mode 2 has a custom form: the four slots are read as Dates for rise, set, noon and
        // nadir, and the two flags as always-up and always-down.
        switch (this.mode) {
            case 2:
                return "SunTimes[rise=" + ((Date) this.owner) + ", set=" + ((Date) this.primary) + ", noon=" + ((Date) this.secondary) + ", nadir=" + ((Date) this.extra) + ", alwaysUp=" + this.active + ", alwaysDown=" + this.initialized + "]";
            default:
                return super.toString();
        }
    }

    /**
     * Mode 3 slots: primary is the adapter class name, secondary the list of config bundles, extra
     * the network extras, active whether several signals are collected, and initialized whether to
     * use the cached registry. Returns a future that resolves to the signal JSON. When the adapter
     * cannot be created and failure reporting is on, it resolves to an error JSON naming the
     * adapter.
     */
    @Override
    public com.google.common.util.concurrent.ListenableFuture zza() {
        // Mode 3's owner is the SignalGenerator that built this task (SignalGenerator.collectSignal).
        SignalGenerator adRequest2 = (SignalGenerator) this.owner;
        String adapterClassName = (String) this.primary;
        List configs = (List) this.secondary;
        Bundle networkExtras = (Bundle) this.extra;
        boolean areMultipleCollectedSdes = this.active;
        boolean useRtbRegistry = this.initialized;
        androidx.concurrent.futures.ResolvableFuture adResult = androidx.concurrent.futures.ResolvableFuture.create();
        AdLoaderService adapterCreator = null;
        // On the registry path the adapter is created and cached, then read back from the cache,
        // so a failed creation still yields an adapter cached earlier under the same class name.
        if (useRtbRegistry && !((Boolean) zzba.zzc().get(RtbSignalFlags.BYPASS_RTB_REGISTRY)).booleanValue()) {
            KeyedRegistry keyedRegistry = adRequest2.signalCache;
            keyedRegistry.getClass();
            try {
                adapterCreator = keyedRegistry.host.createAdapter(adapterClassName);
                keyedRegistry.entries.put(adapterClassName, adapterCreator);
            } catch (RemoteException e) {
                zze.zzb("Couldn't create RTB adapter : ", e);
            }
            adapterCreator = keyedRegistry.entries.containsKey(adapterClassName) ? (AdLoaderService) keyedRegistry.entries.get(adapterClassName) : null;
        } else {
            try {
                // Off the registry path the adapter comes straight from the registry's adapter source, uncached.
                adapterCreator = adRequest2.signalCache.host.createAdapter(adapterClassName);
            } catch (RemoteException e2) {
                zze.zzb("Couldn't create RTB adapter : ", e2);
            }
        }
        if (adapterCreator == null) {
            if (((Boolean) zzba.zzc().get(RtbSignalFlags.REPORT_ADAPTER_FAILURE)).booleanValue()) {
                int flags = RtbSignalCollector.FLAGS;
                synchronized (RtbSignalCollector.class) {
                    // The error JSON is built under the RtbSignalCollector class lock;
                    // signal_error_code 1 is added only when its flag is on.
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("name", adapterClassName);
                        jSONObject.put("signal_error", "Adapter failed to instantiate");
                        if (((Boolean) zzba.zzc().get(RtbSignalFlags.INCLUDE_SIGNAL_ERROR_CODE)).booleanValue()) {
                            jSONObject.put("signal_error_code", 1);
                        }
                        adResult.set(jSONObject);
                    } catch (JSONException e3) {
                    }
                }
            } else {
                throw null;
            }
        } else {
            zzt.zzk().getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            RtbSignalCollector adSignalCollector = new RtbSignalCollector(adapterClassName, adapterCreator, adResult, elapsedRealtime);
            if (((Boolean) zzba.zzc().get(RtbSignalFlags.ENABLE_SIGNAL_TIMEOUT)).booleanValue()) {
                // The timeout task runs on the generator's executor after the delay held in the
                // SIGNAL_TIMEOUT_MS flag.
                adRequest2.executor.schedule(new SignalTimeout(15, adSignalCollector), ((Long) zzba.zzc().get(RtbSignalFlags.SIGNAL_TIMEOUT_MS)).longValue(), TimeUnit.MILLISECONDS);
            }
            // The multi-signal path either hands the work to the executor or calls
            // loadAdWithExtras directly; the direct call uses only the first config bundle and
            // needs a non-empty list.
            if (areMultipleCollectedSdes) {
                if (((Boolean) zzba.zzc().get(RtbSignalFlags.COLLECT_ON_EXECUTOR)).booleanValue()) {
                    ((ExecutorRef) adRequest2.config).execute(new RtbSignalTask(adRequest2, adapterCreator, networkExtras, configs, adSignalCollector, adResult));
                } else {
                    Context context = adRequest2.context;
                    adapterCreator.loadAdWithExtras(com.google.android.gms.dynamic.ObjectWrapper.wrap(context), adRequest2.adUnitId, networkExtras, (Bundle) configs.get(0), adRequest2.adRequestInfo.adSize, adSignalCollector);
                }
            } else {
                // Otherwise the collector is completed at once with its current JSON. The
                // completed flag, checked under the collector's lock, keeps the result from being
                // set a second time.
                synchronized (adSignalCollector) {
                    if (!adSignalCollector.completed) {
                        try {
                            if (((Boolean) zzba.zzc().get(RtbSignalFlags.INCLUDE_SIGNAL_ERROR_CODE)).booleanValue()) {
                                adSignalCollector.signalJson.put("signal_error_code", 0);
                            }
                        } catch (JSONException e4) {
                        }
                        adSignalCollector.result.set(adSignalCollector.signalJson);
                        adSignalCollector.completed = true;
                    }
                }
            }
        }
        return adResult;
    }

    @Override
    public long zzg() {
        // In holder mode (active) the position comes from the holder. Otherwise a renderer clock
        // must be attached, and getClass throws NullPointerException when extra is null.
        if (this.active) {
            return ((ClockHolder) this.owner).zzg();
        }
        ClockImpl clock = (ClockImpl) this.extra;
        clock.getClass();
        return clock.zzg();
    }

    @Override
    public boolean zzh() {
        ClockImpl clock;
        // While active this always reports false; otherwise it defers to the attached clock, which
        // must be present.
        if (this.active) {
            return false;
        }
        clock = (ClockImpl) this.extra;
        clock.getClass();
        return clock.zzh();
    }

    @Override
    public ClockState zzj() {
        // Prefers the attached clock's state and falls back to the holder's.
        ClockImpl clock = (ClockImpl) this.extra;
        if (clock != null) {
            return clock.zzj();
        }
        return (ClockState) ((ClockHolder) this.owner).value;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable out) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass through
        // without a throws clause; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) out;
    }
}
