/*
 * Holds one of many unrelated roles in a single class: the int type records which constructor ran,
 * and the three Object slots payload, extra and aux hold that role's collaborators, which each
 * method casts back to the types it needs. The roles include running startup initializers with
 * dependency ordering, a registry of model loaders resolved by model and data class, image header
 * reading over a rewindable file descriptor, an object pool wrapper, recording of donation
 * purchases, location status display, an AES-EAX key builder, and analytics logging that waits for
 * an "_ae" confirmation. Some roles rely on an order of calls: logEvent creates the latch that
 * onEvent counts down, and postRunnable runs the runnable kept from the previous call before
 * posting the next. A method called on an instance built for a different role fails on its casts
 * or on a slot left null.
 */
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.room.support.PrePackagedCopyOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.startup.StartupException;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderAccess;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastCountyAll;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.db.room.EEWHistoryDatabase;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements many callback interfaces at once; only the methods matching the constructor that
 * filled payload, extra and aux can run without a cast failure.
 */
public final class AdRequest2 implements StreamSource, TaskCanceller, ObjectPool, androidx.core.util.Pools.Pool, com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver, SupportSQLiteOpenHelper.Factory, PurchaseCallback, AnalyticsEventLogger, ResultListener, FailureCallback, MediationAdLoadCallback, ResultCallback7, ObjectConverter {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance published by
     * another thread.
     */
    public static volatile AdRequest2 instance;
    /**
     * Monitor for the second check in getInstance, so two threads racing on first use create only
     * one instance.
     */
    public static final Object lock;
    // Selects which of the roles below this instance plays
    public final int type;

    /**
     * The three slots have no fixed meaning; each constructor below and each method that reads
     * them defines what they hold for that role.
     */
    public Object aux;
    public Object extra;
    public Object payload;

    static {
        lock = new Object();
        emptyLoader = ModelLoaderAccess.empty();
    }

    /**
     * Role 20: payload keeps the activity whose configuration isDarkMode reads, and extra caches
     * its window manager.
     */
    public AdRequest2(Activity activity) {
        type = 20;
        aux = null;
        payload = activity;
        extra = (WindowManager) activity.getSystemService("window");
    }

    /**
     * Role 11: image header reading. The rewinder in aux lets every parser in the list in extra
     * start from the beginning of the same file descriptor, and payload supplies buffers for those
     * reads.
     */
    public AdRequest2(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool arrayPool) {
        type = 11;
        JsonParser.checkNotNull(arrayPool, "Argument must not be null");
        payload = arrayPool;
        extra = arrayList;
        aux = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Role 15: payload is the lifecycle registry that postRunnable dispatches to, extra posts onto
     * the main thread, and aux later keeps the last posted runnable.
     */
    public AdRequest2(SystemForegroundService systemForegroundService) {
        type = 15;
        payload = new LifecycleRegistry(systemForegroundService);
        extra = new Handler(Looper.getMainLooper());
    }

    /**
     * Role 0: payload is the database that the blocking read helpers query.
     */
    public AdRequest2(EEWHistoryDatabase database) {
        type = 0;
        payload = database;
        extra = new ListCache(9);
        aux = new DeletionAdapter(0);
    }

    /**
     * Role 2: model loader registry. payload lists entries in registration order, extra holds
     * entries whose factory is currently resolving, and aux is passed along when several loaders
     * are combined.
     */
    public AdRequest2(AdRequest2 pool) {
        type = 2;
        payload = new ArrayList();
        extra = new HashSet();
        aux = pool;
    }

    /**
     * Role 4: logEvent synchronizes on the plain object in extra and forwards each event to the
     * logger in payload.
     */
    public AdRequest2(AnalyticsEventLogger bufferFetcher) {
        type = 4;
        extra = new Object();
        payload = bufferFetcher;
    }

    /**
     * Role 6: the flag in payload starts false so that complete sends feedback only once; the
     * timeout runnable in aux is built with this instance.
     */
    public AdRequest2(ReportCallback reportCallback) {
        type = 6;
        payload = new AtomicBoolean(false);
        aux = new TimeoutRunnable(this, 0);
        extra = reportCallback;
    }

    /**
     * Role 10: host storage kept in a key-value store named "hosts" with the given scope; the
     * supplied serializer goes to aux, while the store itself gets a new default one.
     */
    public AdRequest2(HostSource hostSource, HostSerializer hostSerializer, StorageScope storageScope) {
        type = 10;
        HostSerializer defaultSerializer = new HostSerializer(0);
        extra = hostSource;
        aux = hostSerializer;
        payload = new KeyValueStore(StoreDefaults.DEFAULT, "hosts", storageScope, defaultSerializer);
    }

    /**
     * Role 16: forecast loading. payload is the API client and aux the application context, and
     * the holder in extra starts with an empty result so observers have a value before any fetch.
     */
    public AdRequest2(Application application) {
        type = 16;
        payload = ApiClient.getInstance(application.getApplicationContext());
        aux = application.getApplicationContext();
        BooleanHolder booleanHolder = new BooleanHolder();
        extra = booleanHolder;
        booleanHolder.setValue(ForecastResult.empty("尚未載入資料"));
    }

    public AdRequest2(Runnable runnable) {
        type = 13;
        extra = new CopyOnWriteArrayList();
        aux = new HashMap();
        payload = runnable;
    }

    /**
     * Role 1: startup. aux keeps the application context handed to every initializer, extra
     * collects initializer classes found in the manifest, and payload maps each class to the
     * object its create call returned.
     */
    public AdRequest2(Context context) {
        type = 1;
        aux = context.getApplicationContext();
        extra = new HashSet();
        payload = new HashMap();
    }

    // Hands the opened database to a task run on the target's executor
    @Override
    public Object zza(Object result) {
        // Called with the opened database; the work is handed to the target's executor, so this
        // returns null before the task has run.
        SQLiteDatabase db = (SQLiteDatabase) result;
        zzu updateCallback = (zzu) extra;
        String sql = (String) aux;
        RenderTarget render = (RenderTarget) payload;
        WebTextRunnable wrapped = new WebTextRunnable(db, sql, updateCallback, 15, false);
        render.executor.execute(wrapped);
        return null;
    }

    @Override
    public void onResult(Object listener) {
        ((SourceStatusListener) listener).onStatus((StatusSource) payload, (String) extra, (String) aux);
    }

    /**
     * Only types 12 and 29 set anything beyond the type; any other value leaves all three slots
     * null.
     */
    public AdRequest2(int i) {
        type = i;
        switch (i) {
            case 12:
                LocationStatus locationStatus = LocationStatus.MANUAL;
                // Role 12: showLocationStatus removes its pending timeout task from this
                // main-thread handler.
                extra = new Handler(Looper.getMainLooper());
                return;
            case 29:
                payload = null;
                extra = null;
                aux = null;
                return;
            default:
        }
    }

    /**
     * Role 7: deep link. payload is the uri, extra the host string given by the caller and aux the
     * uri's path; toString prints all three.
     */
    public AdRequest2(Uri uri, String str) {
        type = 7;
        payload = uri;
        extra = str;
        aux = uri.getPath();
    }

    public AdRequest2(Object obj, int i, Object obj2) {
        type = i;
        payload = obj;
        extra = obj2;
    }

    /**
     * Stores the three objects in payload, extra and aux in that order; the boolean is not kept.
     */
    public AdRequest2(Object obj, Object obj2, Object obj3, int i, boolean flag) {
        type = i;
        payload = obj;
        extra = obj2;
        aux = obj3;
    }

    /**
     * The arguments are stored rotated, not by name: the argument called aux goes into payload,
     * the one called payload into extra, and the one called extra into aux.
     */
    public AdRequest2(final int type, Object extra, Object aux, Object payload) {
        this.type = type;

        this.payload = aux;
        this.extra = payload;
        this.aux = extra;
    }

    /**
     * Double-checked lazy creation of a role 1 instance; only the first caller's context is used,
     * and later contexts are ignored once the instance exists.
     */
    public static AdRequest2 getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AdRequest2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Records completed donation purchases from the purchase list in extra, using the context in
     * payload, then runs the runnable in aux. Each storage step swallows its own exception, so a
     * failed write never stops the later steps or the final runnable.
     */
    @Override
    public void finish() {
        ArrayList<PurchaseRecord> records = PurchaseRecord.fromPurchases((ArrayList) this.extra);
        Context context = (Context) this.payload;
        ArrayList donationProductIds = StoreProductIds.getDonationProductIds(context);
        final Set set = Collections.EMPTY_SET;
        // Adds to the stored donated products every purchased sku that is in the donation list,
        // before the list is read again below.
        ViewModelSupport.addDonatedProductIds(context, ViewModelSupport.getPurchasedSkus(records, donationProductIds));
        ArrayList donationProductIds2 = StoreProductIds.getDonationProductIds(context);
        Set purchaseTokens = ViewModelSupport.getPurchaseTokens(context);
        HashSet hashSet = new HashSet(donationProductIds2);
        // Insertion-ordered, so saved tokens keep the order in which the records were seen.
        Set collected = new LinkedHashSet();
        for (PurchaseRecord purchaseRecord : records) {
            if (purchaseRecord != null) {
                String purchaseToken = purchaseRecord.purchaseToken;
                // A token is kept only for records in state 1 whose product is a donation product
                // and whose token is non-null and non-empty; null records are skipped.
                if (purchaseRecord.purchaseState == 1 && hashSet.contains(purchaseRecord.productId) && purchaseToken != null && !purchaseToken.isEmpty()) {
                    collected.add(purchaseToken);
                }
            }
        }
        // Merges the new tokens into those already stored, and the result is saved as one
        // comma-separated string.
        LinkedHashSet unionTrimmedSets = ViewModelSupport.unionTrimmedSets(purchaseTokens, collected);
        try {
            SettingsStore.getInstance(context, "_STORE_DONATED").putString("purchaseTokens", String.join(",", unionTrimmedSets));
        } catch (Exception unused) {
        }
        HashSet hashSet2 = new HashSet(donationProductIds2);
        List purchaseEntries = ViewModelSupport.getPurchaseEntries(context);
        for (PurchaseRecord purchaseRecord2 : records) {
            if (purchaseRecord2 != null) {
                String purchaseToken2 = purchaseRecord2.purchaseToken;
                String str = purchaseRecord2.productId;
                if (purchaseRecord2.purchaseState == 1 && hashSet2.contains(str) && purchaseToken2 != null && !purchaseToken2.isEmpty()) {
                    // Each matching record appends a token, product and time entry to the list
                    // read from storage; the list is saved with one entry per line.
                    purchaseEntries = ViewModelSupport.appendPurchaseEntry(purchaseEntries, purchaseToken2, str, purchaseRecord2.purchaseTime);
                }
            }
        }
        try {
            SettingsStore.getInstance(context, "_STORE_DONATED").putString("purchaseEntries", String.join("\n", purchaseEntries));
        } catch (Exception unused2) {
        }
        try {
            // Clamped at 0, so a negative lastAt from the summary is stored as "0".
            AnalyticsEvents.setUserPropertySafe("donation_count", String.valueOf(Math.max(0, DonationSummary.buildSummary(context, records).lastAt)));
        } catch (Exception | Error unused3) {
        }
        PurchaseManager.refreshPurchaseStatus(context, records);
        ((Runnable) this.aux).run();
    }

    /**
     * Each manifest metadata key whose value equals the startup resource string is taken as a
     * class name, and classes that implement Initializer are added to extra and then initialized.
     * The resource string is read before the null check, so a null bundle still needs the context
     * in aux. A class name that cannot be loaded ends the scan with a StartupException.
     */
    public void initializeFromManifest(Bundle bundle) {
        HashSet<Class<?>> hashSet = (HashSet) this.extra;
        String string = ((Context) this.aux).getString(StartupResources.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            // One in-progress set is shared by every top-level initialize call; each class is
            // removed from it once created, so it only holds the chain currently being built.
            HashSet<Class<?>> initializing = new HashSet<>();
            for (String key : bundle.keySet()) {
                if (string.equals(bundle.getString(key, null))) {
                    Class<?> cls = Class.forName(key);
                    if (androidx.startup.Initializer.class.isAssignableFrom(cls)) {
                        hashSet.add(cls);
                    }
                }
            }
            for (Class<?> cls2 : hashSet) {
                initialize(cls2, initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Depth-first initialization: set holds the classes on the current chain and payload caches
     * finished results. A class already cached returns its cached value without instantiating
     * again. Otherwise the class joins the chain, its dependencies that are not yet cached are
     * initialized first, and then create runs with the application context. Example: A depends on
     * B and B depends on A; initialize(A) adds A and calls initialize(B), which adds B and calls
     * initialize(A); A is already in the set, so IllegalStateException is thrown and is wrapped as
     * StartupException by B's call and again by A's.
     */
    public Object initialize(Class cls, HashSet set) {
        HashMap hashMap = (HashMap) this.payload;
        boolean isTraceEnabled = TraceUtil.isTraceEnabled();
        Object obj = null;
        try {
            if (isTraceEnabled) {
                // Trace.beginSection rejects names longer than 127 characters, so the simple name
                // is cut first.
                Trace.beginSection(CardUtils.truncateTo127(cls.getSimpleName()));
            }
            if (set.contains(cls)) {
                String sb = "Cannot initialize " + cls.getName() + ". Cycle detected.";
                throw new IllegalStateException(sb);
            } else if (!hashMap.containsKey(cls)) {
                set.add(cls);
                try {
                    // Requires a public no-argument constructor; any failure here or in
                    // dependencies or create becomes a StartupException.
                    androidx.startup.Initializer initializer = (androidx.startup.Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) dependencies) {
                            if (!hashMap.containsKey(cls2)) {
                                initialize(cls2, set);
                            }
                        }
                    }
                    Object create = initializer.create((Context) this.aux);
                    // Leaving the chain only after create succeeds means a later request for the
                    // same class is answered from the cache in payload.
                    set.remove(cls);
                    hashMap.put(cls, create);
                    obj = create;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
            return obj;
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public int read() throws IOException {
        ArrayList parsers = (ArrayList) this.extra;
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.aux;
        ArrayPool arrayPool = (ArrayPool) this.payload;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            RecyclableBufferedInputStream stream = null;
            int orientation;
            try {
                // Every parser reads from a fresh buffered stream over the rewound descriptor, so
                // one parser's reads never shift where the next one starts.
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(stream, arrayPool);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                // On failure the buffer goes back to the pool and the descriptor is rewound before
                // the exception is rethrown, leaving it usable by later callers.
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Removes, in registration order, every entry whose model class accepts GlideUrl and whose
     * data class accepts InputStream, and returns their factories. Entries registered for broader
     * classes also match; one for Object and Object is removed too.
     */
    public ArrayList removeStreamLoaders() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            Iterator it = ((ArrayList) this.payload).iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (entry.modelClass.isAssignableFrom(GlideUrl.class) && entry.dataClass.isAssignableFrom(InputStream.class)) {
                    it.remove();
                    arrayList.add(entry.factory);
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onError(int i) {
        return;
    }

    /**
     * Cancels the pending timeout first so it cannot fire after a status has already arrived, then
     * updates the view held by the task in payload if there is one.
     */
    public void showLocationStatus(LocationStatus locationStatus, String str) {
        String str2;
        Objects.toString(locationStatus);
        ActionRunnable2 timeoutTask = (ActionRunnable2) this.aux;
        if (timeoutTask != null) {
            ((Handler) this.extra).removeCallbacks(timeoutTask);
            // Clearing the slot means a second status call does not try to remove the same task
            // again.
            this.aux = null;
        }
        NearestWeatherTask multiCallback = (NearestWeatherTask) this.payload;
        if (multiCallback != null) {
            MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) multiCallback.target;
            int i = MyFavoriteLocationView.DEFAULT_MODE;
            LocationStatus gpsTimeout = LocationStatus.GPS_TIMEOUT;
            // Without location services a GPS timeout or failure is reported as disabled location
            if ((locationStatus == gpsTimeout || locationStatus == LocationStatus.GPS_FAILURE) && !androidx.core.location.LocationManagerCompat.isLocationEnabled((android.location.LocationManager) myFavoriteLocationView.getContext().getSystemService(Context.LOCATION_SERVICE))) {
                locationStatus = LocationStatus.LOCATION_DISABLED;
                str2 = null;
            } else {
                str2 = str;
            }
            LocationStatus locationStatus2 = LocationStatus.GPS_SUCCESS;
            // The caller's text is shown only for GPS_SUCCESS with a non-empty string; otherwise
            // the status message is used. Example: GPS_SUCCESS with "" shows GPS_SUCCESS's own
            // message.
            String str3 = (locationStatus != locationStatus2 || str2 == null || str2.isEmpty()) ? locationStatus.message : str2;
            TextView textView = myFavoriteLocationView.hereLocationButton;
            if (textView != null) {
                textView.setText(str3);
            }
            locationStatus.toString();
            // These statuses restore the GPS button. A status still searching hides the refresh
            // button and shows the progress bar.
            if (locationStatus == LocationStatus.NO_PERMISSION || locationStatus == LocationStatus.LOCATION_DISABLED || locationStatus == gpsTimeout || locationStatus == LocationStatus.GPS_FAILURE || locationStatus == locationStatus2) {
                myFavoriteLocationView.showGpsButton();
            } else if (locationStatus.isSearching()) {
                View refreshButton = myFavoriteLocationView.refreshGpsButton;
                if (refreshButton != null) {
                    refreshButton.setVisibility(8);
                }
                View view = myFavoriteLocationView.gpsProgressBar;
                if (view != null) {
                    view.setVisibility(0);
                }
            }
        }
    }

    /**
     * Clears aux before starting a new load through the loader in payload, with the string in
     * extra and a listener that refers back to this instance.
     */
    public synchronized void loadAd(zzm zzmVar, int i) {
        aux = null;
        ((AdCountLoader) this.payload).load(zzmVar, (String) this.extra, new AdRequestCount(i), new AdCountLoadListener(this));
    }

    /**
     * Builds an AES-EAX key from the parameters in payload, the key bytes in extra and the
     * optional ID in aux. Example: parameters sized 16 bytes with 32 key bytes fail with "Key size
     * mismatch". Each failing check calls SecurityErrors.fail or Failures.failState and then
     * returns null.
     */
    public com.google.crypto.tink.aead.AesEaxKey build() throws java.security.GeneralSecurityException {
        if (((com.google.crypto.tink.aead.AesEaxParameters) this.payload) != null && ((com.google.crypto.tink.util.SecretBytes) this.extra) != null) {
            if (((com.google.crypto.tink.aead.AesEaxParameters) this.payload).getKeySizeBytes() != ((com.google.crypto.tink.util.SecretBytes) this.extra).size()) {
                SecurityErrors.fail("Key size mismatch");
                return null;
            }
            if (((com.google.crypto.tink.aead.AesEaxParameters) this.payload).hasIdRequirement() && ((Integer) this.aux) == null) {
                SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (((com.google.crypto.tink.aead.AesEaxParameters) this.payload).hasIdRequirement() || ((Integer) this.aux) == null) {
                com.google.crypto.tink.util.Bytes outputPrefix;
                com.google.crypto.tink.aead.AesEaxParameters.Variant bufferFetcher = ((com.google.crypto.tink.aead.AesEaxParameters) this.payload).getVariant();
                // Any variant other than the three known ones is rejected here, before the builder
                // is called.
                if (bufferFetcher == com.google.crypto.tink.aead.AesEaxParameters.Variant.NO_PREFIX) {
                    outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX;
                } else if (bufferFetcher == com.google.crypto.tink.aead.AesEaxParameters.Variant.TINK) {
                    outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix((Integer) this.aux);
                } else if (bufferFetcher == com.google.crypto.tink.aead.AesEaxParameters.Variant.CRUNCHY) {
                    outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix((Integer) this.aux);
                } else {
                    Failures.failState("Unknown AesEaxParameters.Variant: " + String.valueOf(bufferFetcher));
                    return null;
                }
                // AesEaxKey's constructor is private to Tink: its builder makes the same key (it derives the same prefix).
                return com.google.crypto.tink.aead.AesEaxKey.builder().setParameters((com.google.crypto.tink.aead.AesEaxParameters) this.payload).setKeyBytes((com.google.crypto.tink.util.SecretBytes) this.extra).setIdRequirement((Integer) this.aux).build();
            } else {
                SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
        }
        SecurityErrors.fail("Cannot build without parameters and/or key material");
        return null;
    }

    @Override
    public void cancelTask(Object task2) {
        TaskScheduler scheduler = (TaskScheduler) this.payload;
        String str = (String) this.extra;
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.aux;
        Map pendingTasks = scheduler.pendingTasks;
        synchronized (pendingTasks) {
            pendingTasks.remove(str);
        }
        scheduledFuture.cancel(false);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration signalHolder) {
        Context context = (Context) signalHolder.context;
        return new PrePackagedCopyOpenHelper(context, (String) this.payload, null, (Callable) this.extra, ((SupportSQLiteOpenHelper.Callback) signalHolder.callback).version, ((SupportSQLiteOpenHelper.Factory) this.aux).create(signalHolder));
    }

    @Override
    public Object acquire() {
        Object acquire = ((SynchronizedObjectPool) this.aux).acquire();
        if (acquire == null) {
            acquire = ((FactoryPools.Factory) this.payload).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                acquire.getClass().toString();
            }
        }
        if (acquire instanceof Poolable) {
            ((Poolable) acquire).getVerifier().recycled = false;
        }
        return acquire;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Decodes from the start of the descriptor because the rewinder resets its position before
        // handing it out.
        return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.aux).rewindAndGet().getFileDescriptor(), null, options);
    }

    /**
     * Resolves every registered entry whose model class accepts cls and whose data class accepts
     * cls2. Several matches are combined into one loader, a single match is returned as is, no
     * match while some entry was skipped returns the shared empty loader, and no match at all
     * throws NoModelLoaderAvailableException. Example: a factory that asks for the same pair while
     * resolving finds its own entry in extra, skips it, and gets the empty loader instead of
     * recursing forever.
     */
    public synchronized ModelLoader findModelLoaders(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean skipped = false;
            Iterator it = ((ArrayList) this.payload).iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                // Entries already being built higher up the stack are skipped to avoid recursion
                if (((HashSet) this.extra).contains(entry)) {
                    skipped = true;
                } else {
                    if (entry.modelClass.isAssignableFrom(cls) && entry.dataClass.isAssignableFrom(cls2)) {
                        ((HashSet) this.extra).add(entry);
                        arrayList.add(entry.factory.resolve(this));
                        ((HashSet) this.extra).remove(entry);
                    }
                }
            }
            if (arrayList.size() > 1) {
                return ModelLoaderAccess.multi(arrayList, (AdRequest2) this.aux);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else if (skipped) {
                return emptyLoader;
            } else {
                throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
        } catch (Throwable th) {
            ((HashSet) this.extra).clear();
            throw th;
        }
    }

    /**
     * Like findModelLoaders but matches on model class only and returns every resolved loader,
     * giving an empty list rather than throwing when nothing matches.
     */
    public synchronized ArrayList getAll(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((ArrayList) this.payload).iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (!((HashSet) this.extra).contains(entry) && entry.modelClass.isAssignableFrom(cls)) {
                    ((HashSet) this.extra).add(entry);
                    arrayList.add(entry.factory.resolve(this));
                    ((HashSet) this.extra).remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            ((HashSet) this.extra).clear();
            throw th;
        }
    }

    /**
     * Returns the distinct data classes of entries whose model class accepts cls, in registration
     * order.
     */
    public synchronized ArrayList getSupportedIds(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.payload).iterator();
        while (it.hasNext()) {
            LoaderEntry entry = (LoaderEntry) it.next();
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }

    /**
     * Builds a cached fetcher for the 36-hour county data that publishes into the holder in extra
     * and is told no cache exists for str, then requests the forecast, forced when forceRefresh is
     * true.
     */
    public void fetchForecast(String str, boolean forceRefresh) {
        CachedFetcher resource = BaseStats.createFetcher((Context) this.aux, "city_36h_all", ForecastCity36HourData.class, (BooleanHolder) this.extra, new CacheDecoder(29));
        resource.notifyNoCache(str);
        ApiClient apiClient = (ApiClient) this.payload;
        ListListener listListener = new ListListener(resource, 2);
        WeatherApi weatherApi = apiClient.api;
        Single<ForecastCountyAll> single = forceRefresh ? weatherApi.getCountyForecastAllForced("36h") : weatherApi.getCountyForecastAll("36h");
        WeatherDataMapper weatherDataMapper = new WeatherDataMapper(24);
        // The response is mapped on an IO thread and delivered on the main thread, where the two
        // consumers handle success and error for the same listener.
        Single observed = single.map(weatherDataMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observed.subscribe(new Forecast36HourConsumer(listListener, 0), new Forecast36HourConsumer(listListener, 1));
    }

    /**
     * When the check on the request's string is true, the chain starts from a failed future
     * carrying zzehp, so the final step sends it straight to the fallback source. Otherwise the
     * signal source's result is unwrapped from ExecutionException, parsed, then transformed, and
     * any zzehp failure along the way also switches to the fallback, all on the executor in
     * payload.
     */
    public FluentTask loadWithFallback(zzcbv zzcbv, AdRequestSource signalSource, AdRequestSource fallbackSource, ResponseTransformer transformer) {
        String str = zzcbv.lIlI;
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.payload;
        zzt.zzc();
        return Futures2.transformAsync(Futures2.chainFuture(Futures2.chainFuture(FluentTask.from(zzs.zzF(str) ? Futures2.wrapFailure(new zzehp(1)) : Futures2.transformAsync(signalSource.request(zzcbv), ExecutionException.class, FutureFunctions.UNWRAP_EXECUTION, executor)), FutureFunctions.PARSE_RESPONSE, executor), transformer, executor), zzehp.class, new FallbackFunction(this, fallbackSource, zzcbv, transformer, 4), executor);
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
        // The latch exists only while logEvent is waiting; with no latch, or any event name other
        // than "_ae", this does nothing.
        CountDownLatch countDownLatch = (CountDownLatch) this.aux;
        if (countDownLatch != null && "_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    @Override
    public ImageHeaderParser.ImageType readImageType() throws IOException {
        ArrayList parsers = (ArrayList) this.extra;
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.aux;
        ArrayPool arrayPool = (ArrayPool) this.payload;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            RecyclableBufferedInputStream stream = null;
            ImageHeaderParser.ImageType imageType;
            try {
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                imageType = parser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
                throw th;
            }
            stream.release();
            rewinder.rewindAndGet();
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public int getIntValue(String str) {
        // Runs the query in a writable transaction and blocks the caller until it finishes;
        // intValue narrows a wider number to int.
        return ((Number) androidx.room.util.DBUtil.performBlocking((EEWHistoryDatabase) this.payload, false, true, new DatabaseTask(str, 5))).intValue();
    }

    public boolean isDarkMode() {
        // 48 and 32 are the values of Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES.
        // Example: uiMode 33 masks to 32 and gives true, while 17 masks to 16 and gives false.
        return (((Activity) this.payload).getResources().getConfiguration().uiMode & 48) == 32;
    }

    public int getIntSetting(String str) {
        return ((Number) androidx.room.util.DBUtil.performBlocking((EEWHistoryDatabase) this.payload, false, true, new DatabaseTask(str, 7))).intValue();
    }

    /**
     * Cancels the pending timeout, then sends feedback only if this is the first call to set the
     * flag, so sendFeedback runs at most once however often complete is called.
     */
    public void complete(String str) {
        Dispatcher2.cancel((TimeoutRunnable) this.aux);
        if (((AtomicBoolean) this.payload).compareAndSet(false, true)) {
            ((ReportCallback) this.extra).sendFeedback(str);
        }
    }

    public int getIntForId(long id) {
        return ((Number) androidx.room.util.DBUtil.performBlocking((EEWHistoryDatabase) this.payload, false, true, new WorkDbTask(id, 0))).intValue();
    }

    /**
     * The previous runnable is run at once before the new one is queued, so an earlier lifecycle
     * event is dispatched before the newer one, which is posted at the front of the main queue.
     */
    public void postRunnable(Lifecycle.Event lifecycleEvent) {
        LifecycleDispatchRunnable lastRunnable = (LifecycleDispatchRunnable) this.aux;
        if (lastRunnable != null) {
            lastRunnable.run();
        }
        LifecycleDispatchRunnable dispatchRunnable = new LifecycleDispatchRunnable((LifecycleRegistry) this.payload, lifecycleEvent);
        this.aux = dispatchRunnable;
        ((Handler) this.extra).postAtFrontOfQueue(dispatchRunnable);
    }

    @Override
    public void onEngineLoadFailed() {
        zze.zza("loadNewJavascriptEngine (failure): Trying to acquire lock");
        EngineState engineState = (EngineState) this.aux;
        synchronized (engineState.lock) {
            zze.zza("loadNewJavascriptEngine (failure): Lock acquired");
            engineState.status = 1;
            zze.zza("Failed loading new engine. Marking new engine destroyable.");
            ((JsEngine) this.payload).markDestroyable();
            if (((Boolean) ExperimentConfig.reportEngineFailures.value()).booleanValue()) {
                EngineReporter reporter = (EngineReporter) engineState.reporter;
                if (reporter != null) {
                    EngineEvent event = (EngineEvent) this.extra;
                    event.zzk("Failed loading new engine");
                    event.zzd(false);
                    reporter.report(event.zzm());
                }
            }
        }
        zze.zza("loadNewJavascriptEngine (failure): Lock released");
    }

    @Override
    public void trackPurchase(Purchase purchase, boolean shouldTrack) {
        purchase.getSkus().toString();
        // Only unacknowledged purchases asked to be tracked are recorded; a purchase with no skus
        // looks up nothing. Any exception or error is passed to reportSafely instead of
        // propagating.
        if (shouldTrack && !purchase.isAcknowledged()) {
            try {
                String str = purchase.getSkus().isEmpty() ? null : (String) purchase.getSkus().get(0);
                Context context = (Context) this.payload;
                ProductDetails details = null;
                if (str != null) {
                    details = (ProductDetails) BillingClient2.productDetailsCache.get(str);
                } else {
                    ConcurrentHashMap pending = BillingClient2.productTypeCache;
                }
                // Recorded like the other local purchases (the looked-up details are not part of a record).
                PurchaseTracker.recordPurchases(context, new ArrayList<>(Collections.singletonList(purchase)));
            } catch (Exception | Error e) {
                AppUtil.reportSafely("Utility.checkAdUnlockPurchase.trackPurchase", e);
            }
        }
    }

    public List getList() {
        // Read-only and outside a transaction, unlike the integer lookups above; the call blocks
        // until the result is ready.
        return (List) androidx.room.util.DBUtil.performBlocking((EEWHistoryDatabase) this.payload, true, false, new DatabaseTask2(13));
    }

    public DataStore getLookup(String str) {
        return (DataStore) androidx.room.util.DBUtil.performBlocking((EEWHistoryDatabase) this.payload, true, false, new DatabaseTask(str, 8));
    }

    /**
     * Appends at the end, so earlier registrations are tried first and come first when several
     * loaders are combined.
     */
    public synchronized void register(Class cls, Class cls2, Resolver3 resolver3) {
        LoaderEntry entry = new LoaderEntry(cls, cls2, resolver3);
        ArrayList arrayList = (ArrayList) this.payload;
        arrayList.add(arrayList.size(), entry);
    }

    @Override
    public boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getVerifier().recycled = true;
        }
        ((FactoryPools.Resetter) this.extra).reset(obj);
        return ((SynchronizedObjectPool) this.aux).release(obj);
    }

    @Override
    public void reset() {
        return;
    }

    @Override
    public void onResult(Bundle bundle) {
        ConnectionState connectionState = (ConnectionState) this.aux;
        synchronized (connectionState.lock) {
            if (!connectionState.connected) {
                connectionState.connected = true;
                ServiceClient serviceClient = (ServiceClient) connectionState.client;
                if (serviceClient == null) {
                    return;
                }
                java.util.concurrent.ExecutorService background = TaskExecutors.BACKGROUND;
                zzbhr request = (zzbhr) this.payload;
                ResultFuture resultFuture = (SettableResultFuture) this.extra;
                // The request is sent on the background executor, and the result future gets a
                // directly run forwarder linked to the submitted task.
                java.util.concurrent.Future task = background.submit(new AdTask(9, this, serviceClient, request, resultFuture, false));
                resultFuture.listeners.addListener(new FutureForwarder(resultFuture, 16, task), TaskExecutors.DIRECT);
            }
        }
    }

    // Logs the event and waits briefly for its "_ae" confirmation
    @Override
    public void logEvent(String name, Bundle bundle) {
        // Locking on extra allows one pending log at a time, so only one latch ever exists. The
        // call returns as soon as onEvent sees "_ae", or after 500 milliseconds; an interrupt also
        // ends the wait.
        synchronized (this.extra) {
            Objects.toString(bundle);
            this.aux = new CountDownLatch(1);
            ((AnalyticsEventLogger) this.payload).logEvent(name, bundle);
            try {
                ((CountDownLatch) this.aux).await(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException unused) {
            }
            this.aux = null;
        }
    }

    @Override
    public void onFailure(AdError adError) {
        // Passes the error to the callback in payload; a RemoteException from it is logged and not
        // rethrown.
        try {
            ((AppOpenCallback) this.payload).reportFailure(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        AppOpenCallback callback = (AppOpenCallback) this.payload;
        MediationAppOpenAd mediationAppOpenAd = (MediationAppOpenAd) obj;
        if (mediationAppOpenAd == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                callback.zzf("Adapter returned null.");
            } catch (RemoteException e) {
                zzo.zzg("", e);
            }
            return null;
        }
        try {
            ((AdapterHolder) this.aux).appOpenAd = mediationAppOpenAd;
            callback.zze();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        return new AppOpenAdWrapper(15, (MediationConfig) this.extra);
    }

    @Override
    public String toString() {
        // Only role 7 prints its fields; for example host 'h' and path '/p' give
        // DeepLinkInfo{host='h', path='/p', uri=...} followed by the uri's own text.
        switch (type) {
            case 7:
                StringBuilder sb = new StringBuilder("DeepLinkInfo{host='");
                sb.append((String) this.extra);
                sb.append("', path='");
                sb.append((String) this.aux);
                sb.append("', uri=");
                sb.append((Uri) this.payload);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Shared loader that findModelLoaders returns when every match was skipped as in progress; it
     * is assigned in the static block.
     */
    public static final ModelLoader emptyLoader;
}
