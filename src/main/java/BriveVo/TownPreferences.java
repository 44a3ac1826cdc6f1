/*
 * Bundles many unrelated jobs behind one class whose integer kind decides what the three untyped
 * slots primary, secondary and tertiary hold and which methods may be called. Among them are a
 * town-location facade over a TaggedHelper (kind 1, created once through getInstance), app set ID
 * scheduling, caption cue timing and caption track setup, ConstraintLayout measuring,
 * styled-attribute loading, image header reading through a rewindable stream, ad pool bookkeeping,
 * ad callbacks, and 10-limb field arithmetic for encoding a point. Each constructor fixes kind and
 * fills the slots, and most methods then cast those slots to the types that kind stored. Calling a
 * method on an instance built for another kind therefore fails at a cast. Shared static state is
 * the kind-1 singleton, the lock that guards its creation, and the cached arrow icon.
 */
package BriveVo;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzemu;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzfns;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import okhttp3.MultipartBody;
import okio.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The interface methods below are only meaningful for matching kinds: read, readImageType and
 * decodeBitmap need kind 10, zza and zzb need a long[] tertiary (kind 18 for cue times),
 * getAppSetIdInfo needs an ExecutorService tertiary, and get covers kind 9 and one other provider
 * layout.
 */
public final class TownPreferences implements StreamSource, ExtendedReplicable, TrackInfoFactory, ResourceRef, AppSetIdSource, RangeIndex, AlertListener2, MediationAdLoadCallback, ViewHost2 {
    public static TownPreferences defaultInstance;
    public static TownPreferences alternateInstance;
    /**
     * Declared volatile so that the double-checked test in getInstance, done outside the lock, can
     * only see a fully constructed instance published by another thread.
     */
    public static volatile TownPreferences cachedInstance;
    // The map arrow icon, cached with the density it was drawn for.
    public static BitmapDescriptor configHandle;
    public static float sharedFactor;
    /**
     * Guards only the creation of cachedInstance in getInstance. Reads of an already created
     * instance take no lock.
     */
    public static final Object lock = new Object();
    /**
     * Chooses what the three slots mean. Constructors set it, and toString and get branch on it.
     */
    public int kind;
    /**
     * For kind 1, this slot holds the application context, secondary holds the TaggedHelper, and
     * tertiary holds a plain Object. Other kinds store entirely different types here.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds kind 25. The config argument is accepted but not stored, and the record goes to
     * secondary and the version info to tertiary.
     */
    public TownPreferences(Context context, VersionInfoParcel versionInfo, CachedTownRecord record, ConfigHolder config) {
        this.kind = 25;
        this.primary = context;
        this.tertiary = versionInfo;
        this.secondary = record;
    }

    /**
     * Arguments map out of order: first goes to primary, second to secondary, and third (the
     * leading parameter) to tertiary. The flag is ignored.
     */
    public TownPreferences(Object third, Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 13 prepares a multipart body: a fresh random UUID encoded as UTF-8 bytes serves as the
     * boundary, the type is mixed, and an empty part list waits to be filled. Kind 29 starts with
     * three zeroed 10-limb arrays. Any other kind leaves all slots null.
     */
    public TownPreferences(int kind) {
        this.kind = kind;
        if (kind == 13) {
            String uuid = UUID.randomUUID().toString();
            ByteString.Companion companion = ByteString.Companion;
            this.primary = ByteString.encodeUtf8(uuid);
            this.secondary = MultipartBody.MIXED;
            this.tertiary = new ArrayList();
        } else if (kind == 29) {
            this.primary = new long[10];
            this.secondary = new long[10];
            this.tertiary = new long[10];
        }
    }

    /**
     * Kind 1 is the form created by getInstance. Every other kind value takes the scheduling
     * branch instead.
     */
    public TownPreferences(Context context, int kind) {
        this.kind = kind;
        if (kind != 1) {
            // Both executors are single-threaded, so scheduled work and getAppSetIdInfo() tasks each run one
            // at a time. The first scheduled run starts at once because the initial delay is 0.
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
            this.secondary = service;
            this.tertiary = Executors.newSingleThreadExecutor();
            this.primary = context;
            // runs once a day
            service.scheduleAtFixedRate(new AppSetIdTask(1, this, null), 0, 86400, TimeUnit.SECONDS);
        } else {
            // Storing the application context rather than the passed one keeps this long-lived
            // instance from holding on to a shorter-lived context such as an Activity.
            this.tertiary = new Object();
            Context appContext = context.getApplicationContext();
            this.primary = appContext;
            this.secondary = new TaggedHelper(appContext, 1);
        }
    }

    /**
     * Kind 27 keeps a concurrent map from pool key to EntryPool, sized initially by the configured
     * pool capacity. The config and a fresh PoolStats counter block are used by putWithEviction
     * and logPoolStats.
     */
    public TownPreferences(zzfns config) {
        this.kind = 27;
        this.primary = new ConcurrentHashMap(config.poolCapacity);
        this.secondary = config;
        this.tertiary = new PoolStats();
    }

    /**
     * Generic form that stores its three objects as given. The caller must pick the types the
     * chosen kind's methods will cast to.
     */
    public TownPreferences(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 19 keeps the caption formats in primary. Secondary is an output array of the same
     * length, filled later by buildCaptionTracks. The SEI queue is capped at 3 entries and hands
     * messages to a callback bound to this instance.
     */
    public TownPreferences(List formats) {
        this.kind = 19;
        this.primary = formats;
        this.secondary = new CaptionTrackOutput[formats.size()];
        this.tertiary = new SeiMessageQueue(new SeiCallback(this));
        ((SeiMessageQueue) this.tertiary).setMaxSize(3);
    }

    /**
     * Starts from zeroed kind-29 limbs, then overwrites them with the products computed by
     * copyState.
     */
    public TownPreferences(CompletedPoint point) {
        this(29);
        copyState(point, this);
    }

    /**
     * Both branches build the same thing: an empty ValueNode head that secondary and tertiary both
     * point to at first, and a name used by toString.
     */
    public TownPreferences(String name, int kind) {
        this.kind = kind;
        if (kind != 28) {
            this.secondary = new ValueNode();
            this.tertiary = ((ValueNode) this.secondary);
            this.primary = name;
        } else {
            this.secondary = new ValueNode();
            this.tertiary = ((ValueNode) this.secondary);
            this.primary = name;
        }
    }

    /**
     * Returns how many times are held in the sorted tertiary array. For a kind-18 instance built
     * from n cues, that is 2n, counting each start and each end.
     */
    @Override
    public int zza() {
        return ((long[]) this.tertiary).length;
    }

    /**
     * Copies all three limb arrays, so later changes to either instance do not affect the other.
     */
    public TownPreferences(TownPreferences other) {
        this.kind = 29;
        this.primary = Arrays.copyOf((long[]) other.primary, 10);
        this.secondary = Arrays.copyOf((long[]) other.secondary, 10);
        this.tertiary = Arrays.copyOf((long[]) other.tertiary, 10);
    }

    public TownPreferences(com.google.android.material.motion.MaterialBackHandler backHandler, View view) {
        this.kind = 12;
        // A back-callback delegate exists only on API 34 or higher, with its own class for 33.
        // Below 33, primary stays null.
        this.primary = Build.VERSION.SDK_INT >= 34 ? new Api34BackCallbackDelegate() : Build.VERSION.SDK_INT >= 33 ? new Api33BackCallbackDelegate() : null;
        this.secondary = backHandler;
        this.tertiary = view;
    }

    public TownPreferences(com.google.firebase.FirebaseApp app, InstallationsClient installations, FetchHandler fetchHandler, ConfigCache activatedCache, Context context, String namespace, MetadataClient metadataClient, ScheduledExecutorService scheduledExecutor) {
        this.kind = 5;
        // The listener set keeps insertion order. The same set object is handed to the
        // RealtimeHttpClient constructor and is also kept in primary.
        LinkedHashSet listeners = new LinkedHashSet();
        this.primary = listeners;
        this.tertiary = new RealtimeHttpClient(app, installations, fetchHandler, activatedCache, context, namespace, listeners, metadataClient, scheduledExecutor);
        this.secondary = scheduledExecutor;
    }

    /**
     * Kind 15 wraps a styled TypedArray. Tertiary stays null until loadTypefaceAttr first needs a
     * TypedValue.
     */
    public TownPreferences(Context context, TypedArray typedArray) {
        this.kind = 15;
        this.primary = context;
        this.secondary = typedArray;
    }

    public TownPreferences(Context context, LocationManager locationManager) {
        this.kind = 16;
        this.tertiary = new SunState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 3 keeps a list for collectMatchingItems, one Measure object that layoutChild reuses for
     * every child, and the container that applyLayoutSizes lays out.
     */
    public TownPreferences(ConstraintWidgetContainer container) {
        this.kind = 3;
        this.primary = new ArrayList();
        this.secondary = new BasicMeasure.Measure();
        this.tertiary = container;
    }

    /**
     * Each value is trimmed, and a blank or null string is stored as null. For example, " x "
     * becomes "x" and "  " becomes null.
     */
    public TownPreferences(String str, String str2, String str3) {
        this.kind = 11;
        this.primary = trimToNull(str);
        this.secondary = trimToNull(str2);
        this.tertiary = trimToNull(str3);
    }

    public TownPreferences(InputStream source, ArrayList parsers, ArrayPool pool) {
        this.kind = 10;
        // Rejects a null pool immediately, before any stream wrapping happens.
        Preconditions.checkNotNull(pool);
        this.secondary = pool;
        this.tertiary = parsers;
        // The rewinder lets read, readImageType and decodeBitmap each start from the beginning of
        // the same source.
        this.primary = new InputStreamRewinder(source, pool);
    }

    public TownPreferences(com.google.firebase.components.Component binding, com.google.firebase.components.ComponentContainer scope, com.google.firebase.components.ComponentFactory factory) { // Firebase component wiring (kind 8 only stores it)
        this.kind = 8;
        this.tertiary = binding;
        this.secondary = scope;
        this.primary = factory;
    }

    public TownPreferences(ArrayList spans) {
        this.kind = 18;
        // The cue list is copied and then wrapped read-only, so later changes to the caller's list
        // do not shift indices.
        this.primary = Collections.unmodifiableList(new ArrayList(spans));
        this.secondary = new long[spans.size() * 2];
        // Times are stored in pairs at 2i and 2i+1. For example, cues [1000,2000] and [1500,2500]
        // give [1000,2000,1500,2500].
        for (int i = 0; i < spans.size(); i++) {
            TimedCue span = (TimedCue) spans.get(i);
            long[] times = (long[]) this.secondary;
            long start = span.startTime;
            times[i * 2] = start;
            times[i * 2 + 1] = span.endTime;
        }
        // The sorted copy of the same example is [1000,1500,2000,2500]. zza and zzb read from it,
        // while getCaptionCuesAt reads the unsorted pairs.
        this.tertiary = Arrays.copyOf((long[]) this.secondary, ((long[]) this.secondary).length);
        Arrays.sort((long[]) this.tertiary);
    }

    /**
     * Fills the target's three limb arrays with pairwise products from the point: primary is
     * xyz.primary times point.t, secondary is xyz.secondary times xyz.tertiary, and tertiary is
     * xyz.tertiary times point.t.
     */
    public static void copyState(CompletedPoint point, TownPreferences target) {
        TownPreferences xyz = (TownPreferences) point.xyz;
        DiffDispatcher.multiply((long[]) target.primary, (long[]) xyz.primary, (long[]) point.t);
        DiffDispatcher.multiply((long[]) target.secondary, (long[]) xyz.secondary, (long[]) xyz.tertiary);
        DiffDispatcher.multiply((long[]) target.tertiary, (long[]) xyz.tertiary, (long[]) point.t);
    }

    /**
     * Lazily creates the kind-1 instance. The first null test avoids locking once it exists, and
     * the second, inside the lock, stops two threads racing past the first test from both
     * constructing one.
     */
    public static TownPreferences getInstance(Context context) {
        if (cachedInstance == null) {
            Object obj = lock;
            synchronized (obj) {
                if (cachedInstance == null) {
                    cachedInstance = new TownPreferences(context, 1);
                }
            }
        }
        return cachedInstance;
    }

    /**
     * Mode 0 opens the preference file privately to this app.
     */
    public static final SharedPreferences getAppSetIdPrefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static final void storeAppSetIdLastUsedTime(Context context) {
        try {
            SharedPreferences preferences = getAppSetIdPrefs(context);
            long currentTimeMillis = System.currentTimeMillis();
            // commit writes synchronously and returns false on failure, which is turned into an
            // AppSetIdStorageException.
            if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
                String packageName = String.valueOf(context.getPackageName());
                if (packageName.length() != 0) {
                    "Failed to store app set ID last used time for App ".concat(packageName);
                }
                throw new AppSetIdStorageException("Failed to store the app set ID last used time.");
            }
        } catch (Throwable thrown) {
            // Any throwable, including the storage exception just thrown, is rethrown unchanged
            // through sneakyThrow, so checked exceptions leave this method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the trimmed string, or null when the input is null or only whitespace.
     */
    public static String trimToNull(String str) {
        if (str != null) {
            str = str.trim();
            if (str.isEmpty()) {
                return null;
            }
            return str;
        }
        return null;
    }

    /**
     * Parameter i is passed as the default style attribute and i2 as the default style resource.
     * The returned wrapper owns the TypedArray, and recycleAttributes must be called once loading
     * is done.
     */
    public static TownPreferences obtainStyled(int i, int i2, Context context, AttributeSet attributeSet, int[] iArr) {
        TownPreferences town = new TownPreferences(context, context.obtainStyledAttributes(attributeSet, iArr, i, i2));
        return town;
    }

    /**
     * Collects the cues whose interval contains j, with start inclusive and end exclusive. Cues
     * that already have a line are returned as they are. Cues without a line are sorted and given
     * stacked lines.
     */
    @Override
    public ArrayList getCaptionCuesAt(long j) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (int i = 0; i < ((List) this.primary).size(); i++) {
            // With pairs [1000,2000] and [1500,2500], j = 1999 matches both cues, while j = 2000
            // matches only the second.
            if (((long[]) this.secondary)[i * 2] <= j && j < ((long[]) this.secondary)[i * 2 + 1]) {
                TimedCue span = (TimedCue) ((List) this.primary).get(i);
                CaptionCue cue = span.cue;
                // cues without a set line are laid out in order below. CaptionCue's fields are
                // named for another layout: by constructor position, bitmapHeight holds the line.
                if (cue.bitmapHeight == -3.4028235E38f) {
                    arrayList3.add(span);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        // The sort fixes the stacking order so the same set of cues always gets the same lines.
        Collections.sort(arrayList3, CueOrder.DEFAULT);
        for (int i3 = 0; i3 < arrayList3.size(); i3++) {
            CaptionCue cue = ((TimedCue) arrayList3.get(i3)).cue;
            CharSequence text = cue.text;
            Bitmap bitmap = cue.bitmap;
            // Each value is read from the field CaptionCue's constructor fills from the argument
            // position it is passed back in below, so every other value is copied unchanged.
            Layout.Alignment alignment = cue.alignment;
            Layout.Alignment alignment2 = cue.verticalAlignment;
            int lineAnchor = cue.textSizeUnit;
            float position = cue.lineHeight;
            int positionAnchor = cue.lineType;
            int textSizeType = cue.textAnchor;
            float textSize = cue.size;
            float size = cue.positionX;
            float bitmapHeight = cue.positionY;
            int windowColor = cue.windowColor;
            float shearDegrees = cue.shearDegrees;
            // A new cue is built with line -1 - i3 and line type 1, so the first sorted cue gets
            // line -1, the second -2, and so on.
            arrayList.add(new CaptionCue(text, alignment, alignment2, bitmap, -1 - i3, 1, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColor, shearDegrees, cue.backgroundColor));
        }
        return arrayList;
    }

    /**
     * Returns null unless the stored id resolves to a known town. An id the helper cannot find
     * clears the stored location only when the repository map is loaded (not empty) and lacks that
     * id. An empty map leaves the stored data alone.
     */
    public LocationData getBackgroundLocation() {
        TaggedHelper store = (TaggedHelper) this.secondary;
        TownLocationStore locationStore = (TownLocationStore) store.obj2;
        String townId = locationStore.loadAddress();
        TownInfo townInfo = null;
        if (townId != null && !townId.isEmpty()) {
            townInfo = store.findTown(townId);
            if (townInfo == null) {
                TownInfoRepository repository = TownInfoRepository.getInstance((Context) store.obj1);
                if (!townId.isEmpty()) {
                    Map townMap = repository.getTownsById();
                    if (!townMap.isEmpty() && !townMap.containsKey(townId)) {
                        locationStore.clearLocation();
                    }
                }
            }
        }
        if (townInfo != null) {
            long time = locationStore.loadLongValue();
            double[] coordinates = locationStore.loadCoordinates();
            // Assumes the stored coordinates array has at least two entries, index 0 and index 1,
            // in the order LocationData expects.
            return new LocationData(townInfo, time, LocationSource.BACKGROUND_GPS, coordinates[0], coordinates[1]);
        }
        return null;
    }

    /**
     * Returns null when the attribute is absent or does not name a resource (id 0). It does not
     * fall back to TypedArray.getDrawable as loadDrawable does.
     */
    public Drawable loadDrawableAttr(int i) {
        int resourceId;
        if (!((TypedArray) this.secondary).hasValue(i) || (resourceId = ((TypedArray) this.secondary).getResourceId(i, 0)) == 0) {
            return null;
        }
        AppCompatDrawableManager loader = AppCompatDrawableManager.get();
        Context context = (Context) this.primary;
        Drawable drawable;
        // The drawable manager is a shared instance, so the lookup is serialized on it.
        synchronized (loader) {
            drawable = loader.getDrawable(context, resourceId);
        }
        return drawable;
    }

    /**
     * Resizes the given container, then lays out the container held in tertiary for the given
     * pass.
     */
    public void applyLayoutSizes(ConstraintWidgetContainer container, int pass, int width, int height) {
        int minWidth = container.getMinWidth();
        int minHeight = container.getMinHeight();
        // setWidth and setHeight raise values below the current minimum up to it, so the minimums
        // are zeroed first and restored afterwards. This lets a requested size smaller than the
        // old minimum take effect.
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(width);
        container.setHeight(height);
        // A negative saved minimum is restored as 0 rather than as the negative value.
        if (minWidth < 0) {
            container.setMinWidth(0);
        } else {
            container.setMinWidth(minWidth);
        }
        if (minHeight < 0) {
            container.setMinHeight(0);
        } else {
            container.setMinHeight(minHeight);
        }
        ConstraintWidgetContainer target = (ConstraintWidgetContainer) this.tertiary;
        target.setPass(pass);
        target.layout();
    }

    /**
     * Rebuilds the shared list from scratch with every direct child that is MATCH_CONSTRAINT in at
     * least one dimension. The dependency graph is then invalidated so the next solve recomputes
     * it.
     */
    public void collectMatchingItems(ConstraintWidgetContainer container) {
        ((ArrayList) this.primary).clear();
        int size = container.mChildren.size();
        int i = 0;
        while (i < size) {
            ConstraintWidget item = (ConstraintWidget) container.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviors = item.mListDimensionBehaviors;
            if (behaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                ((ArrayList) this.primary).add(item);
            }
            i++;
        }
        container.mDependencyGraph.invalidateGraph();
    }

    /**
     * Returns null when the attribute names no resource or the context is restricted. The
     * TypedValue is created on first use and reused on later calls.
     */
    public Typeface loadTypefaceAttr(int i, int style, ResourcesCompat.FontCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.tertiary) == null) {
            this.tertiary = new TypedValue();
        }
        Context context = (Context) this.primary;
        if (context.isRestricted()) {
            return null;
        }
        return ResourcesCompat.getFont(context, resourceId, (TypedValue) this.tertiary, style, callback);
    }

    /**
     * Creates one text track per caption format, in the list order, and stores each output at the
     * matching index of the secondary array. A format whose sample MIME type is not CEA-608 or
     * CEA-708 fails the argument check, leaving earlier outputs filled and later ones null.
     */
    public void buildCaptionTracks(TrackOutputSink output, TrackIds idGenerator) {
        int i = 0;
        while (true) {
            CaptionTrackOutput[] outputs = (CaptionTrackOutput[]) this.secondary;
            if (i >= outputs.length) {
                return;
            }
            // A new id is generated for every track, so each format gets its own track id and
            // format id.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            CaptionTrackOutput sampleOutput = output.track(idGenerator.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Checks.checkArgument(valid, "Invalid closed caption MIME type provided: %s", mimeType);
            TrackFormatBuilder builder = new TrackFormatBuilder();
            idGenerator.checkInitialized();
            builder.id = (String) idGenerator.formatId;
            // Only these fields are copied from the source format. The rest of the new format
            // keeps the builder's defaults.
            builder.setContainerMimeType("video/mp2t");
            builder.setSampleMimeType(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            sampleOutput.format(new TrackFormat(builder));
            outputs[i] = sampleOutput;
            i++;
        }
    }

    /**
     * A resource reference goes through ContextCompat first. A missing attribute, id 0, or a null
     * result falls back to TypedArray.getColorStateList.
     */
    public ColorStateList loadColorStateListAttr(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList((Context) this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup and clean-up rules as getBackgroundLocation, except that it reads loadAddress
     * for the id and tags the result FOREGROUND_GPS.
     */
    public LocationData getForegroundLocation() {
        TaggedHelper store = (TaggedHelper) this.secondary;
        TownLocationStore locationStore = (TownLocationStore) store.obj2;
        String townId = locationStore.loadAddress();
        TownInfo townInfo = null;
        if (townId != null && !townId.isEmpty()) {
            townInfo = store.findTown(townId);
            if (townInfo == null) {
                TownInfoRepository repository = TownInfoRepository.getInstance((Context) store.obj1);
                if (!townId.isEmpty()) {
                    Map townMap = repository.getTownsById();
                    if (!townMap.isEmpty() && !townMap.containsKey(townId)) {
                        locationStore.clearLocation();
                    }
                }
            }
        }
        if (townInfo != null) {
            long time = locationStore.loadLongValue();
            double[] coordinates = locationStore.loadCoordinates();
            return new LocationData(townInfo, time, LocationSource.FOREGROUND_GPS, coordinates[0], coordinates[1]);
        }
        return null;
    }

    /**
     * Builds and sends one adapter_status event containing the query id, adapter info, latency and
     * status code. Error fields are added only when an error is given.
     */
    public void reportAdapterStatus(AdQueryInfo requestInfo, AdConfig2 adapterConfig, int statusCode, zzemu zzemu, long latency) {
        AdEventLogger logger = (AdEventLogger) this.tertiary;
        LogEvent event = logger.newEvent();
        event.put("gqi", requestInfo.queryId);
        event.addAdapterInfo(adapterConfig);
        event.put("action", "adapter_status");
        event.put("adapter_l", String.valueOf(latency));
        event.put("sc", Integer.toString(statusCode));
        if (zzemu != null) {
            event.put("arec", Integer.toString(zzemu.error.zza));
            ErrorCodeExtractor extractor = (ErrorCodeExtractor) this.primary;
            String message = zzemu.getMessage();
            Pattern pattern = extractor.pattern;
            Matcher matcher;
            String string;
            // areec is the first substring of the error message that matches the extractor's
            // pattern. It is skipped when there is no pattern, no message, or no match.
            if (pattern != null && message != null && (matcher = pattern.matcher(message)).find()) {
                string = matcher.group();
            } else {
                string = null;
            }
            if (string != null) {
                event.put("areec", string);
            }
        }
        AdapterRegistry registry = (AdapterRegistry) this.secondary;
        AdapterInfo adapterInfo = null;
        // The adapter class names are tried in order, and the first one the registry knows
        // supplies name and version fields. When none match, these fields are left out.
        for (String className : (List<String>) adapterConfig.adapterClassNames) {
            adapterInfo = registry.find(className);
            if (adapterInfo != null) {
                break;
            }
        }
        if (adapterInfo != null) {
            event.put("ancn", adapterInfo.name);
            zzbyi zzbyi = adapterInfo.adapterVersion;
            if (zzbyi != null) {
                event.put("adapter_v", zzbyi.toString());
            }
            zzbyi zzbyi2 = adapterInfo.sdkVersion;
            if (zzbyi2 != null) {
                event.put("adapter_sv", zzbyi2.toString());
            }
        }
        event.send();
    }

    /**
     * Needs at least 9 readable bytes, otherwise it returns without reading. When there are
     * enough, it always consumes two ints and one unsigned byte, and queues the buffer under time
     * j only when all three equal the expected values.
     */
    public void handleMetadataBox(long j, ByteReader buffer) {
        if (buffer.bytesLeft() < 9) {
            return;
        }
        int i = buffer.readInt();
        int i2 = buffer.readInt();
        int i3 = buffer.readUnsignedByte();
        if (i == 434) {
            if (i2 == 1195456820 && i3 == 3) {
                ((SeiMessageQueue) this.tertiary).add(j, buffer);
            }
        }
    }

    /**
     * Synchronized, so the size check, eviction and insertion happen as one step even though the
     * map is concurrent. When adding the key's first pool would exceed maxPools, one existing pool
     * is dropped first.
     */
    public synchronized void putWithEviction(PoolKey key, PoolEntry entry) {
        ConcurrentHashMap pools = (ConcurrentHashMap) this.primary;
        EntryPool pool = (EntryPool) pools.get(key);
        entry.createdAt = System.currentTimeMillis();
        if (pool == null) {
            zzfns config = (zzfns) this.secondary;
            pool = new EntryPool(config.poolCapacity, config.entryLifetimeSeconds * 1000);
            // the collection is full: drop one pool chosen by the configured strategy
            if (pools.size() == config.maxPools) {
                // Strategy 1 drops the pool created earliest, 2 the one accessed least recently,
                // and 3 the one with the fewest accesses. Ties keep the first entry met during
                // iteration.
                int strategy = config.evictionStrategy;
                int strategyIndex = strategy - 1;
                PoolKey evicted = null;
                // A strategy of 0 ends here with a NullPointerException, since throw null throws
                // one.
                if (strategy == 0) {
                    throw null;
                }
                long min = Long.MAX_VALUE;
                if (strategyIndex != 0) {
                    if (strategyIndex != 1) {
                        if (strategyIndex == 2) {
                            // For example, with pools at 5, 2 and 7 accesses, the pool with 2 is
                            // removed.
                            int minAccesses = Integer.MAX_VALUE;
                            for (Map.Entry poolEntry : (Set<Map.Entry>) pools.entrySet()) {
                                if (((EntryPool) poolEntry.getValue()).stats.accesses < minAccesses) {
                                    minAccesses = ((EntryPool) poolEntry.getValue()).stats.accesses;
                                    evicted = (PoolKey) poolEntry.getKey();
                                }
                            }
                            if (evicted != null) {
                                pools.remove(evicted);
                            }
                        }
                    } else {
                        for (Map.Entry poolEntry : (Set<Map.Entry>) pools.entrySet()) {
                            if (((EntryPool) poolEntry.getValue()).stats.lastAccessed < min) {
                                min = ((EntryPool) poolEntry.getValue()).stats.lastAccessed;
                                evicted = (PoolKey) poolEntry.getKey();
                            }
                        }
                        if (evicted != null) {
                            pools.remove(evicted);
                        }
                    }
                } else {
                    for (Map.Entry poolEntry : (Set<Map.Entry>) pools.entrySet()) {
                        if (((EntryPool) poolEntry.getValue()).stats.created < min) {
                            min = ((EntryPool) poolEntry.getValue()).stats.created;
                            evicted = (PoolKey) poolEntry.getKey();
                        }
                    }
                    if (evicted != null) {
                        pools.remove(evicted);
                    }
                }
                // The removal flag is raised here and reported in the next message built below.
                PoolStats stats = (PoolStats) this.tertiary;
                stats.poolsRemoved++;
                ((PoolChangeFlags) stats.changeFlags).poolRemoved = true;
            }
            pools.put(key, pool);
            PoolStats stats = (PoolStats) this.tertiary;
            stats.poolsCreated++;
            ((PoolChangeFlags) stats.changeFlags).poolCreated = true;
        }
        // Every put counts as an access of the key's pool, whether the pool is new or existing.
        PoolAccessStats accessStats = pool.stats;
        accessStats.lastAccessed = System.currentTimeMillis();
        accessStats.accesses++;
        // Expired entries are dropped before the capacity test, so stale entries do not block a
        // fresh one.
        pool.evictExpired();
        LinkedList entries = pool.entries;
        // When the pool is still full after expiry, the new entry is not stored.
        if (entries.size() != pool.capacity) {
            entries.add(entry);
        }
        PoolStats stats = (PoolStats) this.tertiary;
        stats.entriesAdded++;
        PoolChangeFlags flags = (PoolChangeFlags) stats.changeFlags;
        // The change flags and reuse state are copied and then reset, so each report covers only
        // what changed since the previous put.
        PoolChangeFlags flagsSnapshot = flags.clone();
        flags.poolCreated = false;
        flags.poolRemoved = false;
        PoolReuseState reuseState = pool.stats.reuseState;
        PoolReuseState reuseSnapshot = reuseState.clone();
        reuseState.flagged = false;
        reuseState.count = 0;
        ReportBuilder messageBuilder = ReportMessage.newBuilder();
        ReportBuilder payloadBuilder = ReportPayload.newBuilder();
        // Generated lite message builders need copyOnWrite before each change to their instance,
        // so messages already built are not altered.
        payloadBuilder.copyOnWrite();
        ((ReportPayload) payloadBuilder.instance).markDefault();
        ReportBuilder itemBuilder = ReportItem.newBuilder();
        boolean poolCreated = flagsSnapshot.poolCreated;
        itemBuilder.copyOnWrite();
        ((ReportItem) itemBuilder.instance).setPoolCreated(poolCreated);
        boolean poolRemoved = flagsSnapshot.poolRemoved;
        itemBuilder.copyOnWrite();
        ((ReportItem) itemBuilder.instance).setPoolRemoved(poolRemoved);
        int reuseCount = reuseSnapshot.count;
        itemBuilder.copyOnWrite();
        ((ReportItem) itemBuilder.instance).setReuseCount(reuseCount);
        payloadBuilder.copyOnWrite();
        ((ReportPayload) payloadBuilder.instance).setItem((ReportItem) itemBuilder.build());
        messageBuilder.copyOnWrite();
        ((ReportMessage) messageBuilder.instance).setPayload((ReportPayload) payloadBuilder.build());
        ReportMessage message = (ReportMessage) messageBuilder.build();
        ((PreloadedAdLoader) entry.adLoader).component().statsLogger.log(message);
        logPoolStats();
    }

    // Converts the projective point (X:Y:Z) to its 32-byte encoding.
    public byte[] computeSharedKey() {
        // Working limb arrays. Each holds one element as 10 longs, and the z2_k_0 names hold z
        // raised to 2^k - 1.
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2_5_0 = new long[10];
        long[] z2_10_0 = new long[10];
        long[] z2_20_0 = new long[10];
        long[] z2_50_0 = new long[10];
        long[] z2_100_0 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] z = (long[]) this.tertiary;
        // Taking square and multiply as field squaring and multiplication, these steps give z^2,
        // z^4, z^8, then z^9 = z^8 times z, then z^11 = z^9 times z^2.
        DiffDispatcher.square(z2, z);
        DiffDispatcher.square(t1, z2);
        DiffDispatcher.square(t0, t1);
        DiffDispatcher.multiply(z9, t0, z);
        DiffDispatcher.multiply(z11, z9, z2);
        DiffDispatcher.square(t0, z11);
        // z^11 squared is z^22, and times z^9 that gives z^31, which is 2^5 - 1.
        DiffDispatcher.multiply(z2_5_0, t0, z9);
        DiffDispatcher.square(t0, z2_5_0);
        DiffDispatcher.square(t1, t0);
        DiffDispatcher.square(t0, t1);
        DiffDispatcher.square(t1, t0);
        DiffDispatcher.square(t0, t1);
        // Five squarings shift the exponent to 2^10 - 2^5, and multiplying by z2_5_0 gives 2^10 -
        // 1.
        DiffDispatcher.multiply(z2_10_0, t0, z2_5_0);
        DiffDispatcher.square(t0, z2_10_0);
        DiffDispatcher.square(t1, t0);
        // Two squarings before the loop plus four iterations of two make 10 squarings. That gives
        // 2^20 - 2^10, and the multiply brings it to 2^20 - 1.
        for (int i = 2; i < 10; i += 2) {
            DiffDispatcher.square(t0, t1);
            DiffDispatcher.square(t1, t0);
        }
        DiffDispatcher.multiply(z2_20_0, t1, z2_10_0);
        DiffDispatcher.square(t0, z2_20_0);
        DiffDispatcher.square(t1, t0);
        // Twenty squarings follow. Multiplying by z2_20_0 gives 2^40 - 1, and ten more squarings
        // plus z2_10_0 give 2^50 - 1.
        for (int i = 2; i < 20; i += 2) {
            DiffDispatcher.square(t0, t1);
            DiffDispatcher.square(t1, t0);
        }
        DiffDispatcher.multiply(t0, t1, z2_20_0);
        DiffDispatcher.square(t1, t0);
        DiffDispatcher.square(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            DiffDispatcher.square(t1, t0);
            DiffDispatcher.square(t0, t1);
        }
        DiffDispatcher.multiply(z2_50_0, t0, z2_10_0);
        DiffDispatcher.square(t0, z2_50_0);
        DiffDispatcher.square(t1, t0);
        // Fifty squarings and z2_50_0 give 2^100 - 1. Then a hundred squarings and z2_100_0 give
        // 2^200 - 1.
        for (int i = 2; i < 50; i += 2) {
            DiffDispatcher.square(t0, t1);
            DiffDispatcher.square(t1, t0);
        }
        DiffDispatcher.multiply(z2_100_0, t1, z2_50_0);
        DiffDispatcher.square(t1, z2_100_0);
        DiffDispatcher.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            DiffDispatcher.square(t1, t0);
            DiffDispatcher.square(t0, t1);
        }
        DiffDispatcher.multiply(t1, t0, z2_100_0);
        DiffDispatcher.square(t0, t1);
        DiffDispatcher.square(t1, t0);
        // Fifty squarings and z2_50_0 reach 2^250 - 1. The final five squarings make 2^255 - 2^5,
        // and multiplying by z^11 gives 2^255 - 21.
        for (int i = 2; i < 50; i += 2) {
            DiffDispatcher.square(t0, t1);
            DiffDispatcher.square(t1, t0);
        }
        DiffDispatcher.multiply(t0, t1, z2_50_0);
        DiffDispatcher.square(t1, t0);
        DiffDispatcher.square(t0, t1);
        DiffDispatcher.square(t1, t0);
        DiffDispatcher.square(t0, t1);
        DiffDispatcher.square(t1, t0);
        // z^(2^255 - 21) is z^(p - 2) for p = 2^255 - 19, which by Fermat's little theorem is the
        // inverse of z in that prime field.
        DiffDispatcher.multiply(zInverse, t1, z11);
        // Dividing the projective X and Y by Z gives the affine x and y.
        DiffDispatcher.multiply(x, (long[]) this.primary, zInverse);
        DiffDispatcher.multiply(y, (long[]) this.secondary, zInverse);
        // Only y is serialized in full. x contributes just the lowest bit of byte 0 of its own
        // encoding.
        byte[] encoded = DiffDispatcher.toBytes(y);
        // the sign of x goes into the top bit
        encoded[31] ^= (DiffDispatcher.toBytes(x)[0] & 1) << 7;
        return encoded;
    }

    /**
     * Rewinds first, so the orientation is read from the start of the stream even after earlier
     * header reads.
     */
    @Override
    public int read() throws IOException {
        ArrayList parsers = (ArrayList) this.tertiary;
        InputStream stream = ((InputStreamRewinder) this.primary).rewindAndGet();
        return ImageHeaderParserUtils.getOrientation(parsers, stream, (ArrayPool) this.secondary);
    }

    @Override
    public void reset() {
        // The mark limit grows to the whole buffer read so far, so later rewinds stay valid.
        ((InputStreamRewinder) this.primary).fixMarkLimits();
    }

    /**
     * Resolves the town id stored through loadTownInfo and returns it only when the helper finds
     * that town. An unknown id, when the loaded repository map lacks it, makes the store run
     * Assertions(27) and wait. Failures there are swallowed.
     */
    public String getTownId() {
        TaggedHelper store = (TaggedHelper) this.secondary;
        TownLocationStore locationStore = (TownLocationStore) store.obj2;
        String townId = locationStore.loadTownInfo();
        TownInfo townInfo = null;
        if (townId != null && !townId.isEmpty()) {
            townInfo = store.findTown(townId);
            if (townInfo == null) {
                TownInfoRepository repository = TownInfoRepository.getInstance((Context) store.obj1);
                if (!townId.isEmpty()) {
                    Map townMap = repository.getTownsById();
                    if (!townMap.isEmpty() && !townMap.containsKey(townId)) {
                        try {
                            locationStore.dataStore.submit(new Assertions(27)).await();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            }
        }
        if (townInfo != null) {
            return townInfo.townId;
        }
        return null;
    }

    /**
     * Does nothing unless the pool-stats logging flag is on. Otherwise it writes one text dump:
     * the global counters, then one numbered block per pool.
     */
    public void logPoolStats() {
        if (((Boolean) zzba.zzc().get(ConfigKeys.POOL_STATS_LOGGING)).booleanValue()) {
            StringBuilder sb = new StringBuilder();
            zzfns config = (zzfns) this.secondary;
            sb.append(config.statsName);
            sb.append(" PoolCollection");
            PoolStats stats = (PoolStats) this.tertiary;
            sb.append("\n\tPool does not exist: " + stats.poolMissing + "\n\tNew pools created: " + stats.poolsCreated + "\n\tPools removed: " + stats.poolsRemoved + "\n\tEntries added: " + stats.entriesAdded + "\n\tNo entries retrieved: " + stats.noEntriesRetrieved + "\n");
            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) this.primary).entrySet()) {
                i++;
                sb.append(i);
                sb.append(". ");
                sb.append(entry.getValue());
                sb.append("#");
                sb.append(((PoolKey) entry.getKey()).hashCode());
                sb.append("    ");
                int j = 0;
                while (true) {
                    EntryPool current = (EntryPool) entry.getValue();
                    // Expired entries are evicted on every loop test, so the count of "[O]" marks
                    // reflects live entries only. The dump therefore also changes the pools it
                    // reports on.
                    current.evictExpired();
                    if (j >= current.entries.size()) {
                        break;
                    }
                    sb.append("[O]");
                    j++;
                }
                EntryPool pool = (EntryPool) entry.getValue();
                pool.evictExpired();
                // Free slots are padded up to poolCapacity. With poolCapacity = 3 and one live entry the line
                // reads "[O][ ][ ]".
                for (int size = pool.entries.size(); size < config.poolCapacity; size++) {
                    sb.append("[ ]");
                }
                sb.append("\n");
                PoolAccessStats accessStats = ((EntryPool) entry.getValue()).stats;
                sb.append("Created: " + accessStats.created + " Last accessed: " + accessStats.lastAccessed + " Accesses: " + accessStats.accesses + "\nEntries retrieved: Valid: " + accessStats.validRetrievals + " Stale: " + accessStats.staleRetrievals);
                sb.append("\n");
            }
            // Numbered empty lines fill the listing up to maxPools pools.
            while (i < config.maxPools) {
                i++;
                sb.append(i);
                sb.append(".\n");
            }
            String string = sb.toString();
            int i2 = zze.zza;
            zzo.zzd(string);
        }
    }

    /**
     * Blocks until the store's backend is available, then reads the flag with Assertions(14).
     */
    public boolean queryAutoMode() {
        TownLocationStore locationStore = (TownLocationStore) ((TaggedHelper) this.secondary).obj2;

        try {
            Object prefs = locationStore.dataStore.getBackend().await();
            Assertions action = new Assertions(14);
            // Any failure reads as false.
            return ((Boolean) action.apply(prefs)).booleanValue();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    @Override
    public ImageHeaderParser.ImageType readImageType() throws IOException {
        ArrayList parsers = (ArrayList) this.tertiary;
        InputStream stream = ((InputStreamRewinder) this.primary).rewindAndGet();
        return ImageHeaderParserUtils.getType(parsers, stream, (ArrayPool) this.secondary);
    }

    public boolean hasLocationPermission() {
        Context context = (Context) this.primary;
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    /**
     * Uses the stored flag when the helper reports it set or the stored boolean is true. When the
     * stored value differs from the repository's current value, a toggle task is run to bring them
     * into line. A failed read falls back to the repository value.
     */
    public boolean resolveAutoMode() {
        TaggedHelper store = (TaggedHelper) this.secondary;
        TownLocationStore locationStore = (TownLocationStore) store.obj2;
        boolean useStoredValue;
        try {
            useStoredValue = store.isFlagSet() || locationStore.loadBooleanFlag();
        } catch (Exception e) {
            e.getMessage();
            useStoredValue = false;
        }
        if (useStoredValue) {
            try {
                boolean storedResult = locationStore.loadBooleanFlag();
                // For example, if the stored value is true and the repository holder is false, an
                // AutoDetectToggleTask(true, 0) is run and true is returned.
                if (storedResult != ((Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().lock).getValue()).booleanValue()) {
                    AppUtil.runSafely(new AutoDetectToggleTask(storedResult, 0), "LocationDataFacade.isAutoModeEnabled");
                }
                return storedResult;
            } catch (Exception e) {
                e.getMessage();
                return ((Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().lock).getValue()).booleanValue();
            }
        }
        // nothing stored yet: persist the default
        try {
            boolean defaultResult = ((Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().lock).getValue()).booleanValue();
            // Writing the default now makes later calls take the stored-value branch, as long as
            // isFlagSet then reports the flag set.
            store.setRecordFlag(defaultResult);
            return defaultResult;
        } catch (Exception e) {
            e.getMessage();
            return ((Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().lock).getValue()).booleanValue();
        }
    }

    /**
     * Kind 9 builds a service client from a context holder and two lazy providers. Every other
     * kind expects ResourceRef providers in primary and secondary and a SettingsProvider in
     * tertiary, whose settings are read synchronously.
     */
    @Override
    public Object get() {
        if (this.kind == 9) {
            Context context = (Context) ((ContextHolder) this.primary).context;
            ServiceConfig config = (ServiceConfig) ((ExtendedReplicable) this.secondary).get();
            ServiceExecutor executor = (ServiceExecutor) ((ExtendedReplicable) this.tertiary).get();
            // The SDK's factory took the executor value lazily and the config wrapped; the stand-in keeps both as given.
            return ServiceClientFactory.create(executor, new ValueSupplier(3, executor), config, new ContextProvider(context, 1));
        }
        Context context = (Context) ((ResourceRef) this.primary).get();
        ClockSource clock = (ClockSource) ((ResourceRef) this.secondary).get();
        com.google.firebase.crashlytics.internal.settings.Settings settings = ((SettingsProvider) this.tertiary).getSettingsSync();
        return new ProviderBundle(11, context, clock, settings);
    }

    /**
     * Runs the lookup on the single-thread executor and returns the task at once. The task
     * completes when AppSetIdTask sets the result source.
     */
    @Override
    public PendingTask getAppSetIdInfo() {
        TaskCompletionSource source = new TaskCompletionSource();
        ((ExecutorService) this.tertiary).execute(new AppSetIdTask(0, this, source));
        return source.l;
    }

    public TownInfo getCurrentTown() {
        TownInfo townInfo = ((TaggedHelper) this.secondary).getTownInfo();
        if (townInfo != null) {
            return townInfo;
        }
        return null;
    }

    /**
     * Any failure while checking for a cached location reads as false.
     */
    public boolean isLocationEnabled() {
        try {
            return ((TaggedHelper) this.secondary).hasCachedLocation();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Runs Assertions(17) on the location data store and waits for it to finish. Exceptions are
     * swallowed.
     */
    public void refreshLocation() {
        TownLocationStore locationStore = (TownLocationStore) ((TaggedHelper) this.secondary).obj2;

        try {
            locationStore.dataStore.submit(new Assertions(17)).await();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onPageError(String description, int errorCode, String failingUrl, boolean loaded) {
        NativeVideoLoader loader = (NativeVideoLoader) this.primary;
        NativeAdHost host = (NativeAdHost) this.secondary;
        NativeVideoLoadListener listener = (NativeVideoLoadListener) this.tertiary;
        AdRequestConfig2 adConfig = loader.adConfig;
        if (((Boolean) zzba.zzc().get(ConfigKeys.NATIVE_VIDEO_ERROR_REPORTING)).booleanValue()) {
            if (loaded) {
                zzfw videoOptions = adConfig.videoOptions;
                if (videoOptions != null && host.zzh() != null) {
                    host.zzh().applyVideoOptions(videoOptions);
                }
                listener.onLoaded();
                return;
            }
            // Only a starting capacity for the builder. A wrong estimate changes allocation, not
            // the text.
            int capacity = String.valueOf(errorCode).length() + 64 + String.valueOf(description).length() + 15 + String.valueOf(failingUrl).length();
            String message = new StringBuilder(capacity).append("Native Video WebView failed to load. Error code: ").append(errorCode).append(", Description: ").append(description).append(", Failing URL: ").append(failingUrl).toString();
            listener.onFailed(new zzeqf(1, message));
            return;
        }
        zzfw videoOptions = adConfig.videoOptions;
        if (videoOptions != null && host.zzh() != null) {
            host.zzh().applyVideoOptions(videoOptions);
        }
        listener.onLoaded();
    }

    /**
     * Same pattern as refreshLocation, running Assertions(16) instead.
     */
    public void resetLocation() {
        TownLocationStore locationStore = (TownLocationStore) ((TaggedHelper) this.secondary).obj2;

        try {
            locationStore.dataStore.submit(new Assertions(16)).await();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Measures one child using the single shared Measure, so calls must not overlap. The returned
     * flag tells the caller whether the measurer asked for a solver pass.
     */
    public boolean layoutChild(int strategy, BasicMeasure.Measurer callback, ConstraintWidget item) {
        BasicMeasure.Measure measure = (BasicMeasure.Measure) this.secondary;
        ConstraintWidget.DimensionBehaviour[] behaviors = item.mListDimensionBehaviors;
        int[] resolvedDefaults = item.mResolvedMatchConstraintDefault;
        measure.horizontalBehavior = behaviors[0];
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = item.getWidth();
        measure.verticalDimension = item.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = strategy;
        boolean horizontalMatch = measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && item.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && item.mDimensionRatio > 0.0f;

        // A MATCH_CONSTRAINT side sized by ratio, with resolved default 4, is measured as FIXED
        // using the current width or height.
        if (horizontalRatio && resolvedDefaults[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && resolvedDefaults[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }

        callback.measure(item, measure);
        item.setWidth(measure.measuredWidth);
        item.setHeight(measure.measuredHeight);
        item.setHasBaseline(measure.measuredHasBaseline);
        item.setBaselineDistance(measure.measuredBaseline);
        // The strategy is reset so a stale value is not carried into the next measurement.
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Rewinds before decoding so any header bytes read earlier are decoded too.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        InputStream stream = ((InputStreamRewinder) this.primary).rewindAndGet();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    /**
     * Unlike loadDrawableAttr, this falls back to TypedArray.getDrawable when the attribute is not
     * a resource reference.
     */
    public Drawable loadDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return AppCompatResources.getDrawable((Context) this.primary, resourceId);
        }
        return typedArray.getDrawable(i);
    }

    /**
     * After this, the TypedArray must not be read, so the load methods above may no longer be
     * called on this instance.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Creates one candidate per track in the group, all sharing the selection params and the two
     * strings in secondary and tertiary. The result is an unmodifiable view over the filled prefix
     * of the array.
     */
    @Override
    public List buildMatches(int rendererIndex, TrackSet group, int[] supports) {
        Object[] objArr = new Object[4];
        int n = 0;
        int count = 0;
        while (n < group.length) {
            TrackCandidate candidate = new TrackCandidate(rendererIndex, group, n, (SelectionParams) this.primary, supports[n], (String) this.secondary, (String) this.tertiary);
            int length = objArr.length;
            int newCount = count + 1;
            // Grows by half plus one, as an immutable-list builder does.
            int capacity = newCount > length ? Math.max(newCount, length + (length >> 1) + 1) : length;
            if (capacity > length) {
                objArr = Arrays.copyOf(objArr, capacity);
            }
            objArr[count] = candidate;
            n++;
            count = newCount;
        }
        return Collections.unmodifiableList(Arrays.asList(objArr).subList(0, count));
    }

    /**
     * When z asks for a GPS save but no location permission is granted or location services are
     * off, the town is saved as manual instead. A failed check counts as enabled and keeps GPS.
     */
    public void saveTown(TownInfo townInfo, boolean z) {
        if (z) {
            Context context = (Context) this.primary;
            boolean z2;
            try {
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    z2 = LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
                } else {
                    z2 = false;
                }
            } catch (Exception ignored) {
                z2 = true;
            }
            if (!z2) {
                new Throwable("誰寫的");
                z = false;
            }
        }
        ((TaggedHelper) this.secondary).recordTown(townInfo, z);
        Double d = townInfo.y;
        Double d2 = townInfo.x;
        String str = z ? "gps" : "manual";
        String cityName = townInfo.cityName;
        String townName = townInfo.townName;
        // Errors from the event logger, Exception or Error, only mark it failed, so saving is
        // never undone by logging.
        try {
            EventLogger.logLocation("main", d, d2, str, cityName, townName);
        } catch (Exception ignored) {
            EventLogger.markFailed();
        } catch (Error ignored) {
            EventLogger.markFailed();
        }
        Dispatcher2.post(new ActionRunnable2(19, this));
    }

    /**
     * Enabling auto mode clears the home town (null). Disabling it uses the stored town id, with
     * an empty id treated as null.
     */
    public void setAutoMode(boolean z) {
        try {
            String townId = getTownId();
            CopyOnWriteArrayList listeners = HomeLocationHelper.listeners;
            String candidate = z ? null : townId;

            String newTownId = candidate == null ? null : (candidate.isEmpty() ? null : candidate);
            String currentTownId = HomeLocationHelper.getCurrentTownId();
            // Notifies only on a real change. For example, disabling with stored id "A" while the
            // current id is "B" calls onHomeTownChanged("A"), while "A" against "A" does nothing.
            if (newTownId == null ? currentTownId != null : !newTownId.equals(currentTownId)) {
                HomeLocationHelper.onHomeTownChanged(newTownId);
            }
        } catch (Exception ignored) {
        }
        try {
            ((TaggedHelper) this.secondary).setRecordFlag(z);
        } catch (Exception e) {
            e.getMessage();
            AppUtil.reportSafely("LocationDataFacade.setAutoModeEnabled", e);
        }
        // The toggle task and the post run even when storing the flag failed.
        AppUtil.runSafely(new AutoDetectToggleTask(z, 1), "LocationDataFacade.setAutoModeEnabled");
        Dispatcher2.post(new ActionRunnable2(19, this));
    }

    /**
     * Forwards the adapter's error to the listener held in primary. A RemoteException is logged,
     * not rethrown.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((AdErrorListener) this.primary).onAdFailedToLoad(adError.zza());
        } catch (RemoteException remoteException) {
            zzo.zzg("", remoteException);
        }
    }

    @Override
    public Object onSuccess(Object result) {
        AdErrorListener listener = (AdErrorListener) this.primary;
        MediationInterstitialAd ad = (MediationInterstitialAd) result;
        // A null ad is reported to the listener as a failure, and no callback object is returned.
        if (ad == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                listener.zzf("Adapter returned null.");
            } catch (RemoteException e) {
                zzo.zzg("", e);
            }
            return null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((MediationAdapterHolder) this.tertiary).interstitialAd = ad;
            listener.zze();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        return new InterstitialCallback(15, (InterstitialAdapter) this.secondary);
    }

    /**
     * Returns the n-th time in ascending order. n must satisfy 0 <= n < zza(), otherwise the
     * argument check fails.
     */
    @Override
    public long zzb(int n) {
        Checks.checkArgument(n >= 0);
        long[] times = (long[]) this.tertiary;
        Checks.checkArgument(n < times.length);
        return times[n];
    }

    @Override
    public String toString() {
        String separator = "";
        // Kinds 20 and 28 print the name and the node values after the head, for example "name{1,
        // [2, 3]}". Other kinds use the Object default.
        switch (this.kind) {
            case 20: {
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                ValueNode node = (ValueNode) ((ValueNode) this.secondary).next;
                while (node != null) {
                    Object obj = node.value;
                    sb.append(separator);
                    // Wrapping an array in a one-element array lets deepToString print nested
                    // arrays, and trimming the outer brackets leaves "[2, 3]" for an int array {2,
                    // 3}.
                    if (obj != null && obj.getClass().isArray()) {
                        String str = Arrays.deepToString(new Object[]{obj});
                        sb.append(str, 1, str.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    node = (ValueNode) node.next;
                    separator = ", ";
                }
                return sb.append('}').toString();
            }
            case 28: {
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                ValueNode element = (ValueNode) ((ValueNode) this.secondary).next;
                while (element != null) {
                    Object obj = element.value;
                    sb.append(separator);
                    if (obj != null && obj.getClass().isArray()) {
                        String str = Arrays.deepToString(new Object[]{obj});
                        sb.append(str, 1, str.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    element = (ValueNode) element.next;
                    separator = ", ";
                }
                return sb.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Under the state lock, the new engine becomes current. The previous engine, if different, is
     * marked destroyable, and a pending callback is notified only when the notify flag is on.
     */
    @Override
    public void onEngineLoaded(Object o) {
        zze.zza("loadNewJavascriptEngine (success): Trying to acquire lock");
        EngineState state = (EngineState) this.tertiary;
        synchronized (state.lock) {
            zze.zza("loadNewJavascriptEngine (success): Lock acquired");
            state.status = 0;
            JsEngineReference current = (JsEngineReference) state.currentEngine;
            if (current != null && (JsEngineReference) this.primary != current) {
                zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                ((JsEngineReference) state.currentEngine).markDestroyable();
            }
            state.currentEngine = (JsEngineReference) this.primary;
            if ((Boolean) zzba.zzc().get(FlagKeys.engineNotifyOnLoad)) {
                EngineReadyCallback callback = (EngineReadyCallback) state.pendingCallback;
                if (callback != null) {
                    EngineInfo info = (EngineInfo) this.secondary;
                    info.zzd(true);
                    callback.onReady(info.zzm());
                }
            }
        }
        zze.zza("loadNewJavascriptEngine (success): Lock released");
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is while
     * callers see a RuntimeException return type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
