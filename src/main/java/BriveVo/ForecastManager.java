/*
 * Loads current, hourly and weekly town forecasts, keeps a timestamped response cache and one
 * result holder per town and kind, and refreshes the shown town from location. A load call first
 * gets or creates the town's BooleanHolder, which also starts a deduplicated read of stored data.
 * Unless a load for the same key is running or the last fetch is within its TTL, it then calls the
 * API on the io scheduler and hands the result to a callback on the main thread. Callers waiting
 * on current conditions are queued per town and answered once by notifyCallbacks. The ten Object
 * fields hold different kinds of values depending on the constructor, and each method casts them
 * to what it expects, so a method works only on an instance whose slots hold those types.
 */
package BriveVo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.location.LocationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.Forecast;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 天氣預報資料的載入、快取與定位刷新。
 *
 * <p>欄位是共用的無型別槽位，各建構子與方法依自己的用途轉型使用。
 */
public final class ForecastManager {
    /**
     * Set once by getInstance; volatile, so a thread that sees it non-null also sees the fully
     * constructed manager.
     */
    public static volatile ForecastManager instance;
    public Object store;
    public Object repository;
    public Object nowHolders;
    public Object hourlyHolders;
    public Object weeklyHolders;
    public Object loadingFlags;
    public Object pendingCallbacks;
    public Object lastFetchTimes;
    public Object responseCache;
    public Object fetchingKeys;

    /**
     * Singleton constructor: every map is a ConcurrentHashMap, so concurrent reads and writes need
     * no extra locking.
     */
    public ForecastManager(Context context) {
        nowHolders = new ConcurrentHashMap<>();
        hourlyHolders = new ConcurrentHashMap<>();
        weeklyHolders = new ConcurrentHashMap<>();
        loadingFlags = new ConcurrentHashMap<>();
        pendingCallbacks = new ConcurrentHashMap<>();
        lastFetchTimes = new ConcurrentHashMap<>();
        responseCache = new ConcurrentHashMap<>();
        fetchingKeys = new ConcurrentHashMap<>();
        // Only the application context is passed on, so the long-lived singleton keeps no
        // reference to the caller's Activity or View context.
        Context applicationContext = context.getApplicationContext();
        repository = ApiClient.getInstance(applicationContext);
        store = WeatherDataCache.getInstance(applicationContext);
    }

    /**
     * Fills the same slots with factories built from the parent's cached and instance providers
     * and from module providers indexed 0 to 5. No maps exist afterwards, so the cache and load
     * methods would fail their casts on such an instance.
     */
    public ForecastManager(ParentComponent parent, ComponentModule module) {
        store = parent;
        this.repository = module;
        ModuleProvider provider0 = new ModuleProvider(module, 0);
        nowHolders = new IndexedDependencyFactory(21, provider0);
        CachedProvider primary = parent.primaryProvider;
        InstanceProvider instanceProvider = parent.instanceProvider;
        this.hourlyHolders = new TwoDependencyFactory(primary, instanceProvider, 10);
        ModuleProvider provider1 = new ModuleProvider(module, 1);
        ModuleProvider provider2 = new ModuleProvider(module, 2);
        ModuleProvider provider3 = new ModuleProvider(module, 3);
        weeklyHolders = new FiveDependencyFactory((ValueSource) instanceProvider, (ValueSource) primary,
                (ValueSource) provider1, (ValueSource) provider2, (ValueSource) provider3, 15);
        loadingFlags = new OneDependencyFactory(instanceProvider, 11);
        CachedProvider secondary = parent.secondaryProvider;
        pendingCallbacks = new ThreeDependencyFactory(provider0, secondary, primary, 25);
        ModuleProvider provider5 = new ModuleProvider(module, 5);
        lastFetchTimes = new FiveDependencyFactory(secondary, provider3, provider0, primary, provider5, 16);
        CachedProvider tertiary = parent.tertiaryProvider;
        responseCache = CachedProvider.of(new OneDependencyFactory(tertiary, 15));
        ModuleProvider provider4 = new ModuleProvider(module, 4);
        CachedProvider gmsSignalsStep = CachedProvider.of(GmsSignalsStepFactory.INSTANCE);
        CachedProvider buildUrlStep = CachedProvider.of(BuildUrlStepFactory.INSTANCE);
        CachedProvider httpStep = CachedProvider.of(HttpStepFactory.INSTANCE);
        CachedProvider preProcessStep = CachedProvider.of(PreProcessStepFactory.INSTANCE);
        int mapSizeHint = ProviderMapFactory.sizeHint;
        // Capacity for four entries at the default load factor.
        LinkedHashMap map = new LinkedHashMap<>(4 + 4 / 3);
        // LinkedHashMap keeps insertion order, so the step map lists GMS_SIGNALS, BUILD_URL, HTTP,
        // PRE_PROCESS in that order.
        map.put(ProcessingStep.GMS_SIGNALS, gmsSignalsStep);
        map.put(ProcessingStep.BUILD_URL, buildUrlStep);
        map.put(ProcessingStep.HTTP, httpStep);
        map.put(ProcessingStep.PRE_PROCESS, preProcessStep);
        ProviderMapFactory stepMap = new ProviderMapFactory(map);
        InstanceProvider instanceProvider2 = parent.instanceProvider;
        CachedProvider processor = CachedProvider.of(new ThreeDependencyFactory(provider4, instanceProvider2, stepMap, 9));
        int setSizeHint = ProviderSetFactory.sizeHint;
        List list = Collections.EMPTY_LIST;
        List list1 = new ArrayList<>(1);
        list1.add(processor);
        ProviderSetFactory setFactory = new ProviderSetFactory(list, list1);
        SetConsumerFactory setConsumer = new SetConsumerFactory(setFactory, 24);
        CachedProvider primary2 = parent.primaryProvider;
        fetchingKeys = CachedProvider.of(new PairFactory(primary2, setConsumer));
    }

    /**
     * Checks run in order and the first match wins, so text with both a timeout word and a
     * permission word gets the timeout message. Null or empty input gives the generic fallback,
     * and unmatched text is appended after the failure prefix.
     */
    public static String locationErrorMessage(String errorMsg) {
        if (errorMsg == null || errorMsg.isEmpty()) {
            return "\uD83D\uDCCD 自動定位失敗，已顯示最近位置的天氣";
        }
        if (errorMsg.contains("無法取得行政區域資訊") || errorMsg.contains("座標查不到鄉鎮")) {
            return "\uD83D\uDCCD 目前位置不在台灣範圍內";
        }
        if (errorMsg.contains("超時") || errorMsg.contains("timeout")) {
            return "\uD83D\uDCCD 定位逾時，請確認 GPS 訊號";
        }
        if (errorMsg.contains("權限") || errorMsg.contains("permission")) {
            return "\uD83D\uDCCD 缺少位置權限";
        }
        if (errorMsg.contains("無法取得位置資訊")) {
            return "\uD83D\uDCCD GPS 訊號不佳，請稍後再試";
        }
        return "\uD83D\uDCCD 自動定位失敗：" + errorMsg;
    }

    /** 資料驗證不過時記錄錯誤並回傳 true，當作這次抓取失敗。 */
    public static boolean isInvalidData(String key, Serializable data) {
        // Null data counts as valid. Otherwise removeInvalidItems runs before the check, so only
        // what checkSafely still reports afterwards fails the fetch; the report includes the key.
        if (data != null) {
            ForecastDataChecker.removeInvalidItems(data);
            String problem = ForecastDataChecker.checkSafely(data);
            if (problem != null) {
                AppUtil.reportSafely("\u5929\u6c23\u8cc7\u6599\u4e0d\u5408\u683c\uff0c\u7576\u6210\u9019\u6b21\u6293\u5931\u6557 "
                        .concat(key), new IllegalStateException(problem));
                return true;
            }
        }
        return false;
    }

    /** 依 infix（1=now, 2=hourly, 3=weekly）產生 cacheKey。 */
    public static String cacheKey(int infix, String townId) {
        String label;
        switch (infix) {
            case 1: label = "NOW"; break;
            case 2: label = "HOURLY"; break;
            case 3: label = "WEEKLY"; break;
            // throw null raises a NullPointerException, so any infix outside 1 to 3 fails at once.
            default: throw null;
        }
        // Example: cacheKey(3, "123") gives "WEEKLY:123".
        return new StringBuilder(label).append(":").append(townId).toString();
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance is set, and the
     * locked test stops two racing first callers from both constructing one. Only the first
     * caller's context is used; later arguments are ignored.
     */
    public static ForecastManager getInstance(Context anyContext) {
        if (instance == null) {
            synchronized (ForecastManager.class) { if (instance == null)
                { instance = new ForecastManager(anyContext); } }
        }
        return instance;
    }

    /**
     * Reads the slots as event fields: repository is the transport name, store the code,
     * nowHolders the payload, hourlyHolders and weeklyHolders the event and uptime millis,
     * loadingFlags the metadata map, and the last three the product id, pseudonymous id and
     * experiment id bytes. Only the first five are required.
     */
    public EventInternal build() {
        String missing;
        // Each missing name is appended with a leading space. Example: a null transport name and
        // null metadata give "Missing required properties: transportName autoMetadata". The casts
        // run before the null tests, so a slot that holds another type throws ClassCastException
        // instead.
        if ((String) repository == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EncodedPayload) nowHolders == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) hourlyHolders == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long) weeklyHolders == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((HashMap) loadingFlags == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (missing.isEmpty()) {
            EventInternal.Builder event = EventInternal.builder().setTransportName((String) repository).setCode((Integer) store)
                    .setEncodedPayload((EncodedPayload) nowHolders).setEventMillis((Long) hourlyHolders).setUptimeMillis((Long) weeklyHolders)
                    .setProductId((Integer) pendingCallbacks).setPseudonymousId((String) lastFetchTimes)
                    .setExperimentIdsClear((byte[]) responseCache).setExperimentIdsEncrypted((byte[]) fetchingKeys);
            // The metadata map is copied entry by entry (the builder keeps its own map).
            for (Object entry : ((HashMap) loadingFlags).entrySet()) {
                event.addMetadata((String) ((java.util.Map.Entry) entry).getKey(), (String) ((java.util.Map.Entry) entry).getValue());
            }
            return event.build();
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Falls back to the response cached under the given key, with its stored timestamp. With no
     * entry it shows an error state that carries the message.
     */
    public void deliverCachedOrError(String townId, BooleanHolder holder, String message) {
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) responseCache).get(townId);
        if (entry != null) {
            holder.setState(ForecastResult.cached(entry.value,
                    entry.timestamp, "無法更新，顯示上次資料"));
        } else {
            holder.setState(ForecastResult.error("載入失敗: " + message));
        }
    }

    /**
     * A key that already has a cached response is not switched to a loading state.
     */
    public void deliverLoading(String cacheKey, BooleanHolder holder) {
        if (!((ConcurrentHashMap) responseCache).containsKey(cacheKey)) {
            holder.setState(ForecastResult.loading("載入中"));
        }
    }

    /**
     * Clears the target town, closes the drawer and scrolls the pager to the first page. It then
     * either asks for location through the reload controller when location services are off, or
     * loads a best-guess town at once and starts a forced location fix.
     */
    public void refreshLocation() {
        TownListRefresher townListener = (TownListRefresher) lastFetchTimes;
        ViewPager2 viewPager = (ViewPager2) nowHolders;
        Context context = (Context) this.repository;
        String manual = null;
        HomeLocationHelper.setTargetTown(null);
        FavoriteLocationManager idleState = (FavoriteLocationManager) store;
        boolean useGps;
        // Auto (GPS) mode comes from the preferences held by the favourite-location manager; with
        // no manager it counts as manual.
        if (idleState != null && ((TownPreferences) idleState.store).resolveAutoMode()) {
            useGps = true;
        } else {
            useGps = false;
        }
        TownPreferences prefs = TownPreferences.getInstance(context);
        if (!useGps) {
            manual = prefs.getTownId();
        }
        DrawerLayout container = (DrawerLayout) this.hourlyHolders;
        if (container != null) {
            View drawerView = (View) this.weeklyHolders;
            if (drawerView != null) {
                container.closeDrawer(drawerView);
            }
        }
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            final int dxCurrentItem = viewPager.getCurrentItem();
            viewPager.setCurrentItem(0, true);
        }
        // With location services off nothing is loaded here: a RefreshTask2 carrying the mode and
        // the manual town goes to the controller held in responseCache.
        if (!LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))) {
            ((ReloadController) responseCache).requestLocation(new RefreshTask2(this, useGps, manual, 0));
            return;
        }
        if (idleState != null) {
            idleState.setBusy(true);
            context.getApplicationContext();
            TownPreferences townPrefs = TownPreferences.getInstance(context);
            String townId;
            // A saved manual town is used as is. In auto mode, or with no saved town, it falls
            // back in this order: background location under 24 h old, foreground location under 1
            // h old, saved town, then the fixed default id. Example: a background fix 30 h old and
            // a foreground fix 20 min old pick the foreground town.
            if (townPrefs.resolveAutoMode() || (townId = townPrefs.getTownId()) == null) {
                LocationData lastLocation = townPrefs.getBackgroundLocation();
                if (lastLocation != null && !lastLocation.isOlderThan(86400000L)) {
                    townId = lastLocation.town.townId;
                    lastLocation.toString();
                } else {
                    LocationData recentLocation = townPrefs.getForegroundLocation();
                    if (recentLocation != null && !recentLocation.isOlderThan(3600000L)) {
                        townId = recentLocation.town.townId;
                        recentLocation.toString();
                    } else {
                        townId = townPrefs.getTownId();
                        if (townId == null) {
                            townId = "63000020";
                        }
                    }
                }
            }
            // The guessed town is set and loaded right away, before any location request below.
            townListener.setCurrentTown(townId);
            townListener.loadTown(townId);
            WeatherNotificationManager.getInstance(context).scheduleWithTag(townId);
            boolean hasPermission = MiscUtils.hasLocationPermission(context);
            MyFavoriteLocationView locationBar = (MyFavoriteLocationView) loadingFlags;
            // Without permission only the permission request is made and no fix starts. If the bar
            // or its listener is missing, nothing further happens.
            if (!hasPermission) {
                if (locationBar != null) {
                    LocationEventListener locationListener = locationBar.eventListener;
                    if (locationListener != null) {
                        locationListener.requestLocationPermission();
                        return;
                    }
                }
            } else {
                if (locationBar != null) {
                    locationBar.showLocating();
                }
                // forceRefresh true and allowCached false ask for a new fix rather than a stored
                // one. The result goes to a ReloadController that holds the town just loaded, the
                // mode and the manual town.
                ReloadController callback = new ReloadController(this, townId, useGps, manual);
                LocationRequestOptions options = new LocationRequestOptions();
                options.forceRefresh = true;
                options.allowCached = false;
                idleState.locate(new LocationRequestOptions(options), callback);
            }
        }
    }

    /**
     * 載入 hourly 分頁資料（時間內防重複刷）。
     */
    public void loadHourly(String townId, boolean force) {
        String cacheKey = cacheKey(2, townId);
        // hourlyCache runs before the guards, so every call still starts the deduplicated
        // stored-data read, even when no network load follows.
        BooleanHolder lm = hourlyCache(townId);
        ConcurrentHashMap flags = (ConcurrentHashMap) loadingFlags;
        // A load already running for this key wins over force. The flag is set before the request,
        // and until it is reset every call for the key returns here.
        if (Boolean.TRUE.equals(flags.get(cacheKey))) return;
        // Without force, a fetch within the hourly TTL of 30 min skips the network; see isFresh.
        if (!force && isFresh(2, townId)) return;
        flags.put(cacheKey, true);
        // The loading state is only shown after the guards pass, so it always belongs to a load
        // that actually starts.
        deliverLoading(cacheKey, lm);

        final AtomicBoolean settled = new AtomicBoolean(false);
        ApiClient client = (ApiClient) this.repository;
        WeatherFetchCallback callback = new WeatherFetchCallback(
                this, cacheKey, settled, lm, townId, 1);
        WeatherApi api = client.api;
        Single<Forecast> source;
        if (force) {
            source = api.getTownForecastForced(townId, "hourly");
        } else {
            source = api.getTownForecast(townId, "hourly");
        }
        ForecastMapper mapper = new ForecastMapper(26);
        // getClass() on a null Single throws NullPointerException here, before any operator is
        // chained.
        source.getClass();
        Single mapped = source.map(mapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Success and error both reach the same WeatherFetchCallback, through two consumers told
        // apart by mode 0 or 1.
        NowResultConsumer onSuccess = new NowResultConsumer(callback, 0);
        NowResultConsumer onError = new NowResultConsumer(callback, 1);
        mapped.subscribe(onSuccess, onError);
    }

    /**
     * 載入 now 分頁資料（時間內防重複刷）。
     */
    public void loadNow(String townId, boolean force) {
        String cacheKey = cacheKey(1, townId);
        // Same flow as loadHourly, for current conditions with a 10 min TTL; fetch() calls it
        // after queuing a callback.
        BooleanHolder lm = nowCache(townId);
        ConcurrentHashMap flags = (ConcurrentHashMap) loadingFlags;
        if (Boolean.TRUE.equals(flags.get(cacheKey))) return;
        if (!force && isFresh(1, townId)) return;
        flags.put(cacheKey, true);
        deliverLoading(cacheKey, lm);

        final AtomicBoolean settled = new AtomicBoolean(false);
        ApiClient client = (ApiClient) this.repository;
        WeatherFetchCallback callback = new WeatherFetchCallback(
                this, cacheKey, settled, lm, townId, 0);
        WeatherApi api = client.api;
        Single<TownNow> source;
        if (force) {
            // The forced endpoint is used whenever force is true, including fetch's call for a
            // fresh key that has no usable item.
            source = api.getTownNowForced(townId);
        } else {
            source = api.getTownNow(townId);
        }
        ForecastMapper mapper = new ForecastMapper(22);
        source.getClass();
        Single mapped = source.map(mapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        NowResultConsumer onSuccess = new NowResultConsumer(callback, 0);
        NowResultConsumer onError = new NowResultConsumer(callback, 1);
        mapped.subscribe(onSuccess, onError);
    }

    /**
     * Current conditions for a town, handed to the callback once: a fresh cached item at once,
     * otherwise the result of the load that is started (or already running) for the town.
     */
    public void fetch(String townId, TownNowCallback callback) {
        // The cached item is only handed out if it is a TownNowItem and the last fetch is under 10
        // min old. Otherwise the callback joins a per-town CopyOnWriteArrayList, and
        // computeIfAbsent makes racing callers share one list.
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) responseCache).get(cacheKey(1, townId));
        if (entry != null && entry.value instanceof TownNowItem && isFresh(1, townId)) {
            callback.onSuccess((TownNowItem) entry.value);
            return;
        }
        ((List) ((ConcurrentHashMap) pendingCallbacks).computeIfAbsent(townId, k -> new CopyOnWriteArrayList())).add(callback);
        // Fresh without a usable item (the last fetch had none): loadNow would skip, so it is
        // forced, or the callback would never hear back.
        loadNow(townId, isFresh(1, townId));
    }

    /** Age of the cached current conditions of a town in ms; 0 when nothing is cached. */
    public long ageMillis(String townId) {
        // Example: cached at 1,000 and now 4,000 gives 3,000. Math.max keeps the result at 0 if
        // the stored timestamp is later than the clock.
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) responseCache).get(cacheKey(1, townId));
        return entry != null ? Math.max(0L, System.currentTimeMillis() - entry.timestamp) : 0L;
    }

    /**
     * The list is removed before delivery, so a fetch arriving meanwhile starts a new queue, and
     * this call answers each queued callback at most once. A null item means failure: errorMsg is
     * passed on, or a fixed no-data text when it is null.
     */
    public void notifyCallbacks(String townId, TownNowItem town1Now, String errorMsg) {
        List cbs = (List) ((ConcurrentHashMap) pendingCallbacks).remove(townId);
        if (cbs != null && !cbs.isEmpty()) {
            cbs.size();
            for (TownNowCallback cb : (List<TownNowCallback>) cbs) {
                try {
                    if (town1Now != null) {
                        cb.onSuccess(town1Now);
                    } else {
                        cb.onError(errorMsg != null ? errorMsg : "無資料");
                    }
                } catch (Exception | Error e) {
                    // callback 自己爆了不影響其他人
                }
            }
        }
    }

    /**
     * Like refreshLocation, but for a chosen town: it sets it as target, closes the drawer and
     * scrolls to the first page. The fetch is a TownFetchTask posted to the main looper with a 300
     * ms delay, so it runs after this method returns, even when called on the main thread.
     */
    public void showPage(String townId) {
        ViewPager2 pager = (ViewPager2) nowHolders;
        final long mSnapshotRefreshPeriod = System.currentTimeMillis();
        HomeLocationHelper.setTargetTown(townId);
        DrawerLayout drawer = (DrawerLayout) hourlyHolders;
        if (drawer != null) {
            View drawerView = (View) weeklyHolders;
            if (drawerView != null) {
                drawer.closeDrawer(drawerView);
            }
        }

        final long mListRefreshPeriod = System.currentTimeMillis();

        if (pager != null && pager.getCurrentItem() != 0) {
            final int dxCurrentItem = pager.getCurrentItem();
            pager.setCurrentItem(0, true);
        }

        new Handler(Looper.getMainLooper()).postDelayed(new TownFetchTask(this, townId, 1), 300L);

        final long mListRefreshTime = System.currentTimeMillis();
    }

    /**
     * 載入 weekly 分頁資料（時間內防重複刷）。
     */
    public void loadWeekly(String townId, boolean force) {
        String cacheKey = cacheKey(3, townId);
        BooleanHolder lm = weeklyCache(townId);
        ConcurrentHashMap flags = (ConcurrentHashMap) loadingFlags;
        if (Boolean.TRUE.equals(flags.get(cacheKey))) return;
        // Same flow as loadHourly; the weekly TTL is 1 h.
        if (!force && isFresh(3, townId)) return;
        flags.put(cacheKey, true);
        deliverLoading(cacheKey, lm);

        final AtomicBoolean settled = new AtomicBoolean(false);
        ApiClient client = (ApiClient) this.repository;
        WeatherFetchCallback callback = new WeatherFetchCallback(
                this, cacheKey, settled, lm, townId, 2);
        WeatherApi api = client.api;
        Single<Forecast> source;
        if (force) {
            source = api.getTownForecastForced(townId, "weekly");
        } else {
            source = api.getTownForecast(townId, "weekly");
        }
        ForecastMapper mapper = new ForecastMapper(27);
        source.getClass();
        Single mapped = source.map(mapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        NowResultConsumer onSuccess = new NowResultConsumer(callback, 0);
        NowResultConsumer onError = new NowResultConsumer(callback, 1);
        mapped.subscribe(onSuccess, onError);
    }

    /**
     * Requests location again through the reload controller, without the drawer, pager and
     * cached-town steps of refreshLocation. With no favourite-location manager it does nothing.
     * RefreshTask2 gets mode 1 here, where refreshLocation passes 0.
     */
    public void refreshCurrent() {
        FavoriteLocationManager idleState = (FavoriteLocationManager) store;
        if (idleState == null) {
            return;
        }
        boolean useGps = ((TownPreferences) idleState.store).resolveAutoMode();
        TownPreferences prefs = TownPreferences.getInstance((Context) repository);
        String townId = useGps ? null : prefs.getTownId();
        ((ReloadController) responseCache).requestLocation(new RefreshTask2(
                this, useGps, townId, 1));
    }

    /**
     * Replaces any earlier entry under the same key, so only the latest value and time are kept.
     */
    public void putCached(String key, Serializable value, long fetchedAtMillis) {
        ((ConcurrentHashMap) responseCache).put(key, new CacheEntry(value, fetchedAtMillis));
    }

    /**
     * The first call for a key marks it in fetchingKeys and runs TaskRunnable4 on the store's
     * executor. While the mark is present, later calls return without using their callback.
     */
    public void fetchAsync(String key, String endpoint, Class returnClazz, TownForecastCallback callback) {
        // 防止同一 key 同時多次發起請求
        if (((ConcurrentHashMap) fetchingKeys).putIfAbsent(key, Boolean.TRUE) != null) {
            return; // 已有 loading 中
        }

        ((WeatherDataCache) store).executor.execute(
                new TaskRunnable4(
                        this,
                        endpoint,
                        returnClazz,
                        key,
                        callback,
                        5
                )
        );
    }

    /**
     * Needs loadingFlags to hold the metadata HashMap read by build(); a later put under the same
     * key replaces the value.
     */
    public void putMetadata(String key, String str) {
        HashMap metadata = (HashMap) loadingFlags;
        if (metadata != null) {
            metadata.put(key, str);
            return;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    /** townId 對應的 cache key 是否在 TTL 內。 */
    public boolean isFresh(int infix, String townId) {
        // A key never fetched (no entry, or 0) is stale.
        Long lastTime = (Long) ((ConcurrentHashMap) lastFetchTimes).get(cacheKey(infix, townId));
        long lastMillis;
        if (lastTime != null) {
            lastMillis = lastTime;
        } else {
            lastMillis = 0L;
        }
        if (lastMillis > 0L) {
            long freshnessMs = System.currentTimeMillis() - lastMillis;
            // The kind is the infix's place from 0: now 0, hourly 1, weekly 2.
            int kind = infix - 1;
            // TTLs: now 10 min, hourly 30 min, weekly 1 h. Example: an hourly fetch 20 min ago is
            // 1,200,000 ms, below 1,800,000, so it is fresh; at 40 min it is stale.
            if (freshnessMs < (kind != 1 ? kind != 2 ? 600000L : 3600000L : 1800000L)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取得／建立「小時」分頁的資料 holder，並觸發快取讀取。
     */
    public BooleanHolder hourlyCache(String townId) {
        // computeIfAbsent gives one holder per town, and every call returns that same object, so
        // the page and later loads share it.
        BooleanHolder lm = (BooleanHolder) ((ConcurrentHashMap) hourlyHolders).computeIfAbsent(
                townId,
                k -> new BooleanHolder());

        String cacheKey = cacheKey(2, townId);
        // Every call also requests the stored copy under "town_hourly:" plus the town, but
        // fetchAsync drops the request while a read for the same key is in flight.
        String endpoint = MessageUtils.concat("town_hourly:", townId);

        // 透過 fetchAsync 讀取（同 key 去重）
        fetchAsync(cacheKey, endpoint, Town2Day.class,
                new TownForecastCallback(
                        this,
                        townId,
                        cacheKey,
                        lm,
                        2
                ));

        return lm;
    }

    /**
     * 取得／建立「現在」分頁的資料 holder，並觸發快取讀取。
     */
    public BooleanHolder nowCache(String townId) {
        // One holder per town, reused on every call, as in hourlyCache.
        BooleanHolder lm = (BooleanHolder) ((ConcurrentHashMap) nowHolders).computeIfAbsent(
                townId,
                k -> new BooleanHolder()
        );

        String cacheKey = cacheKey(1, townId);
        // The stored copy of current conditions is read with the same per-key deduplication.
        String endpoint = MessageUtils.concat("town_now:", townId);

        // 透過 fetchAsync 讀取（同 key 去重）
        fetchAsync(cacheKey, endpoint, TownNowItem.class,
                new TownForecastCallback(
                        this,
                        cacheKey,
                        lm,
                        townId
                ));

        return lm;
    }

    /**
     * 取得／建立「週預報」分頁的資料 holder，並觸發快取讀取。
     */
    public BooleanHolder weeklyCache(String townId) {
        // One holder per town, reused on every call, as in hourlyCache.
        BooleanHolder lm = (BooleanHolder) ((ConcurrentHashMap) weeklyHolders).computeIfAbsent(
                townId,
                k -> new BooleanHolder()
        );

        String cacheKey = cacheKey(3, townId);
        // The stored weekly copy is read with the same per-key deduplication.
        String endpoint = MessageUtils.concat("town_weekly:", townId);

        // 透過 fetchAsync 讀取（同 key 去重）
        fetchAsync(cacheKey, endpoint, Town1Week.class,
                new TownForecastCallback(
                        this,
                        townId,
                        cacheKey,
                        lm,
                        1
                ));

        return lm;
    }

    /**
     * Leaves every slot null; build() on such an instance throws listing all five required
     * properties.
     */
    public ForecastManager() {

    }
}
