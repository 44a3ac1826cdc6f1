/*
 * One class plays many unrelated roles, chosen by kind and by the constructor used. delegate holds
 * whatever object the role needs, and each interface method casts it to the type that role
 * expects, so calling a method built for a different role throws ClassCastException. The
 * SettingsStore role keeps a blocked map stored as JSON under "blocked_json", a "prioritized"
 * string set and a "version" counter. Blocking a key removes its priority and prioritizing removes
 * its block, so neither call leaves a key in both. getInstance lazily creates one shared instance
 * of that role.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzfb;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class PreferenceStore implements GoogleMap.InfoWindowAdapter, NavigationListener, ConnectCallback, ResultListener, ErrorListener, RewardItem, FutureListener, AdResponseProvider, Callback2,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile PreferenceStore instance;

    /**
     * Chooses the branch in the switch-based methods and constructors. Methods without a switch
     * ignore it and depend only on the delegate's type.
     */
    public final int kind;

    public final Object delegate;
    /**
     * Shared by every instance built through the default branch of the int constructor.
     */
    public static final IntSlot SLOT = new IntSlot(1);

    /**
     * Stores the pair as given. The caller must supply a delegate of the type that the chosen
     * kind's methods cast to.
     */
    public PreferenceStore(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /** The same instance with the kind first, as most callers pass it. */
    public PreferenceStore(int i, Object obj) {
        this(obj, i);
    }

    @Override
    public void accept(Object obj) {
        // Kind 17 passes the delegate to an AdLoadCallback2. Every other kind casts the argument
        // to TaskHandle and the delegate to FlaggedHolder, then calls zzm on the handle.
        switch (this.kind) {
            case 17:
                ((AdLoadCallback2) obj).onResult((zzcct) this.delegate);
                return;
            default:
                TaskHandle taskHandle = (TaskHandle) obj;
                int staleData = StaleHolder.staleData;
                boolean booleanValue = ((FlaggedHolder) this.delegate).enabled;
                taskHandle.zzm();
                return;
        }
    }

    public PreferenceStore(Context context, int i) {
        this.kind = i;
        // Kind 25 checks for a null context through ErrorNotifier.checkArgument before keeping the
        // application context. Every other kind, including the kind 0 used by getInstance, opens
        // the "news_media_prefs" SettingsStore that the preference methods below expect.
        switch (i) {
            case 25:
                new ConcurrentHashMap();
                ErrorNotifier.checkArgument(context != null, "Context cannot be null");
                this.delegate = context.getApplicationContext();
                return;
            default:
                this.delegate = SettingsStore.getInstance(context.getApplicationContext(), "news_media_prefs");
                return;
        }
    }

    /**
     * Works only when the map manager has a dataKind. An AirQualityInfo tag gets the view from
     * createInfoView, and any exception yields null. Cluster and other tags return null, so Google
     * Maps falls back to getInfoContents and then to its default window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        BaseSiteMapManager controller = (BaseSiteMapManager) this.delegate;
        Object tag = marker.getTag();
        if (tag instanceof AirQualityInfo && controller.dataKind != null) {
            try {
                AirQualityInfo info = (AirQualityInfo) tag;
                View view = controller.createInfoView(info);
                LatLng latLng = BaseSiteMapManager.TAIWAN_CENTER;
                info.getStationId();
                return view;
            } catch (Exception e) {
                LatLng latLng = BaseSiteMapManager.TAIWAN_CENTER;
                return null;
            }
        }
        if (tag instanceof Cluster && controller.dataKind != null) {
            try {
                Cluster group = (Cluster) tag;
                LatLng latLng = BaseSiteMapManager.TAIWAN_CENTER;
                group.getSize();
                return null;
            } catch (Exception e) {
                LatLng latLng = BaseSiteMapManager.TAIWAN_CENTER;
                return null;
            }
        }
        return null;
    }

    public PreferenceStore(int i) {
        this.kind = i;
        // Kind 4 wraps DelayPolicy.DEFAULT in a RetryPolicyHolder, kind 5 starts an empty
        // ArrayDeque and kind 24 holds the read-only ordered set {1, 5}. Any other kind builds a
        // HandlerHolder2 with tag 14 over PRIMARY and the shared SLOT.
        switch (i) {
            case 4:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                timeUnit.getClass();
                this.delegate = new RetryPolicyHolder(DelayPolicy.DEFAULT);
                return;
            case 5:
                this.delegate = new ArrayDeque();
                return;
            case 24:
                this.delegate = Collections.unmodifiableSet(new java.util.LinkedHashSet(java.util.Arrays.asList(new Object[]{1, 5})));
                return;
            default:
                int i2 = ListenerKeys.DEFAULT_FLAG;
                this.delegate = new HandlerHolder2(14, new ListenerEntry[]{ListenerKeys.PRIMARY, SLOT});
                return;
        }
    }

    /**
     * The unlocked read serves the common case. The second read under the class lock means only
     * one instance is created even when threads race. Only the first caller's context is used.
     */
    public static PreferenceStore getInstance(Context context) {
        PreferenceStore preferenceStore = instance;
        if (preferenceStore == null) {
            synchronized (PreferenceStore.class) {
                preferenceStore = instance;
                if (preferenceStore == null) {
                    preferenceStore = new PreferenceStore(context, 0);
                    instance = preferenceStore;
                }
            }
        }
        return preferenceStore;
    }

    private final void handleFailure(Throwable th) {
    }

    private final void handleError(Throwable th) {
    }

    /**
     * Builds a kind-22 instance whose delegate is the hex string from FeatureFlags.bytesToHex of i
     * bytes from SecureRandomBytes.
     */
    public static PreferenceStore forId(int i) {
        return new PreferenceStore(22, FeatureFlags.bytesToHex(SecureRandomBytes.randomBytes(i)));
    }

    /**
     * A null or blank label stores the key itself as the value, otherwise the trimmed label; e.g.
     * ("a", " Foo ") stores a→"Foo" and ("a", " ") stores a→"a". A repeated key overwrites its
     * label. The key then loses its priority, and the version goes up.
     */
    public synchronized void putBlockedEntry(String str, String str2) {
        LinkedHashMap loadBlockedMap = loadBlockedMap();
        loadBlockedMap.put(str, (str2 == null || str2.trim().isEmpty()) ? str : str2.trim());
        saveBlockedMap(loadBlockedMap);
        unprioritize(str);
        bumpVersion();
    }

    /**
     * Passes the error code on to the delegate as a progress value.
     */
    @Override
    public void onError(int i) {
        ((ProgressListener) this.delegate).onProgress(i);
    }

    /**
     * Adds the key to a copy of the stored set and writes that copy back. A blocked key is
     * unblocked, and the map is rewritten only if something was removed. The version goes up even
     * when the key was already prioritized.
     */
    public synchronized void prioritize(String str) {
        SettingsStore preferenceStore2 = (SettingsStore) this.delegate;
        Set emptySet = Collections.EMPTY_SET;
        Set stringSet = preferenceStore2.getStringSet("prioritized");
        HashSet hashSet = new HashSet(stringSet);
        hashSet.add(str);
        ((SettingsStore) this.delegate).putValue("prioritized", hashSet, new TextKey("prioritized"));
        LinkedHashMap loadBlockedMap = loadBlockedMap();
        if (loadBlockedMap.remove(str) != null) {
            saveBlockedMap(loadBlockedMap);
        }
        bumpVersion();
    }

    public synchronized boolean isPrioritized(String str) {
        SettingsStore preferenceStore2 = (SettingsStore) this.delegate;
        Set emptySet = Collections.EMPTY_SET;
        return preferenceStore2.getStringSet("prioritized").contains(str);
    }

    /**
     * Billing role: does nothing once the manager has ended. Otherwise it sets phase 2, then calls
     * finishActivityIfNeeded, checkSubscriptions with "store_open" and an empty list, and
     * queryProductDetails, in that order.
     */
    @Override
    public void onFinished() {
        BillingManager billingManager = (BillingManager) this.delegate;
        if (billingManager.ended) {
            return;
        }
        billingManager.phase = 2;
        billingManager.finishActivityIfNeeded();
        billingManager.checkSubscriptions("store_open", Collections.EMPTY_LIST, null);
        billingManager.queryProductDetails();
    }

    /**
     * Returns false and writes nothing when the key is absent. It does not bump the version;
     * putBlockedEntry does that after calling it.
     */
    public boolean unprioritize(String str) {
        SettingsStore preferenceStore2 = (SettingsStore) this.delegate;
        Set emptySet = Collections.EMPTY_SET;
        Set stringSet = preferenceStore2.getStringSet("prioritized");
        if (!stringSet.contains(str)) {
            return false;
        }
        HashSet hashSet = new HashSet(stringSet);
        hashSet.remove(str);
        preferenceStore2.putValue("prioritized", hashSet, new TextKey("prioritized"));
        return true;
    }

    @Override
    public void onResult(Object obj) {
        // Kind 16 casts the result to Boolean and reports an impression whatever its value. Other
        // kinds mark the received AdTask finished before starting the delegate's loader.
        switch (this.kind) {
            case 16: {
                Boolean loaded = (Boolean) obj;
                ((AdLoadWatchdog) this.delegate).listener.notifyImpression();
                return;
            }
            default:
                ((AdTask) obj).finished = true;
                ((AdLoader3) this.delegate).loader.start();
                return;
        }
    }

    @Override
    public void onNavigate(String str) {
        // Navigating to "detail" first clears the selected site and the view model's error state.
        // Every navigation then reloads the activity.
        UVIActivity uVIActivity = (UVIActivity) this.delegate;
        if ("detail".equals(str)) {
            uVIActivity.selectedSiteName = null;
            AbstractWeatherViewModel uviViewModel = uVIActivity.viewModel;
            if (uviViewModel != null) {
                ((UviDataSource) uviViewModel).errorState.setValue(null);
            }
        }
        uVIActivity.reload();
    }

    @Override
    public void onStop() {
        // Billing role: unless ended, sets phase 3 and finishes the activity if needed. Unlike
        // onFinished, it queries nothing.
        BillingManager billingManager = (BillingManager) this.delegate;
        if (billingManager.ended) {
            return;
        }
        billingManager.phase = 3;
        billingManager.finishActivityIfNeeded();
    }

    /**
     * Read-modify-write starting from 0, so the first bump stores 1. It takes no lock itself; the
     * synchronized callers serialize it.
     */
    public void bumpVersion() {
        SettingsStore preferenceStore2 = (SettingsStore) this.delegate;
        preferenceStore2.putLong("version", preferenceStore2.getLong("version", 0L) + 1);
    }

    /**
     * Forwards to zzf on the delegate. A RemoteException is logged and reported as 0, and a null
     * delegate also gives 0.
     */
    @Override
    public int getAmount() {
        RewardItemInterface rewardItemHolder = (RewardItemInterface) this.delegate;
        if (rewardItemHolder != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                return rewardItemHolder.zzf();
            } catch (RemoteException e) {
                zzo.zzj("Could not forward getAmount to RewardItem", e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same pattern as getAmount: null is returned for a missing delegate or a RemoteException.
     */
    @Override
    public String getType() {
        RewardItemInterface rewardItemHolder = (RewardItemInterface) this.delegate;
        if (rewardItemHolder != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                return rewardItemHolder.zze();
            } catch (RemoteException e) {
                zzo.zzj("Could not forward getType to RewardItem", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
        }
    }

    /**
     * Ignores the bundle and calls onFinished on the ProgressListener delegate.
     */
    @Override
    public void onResult(Bundle bundle) {
        ((ProgressListener) this.delegate).onFinished();
    }

    /**
     * The JSON string is always written. If adding an entry throws, the entries added so far are
     * still saved, so the stored map can be partial.
     */
    public void saveBlockedMap(LinkedHashMap linkedHashMap) {
        JSONObject jSONObject = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
        } catch (Exception unused) {
        }
        ((SettingsStore) this.delegate).putString("blocked_json", jSONObject.toString());
    }

    /** No window contents of its own, so the map draws its default contents. */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Hands the received error to the delegate's setException.
     */
    @Override
    public void onErrorResponse(zzaub zzaub) {
        ((ResponseSink) this.delegate).setException(zzaub);
    }

    /**
     * Nothing happens when the view has no ad delegate. A zfb-typed zzfb value is forwarded
     * through zzc, null clears the content, and any other MediaContent is only logged; a
     * RemoteException is logged.
     */
    public void applyMediaContent(MediaContent mediaContent) {
        NativeAdDelegate nativeAdDelegate = ((NativeAdView) this.delegate).adDelegate;
        if (nativeAdDelegate == null) {
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (mediaContent instanceof zzfb) {
                nativeAdDelegate.zzdE(((zzfb) mediaContent).zzc());
                return;
            }
            if (mediaContent == null) {
                nativeAdDelegate.zzdE(null);
                return;
            }
            zzo.zzd("Use MediaContent provided by NativeAd.getMediaContent");
        } catch (RemoteException e) {
            zzo.zzg("Unable to call setMediaContent on delegate", e);
        }
    }

    /**
     * Returns an empty map when nothing is stored or the text is not valid JSON. optString falls
     * back to the key itself, matching how putBlockedEntry fills blank labels.
     */
    public LinkedHashMap loadBlockedMap() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String string = ((SettingsStore) this.delegate).getString("blocked_json", null);
        if (string != null) {
            try {
                JSONObject jSONObject = new JSONObject(string);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    linkedHashMap.put(next, jSONObject.optString(next, next));
                }
            } catch (Exception unused) {
            }
        }
        return linkedHashMap;
    }

    // Reload of the UV screen (kind 10); no listener interface names it.
    public void onReload() {
        ((UVIActivity) this.delegate).reload();
    }

    /**
     * Sets mode 3, then unbinds the held connection and clears it so that a repeat call skips
     * unbindService. Finally it drops the executor reference.
     */
    public void disconnect() {
        ResultListenerHolder resultListenerHolder = (ResultListenerHolder) this.delegate;
        resultListenerHolder.mode = 3;
        ReferrerServiceConnection referrerServiceConnection = (ReferrerServiceConnection) resultListenerHolder.connection;
        if (referrerServiceConnection != null) {
            ((Context) resultListenerHolder.context).unbindService(referrerServiceConnection);
            resultListenerHolder.connection = null;
        }
        resultListenerHolder.ioExecutor = null;
    }

    /**
     * Wraps a RemoteException from the service in zzfmd, so callers only see the declared
     * exception.
     */
    @Override
    public zzea getResponse() throws zzfmd {
        AdServiceHolder resultHolder = (AdServiceHolder) this.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return ((AdResponseService) resultHolder.service).zzh();
        } catch (RemoteException e) {
            throw new zzfmd(e);
        }
    }

    /**
     * Pull-to-refresh reloads the UV activity, the same as onReload.
     */
    @Override
    public void onRefresh() {
        ((UVIActivity) this.delegate).reload();
    }
}
