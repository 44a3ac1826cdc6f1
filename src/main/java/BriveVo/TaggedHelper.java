/*
 * Bundles many small, unrelated helpers into one class: each constructor stores a role tag in type
 * and that role's state in the two untyped fields obj1 and obj2, and each method casts those
 * fields to the types its role expects. The roles include a Volley cache-directory supplier, a
 * named preference store, a debounced marker-bounce poster, a saved-state registry front end, a
 * cross-process file lock, Glide encoding and data callbacks, town and GPS location recording,
 * emoji support for an EditText, a ViewModel factory, ad-load callbacks, gradient color stops and
 * a ConstraintSet XML reader. State lives in the instance, except for three shared static fields.
 * Those are the UVI singleton and the lazily built location module with the lock that guards its
 * creation. A method only works on an instance built for its own role, because any other field
 * contents make its casts throw ClassCastException.
 */
package BriveVo;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzbup;
import com.google.gson.JsonSyntaxException;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIAdviceConfig;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIAdviceLevel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistry;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements every callback interface its roles need, so one instance can be handed to several
 * kinds of callers. Which interface methods are meaningful depends entirely on the constructor
 * that built it.
 */
public final class TaggedHelper implements CacheDirectorySupplier, StringStore, EventHandler, RemovalListener,
        InstanceProvider, ResourceEncoder, com.bumptech.glide.load.data.DataFetcher.DataCallback, CompletionListener, ViewModelProvider.Factory, ErrorListener,
        ResponseListener, MediationAdLoadCallback, zze {
    /**
     * Cached UVI advice helper (role 0), created on the first getInstance call and reused
     * afterwards.
     */
    public static TaggedHelper instance;
    /**
     * Location data module shared by every town-location helper. It is built once, on first need,
     * by the Context/int constructor under lock.
     */
    public static RpcClient sharedLocationModule;
    /**
     * Monitor that serializes the one-time creation of sharedLocationModule.
     */
    public static final Object lock = new Object();
    /**
     * Role tag fixed at construction. Of the methods here, only toString reads it, and only to
     * check for 15.
     */
    public final int type;
    /**
     * First role-dependent slot; its type varies by role (Context, Handler, component, array,
     * callback target and so on).
     */
    public Object obj1;
    /**
     * Second role-dependent slot. For some roles it is replaced after construction, as test and
     * enableSavedStateRecreate do.
     */
    public Object obj2;

    /**
     * Builds the "volley" path under the app cache directory on first call and caches it in obj1,
     * so later calls skip obj2, which must then be a Context. Only the File object is made here;
     * nothing in this method creates the folder on disk.
     */
    @Override
    public File getRootDirectory() {
        File directory = (File) this.obj1;
        if (directory == null) {
            Context context = (Context) this.obj2;
            File file = new File(context.getCacheDir(), "volley");
            this.obj1 = file;
            return file;
        }
        return directory;
    }

    /**
     * Starts a UrlPingThread for the URL, with obj1 as its client and obj2 as its Context, and
     * reports SUCCESS at once without waiting for the thread to finish or checking its outcome.
     */
    @Override
    public zzt zza(String url) {
        new UrlPingThread((zzf) this.obj1, (Context) this.obj2, url).start();
        return zzt.SUCCESS;
    }

    // The second argument is not stored.
    public TaggedHelper(int tag, Object unused, Object a, Object c) {
        this.type = tag;
        this.obj1 = a;
        this.obj2 = c;
    }

    /**
     * Stores the first argument in obj1 and the last in obj2; the int is the role tag.
     */
    public TaggedHelper(Object a, int tag, Object c) {
        this.type = tag;
        this.obj1 = a;
        this.obj2 = c;
    }

    /**
     * Here the argument order is reversed: the first object goes to obj2 and the second to obj1.
     * The boolean is not stored.
     */
    public TaggedHelper(Object c, Object a, boolean flag, int tag) {
        this.type = tag;
        this.obj2 = c;
        this.obj1 = a;
    }

    /**
     * Role 21, used by removeTask: obj1 is the completion source used as a map key and obj2 the
     * registry holding it. A null owner fails here, before anything is stored.
     */
    public TaggedHelper(TaskSourceRegistry owner, com.google.android.gms.tasks.TaskCompletionSource proxyState) {
        this.type = 21;
        this.obj1 = proxyState;
        Objects.requireNonNull(owner);
        this.obj2 = owner;
    }

    /**
     * Role 12 gets a main-looper Handler for test(Marker4). Role 13 gets an empty AtomicReference
     * and an empty ArrayMap. Any other tag leaves both slots null.
     */
    public TaggedHelper(int tag) {
        this.type = tag;
        switch (tag) {
            case 12:
                this.obj1 = new Handler(Looper.getMainLooper());
                return;
            case 13:
                this.obj1 = new AtomicReference<>();
                this.obj2 = new androidx.collection.ArrayMap<>(0);
                return;
            default:
                return;
        }
    }

    /**
     * Role 20, the ViewModel factory: create passes the Application and this BufferFetcher to each
     * ObserveImageViewModel it builds.
     */
    public TaggedHelper(Application app) {
        this.type = 20;
        this.obj1 = app;
        this.obj2 = new BufferFetcher(app);
    }

    /**
     * Role 17, the saved-state front end. obj2 starts null and is filled lazily with a
     * RestoreRecorder by enableSavedStateRecreate.
     */
    public TaggedHelper(SavedStateComponent savedStateComponent) {
        this.type = 17;
        this.obj1 = savedStateComponent;
    }

    /**
     * Role 9, the named preference store used by setString and getString. It keeps the application
     * context rather than the caller's, so holding this helper does not keep an Activity alive.
     */
    public TaggedHelper(Context context, String name) {
        this.type = 9;
        this.obj1 = context.getApplicationContext();
        this.obj2 = name;
    }

    /**
     * Leaves obj1 null explicitly; callers of this form supply only the second slot.
     */
    public TaggedHelper(int tag, Object c) {
        this.type = tag;
        this.obj1 = null;
        this.obj2 = c;
    }

    /**
     * Role 15, the only role toString formats. That method reads obj1, which this constructor
     * leaves unset.
     */
    public TaggedHelper(SequenceHolder b) {
        this.type = 15;
        this.obj2 = b;
    }

    /**
     * Role 3: obj1 is the EditText and obj2 an EmojiInputHolder built for that same view. The
     * emoji methods below reach the view through the holder.
     */
    public TaggedHelper(EditText editText) {
        this.type = 3;
        this.obj1 = editText;
        this.obj2 = new EmojiInputHolder(editText);
    }

    /**
     * Role 0: restores the last cached UVI advice config from the "uvi_advice" preferences. A
     * missing or empty cache leaves obj1 null, and so does JSON that fails to parse.
     */
    public TaggedHelper(UVIActivity activity) {
        this.type = 0;
        Context applicationContext = activity.getApplicationContext();
        com.google.gson.Gson gson = GsonProvider.gson;
        BooleanHolder adviceCache = new BooleanHolder();
        this.obj2 = new BooleanHolder();
        // An empty string is the default, so an absent key takes the same path as an empty cached
        // value and skips parsing.
        String cached = PrefsStore.getInstance(applicationContext, "uvi_advice").getString("uvi_advice_cache", "");
        if (cached != null && !cached.isEmpty()) {
            try {
                UVIAdviceConfig config = gson.fromJson(cached, UVIAdviceConfig.class);
                this.obj1 = config;
                if (config != null) {
                    adviceCache.postValue(config);
                }
                Objects.toString((UVIAdviceConfig) this.obj1);
            } catch (JsonSyntaxException e) {
                // Malformed cache contents are dropped rather than propagated, so construction
                // still succeeds.
                this.obj1 = null;
            }
        }
    }

    /**
     * Role 7: detects the hosting framework. A Unity version string resource sets obj1 "Unity" and
     * obj2 to that version. Otherwise a readable Flutter notices asset sets obj1 "Flutter" with no
     * version. Failing both, the two slots are null.
     */
    public TaggedHelper(ContextHolder holder) {
        this.type = 7;
        Context context = (Context) holder.context;
        // A resource id of 0 means the string resource is absent, so the Unity branch is skipped.
        int resourceId = JsonParser.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.obj1 = "Unity";
            this.obj2 = context.getResources().getString(resourceId);
        } else {
            detect: {
                if (context.getAssets() != null) {
                    try {
                        // The asset is opened only to prove it exists and is closed at once. A
                        // missing asset throws IOException, which breaks out of the detect block
                        // to the null/null result.
                        InputStream stream = context.getAssets().open("flutter_assets/NOTICES.Z");
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        break detect;
                    }
                    this.obj1 = "Flutter";
                    this.obj2 = null;
                    return;
                }
            }
            this.obj1 = null;
            this.obj2 = null;
        }
    }

    /**
     * Role 10 only stores the Animation in obj1.
     */
    public TaggedHelper(Animation animation) {
        this.type = 10;
        this.obj1 = animation;
        this.obj2 = null;
    }

    /**
     * Role 11 gradient stops: colors go into an int array and offsets into a parallel float array
     * of the same length. offsetList must have at least as many entries as colorList, and a null
     * element fails on unboxing.
     */
    public TaggedHelper(ArrayList colorList, ArrayList offsetList) {
        this.type = 11;
        int size = colorList.size();
        this.obj1 = new int[size];
        this.obj2 = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.obj1)[i] = (Integer) colorList.get(i);
            ((float[]) this.obj2)[i] = (Float) offsetList.get(i);
        }
    }

    /**
     * Two stops at offsets 0 and 1, so the gradient runs from start color at one end to end color
     * at the other.
     */
    public TaggedHelper(int startColor, int endColor) {
        this.type = 11;
        this.obj1 = new int[]{startColor, endColor};
        this.obj2 = new float[]{0.0F, 1.0F};
    }

    /**
     * Three stops evenly spaced: start at 0, center at 0.5, end at 1.
     */
    public TaggedHelper(int startColor, int centerColor, int endColor) {
        this.type = 11;
        this.obj1 = new int[]{startColor, centerColor, endColor};
        this.obj2 = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Tag 14 builds preference and menu-cache objects. Any other tag builds a town-location
     * helper: obj1 is the application context and obj2 a TownLocationStore over the shared module.
     */
    public TaggedHelper(Context context, int tag) {
        this.type = tag;
        switch (tag) {
            case 14:
                this.obj2 = new EewPreferenceManager(10);
                this.obj1 = new SduiMenuCache(context, 0);
                return;
            default:
                {
                    Context applicationContext = context.getApplicationContext();
                    this.obj1 = applicationContext;
                    // The value read is discarded. Reading a static field does make the JVM
                    // initialize TownLocationStore's class if that has not happened yet.
                    Object autoEnabled = TownLocationStore.autoEnabled;
                    RpcClient module = sharedLocationModule;
                    // Double-checked creation: the second read inside the lock stops two threads
                    // that both saw null from building two modules. Only the first one to enter
                    // builds it.
                    if (module == null) {
                        synchronized (lock) {
                            module = sharedLocationModule;
                            if (module == null) {
                                Context moduleContext = applicationContext.getApplicationContext();
                                // The module is built against the application context and the
                                // "location_module" name, so every helper shares one store
                                // whatever Context first triggered it.
                                module = sharedLocationModule = new StoreFactory(5, moduleContext, "location_module")
                                        .build();
                            }
                        }
                    }
                    this.obj2 = new TownLocationStore(module);
                    return;
                }
        }
    }

    /**
     * Rounds the index to the nearest integer with Math.round, then picks a fixed band with its
     * name and HTML. The bands are 0–2, 3–5, 6–7, 8–10 and 11 or more (recorded as 11–99), and any
     * negative rounded value becomes -1/-1 with the no-data text. For example, 5.5 rounds to 6 and
     * lands in 6–7, 2.4 rounds to 2 and lands in 0–2, and -0.4 rounds to 0 and also lands in 0–2.
     * However, -0.6 rounds to -1 and gives the no-data band. NaN rounds to 0 and so gives 0–2.
     */
    public static UVIAdviceLevel createUviLevel(double uvi, boolean expanded) {
        UVIAdviceLevel level = new UVIAdviceLevel();
        int rounded = (int) Math.round(uvi);
        if (rounded < 0) {
            level.setUviMin(-1);
            level.setUviMax(-1);
            level.setLevelName("\u7121\u8cc7\u6599");
            level.setContentHtml("<div class='risk-section'><h3>\u66dd\u66ec\u98a8\u96aa</h3><p>\u7121\u7d2b\u5916\u7dda\u8cc7\u6599</p></div><div class='advice-section'><h3>\u26a0\ufe0f \u5efa\u8b70\u9632\u8b77\u63aa\u65bd</h3><p>\u7121\u5efa\u8b70</p></div>");
        } else if (rounded >= 0 && rounded <= 2) {
            level.setUviMin(0);
            level.setUviMax(2);
            level.setLevelName("\u5fae\u91cf\u7d1a");
            level.setContentHtml("<div class='risk-section'><h3>\u66dd\u66ec\u98a8\u96aa</h3><p>\u66dd\u66ec\u98a8\u96aa\u4f4e\uff0c\u4e00\u822c\u4eba\u53ef\u5b89\u5168\u5730\u5728\u6236\u5916\u6d3b\u52d5</p></div><div class='advice-section'><h3>\u26a0\ufe0f \u5efa\u8b70\u9632\u8b77\u63aa\u65bd</h3><p>\u6236\u5916\u6d3b\u52d5\u7121\u9700\u7279\u5225\u9632\u8b77\uff0c\u4f46\u654f\u611f\u808c\u819a\u5efa\u8b70\u4f7f\u7528 SPF15 \u9632\u66ec</p></div>");
        } else if (rounded >= 3 && rounded <= 5) {
            level.setUviMin(3);
            level.setUviMax(5);
            level.setLevelName("\u4f4e\u91cf\u7d1a");
            level.setContentHtml("<div class='risk-section'><h3>\u66dd\u66ec\u98a8\u96aa</h3><p>\u4e2d\u5ea6\u66dd\u66ec\u98a8\u96aa\uff0c\u7121\u9632\u8b77\u63aa\u65bd\u4e0b\u53ef\u80fd\u9020\u6210\u76ae\u819a\u8207\u773c\u775b\u50b7\u5bb3</p></div><div class='advice-section'><h3>\u26a0\ufe0f \u5efa\u8b70\u9632\u8b77\u63aa\u65bd</h3><p>\u5efa\u8b70\u57fa\u672c\u9632\u8b77\uff1a\u592a\u967d\u773c\u93e1\u3001\u5e3d\u5b50\u3001SPF30 \u9632\u66ec</p></div>");
        } else if (rounded >= 6 && rounded <= 7) {
            level.setUviMin(6);
            level.setUviMax(7);
            level.setLevelName("\u4e2d\u91cf\u7d1a");
            level.setContentHtml("<div class='risk-section'><h3>\u66dd\u66ec\u98a8\u96aa</h3><p>\u9ad8\u5ea6\u66dd\u66ec\u98a8\u96aa\uff0c\u7121\u9632\u8b77\u63aa\u65bd\u4e0b\u6709\u8f03\u5927\u76ae\u819a\u8207\u773c\u775b\u50b7\u5bb3\u98a8\u96aa</p></div><div class='advice-section'><h3>\u26a0\ufe0f \u5efa\u8b70\u9632\u8b77\u63aa\u65bd</h3><p>\u9700\u8981\u52a0\u5f37\u9632\u8b77\uff1a\u592a\u967d\u773c\u93e1 + \u5bec\u908a\u5e3d + SPF30 \u9632\u66ec + \u5f85\u9670\u6dbc\u8655</p></div>");
        } else if (rounded >= 8 && rounded <= 10) {
            level.setUviMin(8);
            level.setUviMax(10);
            level.setLevelName("\u904e\u91cf\u7d1a");
            level.setContentHtml("<div class='risk-section'><h3>\u66dd\u66ec\u98a8\u96aa</h3><p>\u6975\u9ad8\u66dd\u66ec\u98a8\u96aa\uff0c\u7121\u9632\u8b77\u63aa\u65bd\u4e0b\u77ed\u6642\u9593\u5167\u5373\u53ef\u80fd\u9020\u6210\u76ae\u819a\u707c\u50b7</p></div><div class='advice-section'><h3>\u26a0\ufe0f \u5efa\u8b70\u9632\u8b77\u63aa\u65bd</h3><p>\u5168\u5957\u9632\u8b77\u5fc5\u5099 + \u907f\u514d 10-14 \u9ede\u5916\u51fa</p></div>");
        } else {
            level.setUviMin(11);
            level.setUviMax(99);
            level.setLevelName("\u5371\u96aa\u7d1a");
            level.setContentHtml("<div class='risk-section'><h3>\u66dd\u66ec\u98a8\u96aa</h3><p>\u5371\u96aa\u7b49\u7d1a\u66dd\u66ec\uff0c\u7121\u9632\u8b77\u63aa\u65bd\u4e0b\u6975\u6613\u9020\u6210\u76ae\u819a\u8207\u773c\u775b\u56b4\u91cd\u50b7\u5bb3</p></div><div class='advice-section'><h3>\u26a0\ufe0f \u5efa\u8b70\u9632\u8b77\u63aa\u65bd</h3><p>SPF50+ \u5fc5\u5099 + \u76e1\u91cf\u5f85\u5ba4\u5167</p></div>");
        }
        // The expanded state is copied onto the level as given; no band affects it.
        level.setIsExpanded(expanded);
        return level;
    }

    /**
     * Only an animated drawable is wrapped; any other type fails with an IOException naming it after this
     * message.
     */
    public static DrawableResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        Drawable decoded = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options));
        if (decoded instanceof AnimatedImageDrawable) {
            return new DrawableResource(0, (AnimatedImageDrawable) decoded);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decoded);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one helper. The activity
     * passed to the first call decides the cached config, and later arguments are ignored.
     */
    public static synchronized TaggedHelper getInstance(UVIActivity activity) {
        TaggedHelper helper = TaggedHelper.instance;
        if (helper == null) {
            helper = new TaggedHelper(activity);
            TaggedHelper.instance = helper;
        }
        return helper;
    }

    // Returns a holder of the locked channel, or null when the lock cannot be taken.
    public static TaggedHelper acquireLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = channel.lock();
            // Role 6: obj1 is the open channel and obj2 the held lock. The caller must later call
            // releaseLock on this helper to free both.
            return new TaggedHelper(channel, 6, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Cleanup runs in reverse order of acquisition: the lock, if taken, is released, then
            // the channel is closed. Failures during cleanup are ignored.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e1) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e1) {
                }
            }
            return null;
        }
    }

    @Override
    public void setString(String key, String value) {
        PrefsStore.getInstance((Context) this.obj1, (String) this.obj2).putString(key, value);
    }

    @Override
    public boolean test(Marker4 marker) {
        long uptimeMillis = SystemClock.uptimeMillis();
        Handler handler = (Handler) this.obj1;
        handler.removeCallbacks((MarkerBounce) this.obj2);
        MarkerBounce task = new MarkerBounce(uptimeMillis, marker, handler);
        // The new task is kept in obj2 so the next call can cancel it if it has not run yet.
        this.obj2 = task;
        handler.post(task);
        return false;
    }

    @Override
    public String getString(String key) {
        return PrefsStore.getInstance((Context) this.obj1, (String) this.obj2).getString(key, null);
    }

    /**
     * Registration happens under the component's lock. A key already present throws
     * IllegalArgumentException and the first provider stays registered.
     */
    public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider savedStateProvider) {
        SavedStateComponent component = (SavedStateComponent) this.obj1;
        synchronized (component.lock) {
            if (((LinkedHashMap) component.providers).containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            ((LinkedHashMap) component.providers).put(key, savedStateProvider);
        }
    }

    /**
     * Releases the file lock before closing its channel. IOExceptions are swallowed, so calling
     * this is quiet even when release fails.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.obj2).release();
            ((FileChannel) this.obj1).close();
        } catch (IOException e) {
        }
    }

    /**
     * Each key can be consumed once: its entry is removed from the restored bundle, so a second
     * call for it returns null. For example, with restored keys a and b, consuming a returns a's
     * bundle and leaves b. Consuming b then empties the bundle, which is dropped to null, and
     * every later call returns null.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateComponent component = (SavedStateComponent) this.obj1;
        if (component.restored) {
            Bundle bundle = (Bundle) component.restoredBundle;
            if (bundle == null) {
                return null;
            }
            Bundle result = bundle.containsKey(key) ? bundle.getBundle(key) : null;
            bundle.remove(key);
            if (bundle.isEmpty()) {
                component.restoredBundle = null;
            }
            return result;
        }
        // Reached when state has not been restored yet. The message goes to
        // MultiTypeHandler.failIllegalState, and null is returned only if that call returns.
        MultiTypeHandler.failIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    /**
     * Removes every record whose sequence appears in the list, then persists the queue with obj2
     * as Context. The list is copied into a HashSet so each lookup is constant time. With
     * sequences [1, 2, 3] and list [2], the result is [1, 3].
     */
    public void removeItems(List list) {
        TraceSpan span = (TraceSpan) this.obj1;
        HashSet set = new HashSet<>(list);
        ArrayList spans = span.spans;
        // Walking backwards means removing index i shifts only elements already checked, so none
        // is skipped.
        for (int i = spans.size() - 1; i >= 0; i--) {
            if (set.contains(((UsageRecord) spans.get(i)).sequence)) {
                spans.remove(i);
            }
        }
        UsageQueueManager.saveQueue((Context) this.obj2, span);
    }

    /**
     * Allowed only while recreation is permitted. The recorder is created once and reused, and
     * NoOpListener must have a no-argument constructor. Its class name goes into a LinkedHashSet,
     * so repeated calls record it once.
     */
    public void enableSavedStateRecreate() {
        if (((SavedStateComponent) this.obj1).recreateAllowed) {
            RestoreRecorder recorder = (RestoreRecorder) this.obj2;
            this.obj2 = recorder == null ? new RestoreRecorder(this) : recorder;
            try {
                // Only looks the constructor up to prove it exists. A missing one is reported as
                // IllegalArgumentException with the cause attached.
                NoOpListener.class.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + NoOpListener.class.getSimpleName()
                        + " must have default constructor in order to be automatically recreated", e);
            }
            RestoreRecorder recorder1 = (RestoreRecorder) this.obj2;
            if (recorder1 != null) {
                String name = NoOpListener.class.getName();
                ((LinkedHashSet) recorder1.recordedNames).add(name);
            }
            return;
        }
        MultiTypeHandler.failIllegalState("Can not perform this action after onSaveInstanceState");
    }

    @Override
    public void removeTask(Task task) {
        ((Map) ((TaskSourceRegistry) this.obj2).entries).remove((com.google.android.gms.tasks.TaskCompletionSource) this.obj1);
    }

    @Override
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        com.bumptech.glide.load.engine.Resource resource = (com.bumptech.glide.load.engine.Resource) data;
        com.bumptech.glide.load.resource.bitmap.BitmapEncoder encoder = (com.bumptech.glide.load.resource.bitmap.BitmapEncoder) this.obj2;
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool = (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.obj1;
        return encoder.encode(new com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap, pool), file, options);
    }

    /**
     * Records a town report and then stores the coordinates, the address when non-empty, and the
     * flag with mode 1, in that order. Each request is awaited before the next starts. Each
     * failure is swallowed so the later steps still run.
     */
    public void recordTownReport(TownInfo townInfo, double latitude, double longitude, String address, boolean flag) {
        TownLocationStore store = (TownLocationStore) this.obj2;
        String townName = townInfo.townName;
        try {
            this.recordTown(townInfo, true);
            store.saveLocation(latitude, longitude);
            try {
                store.dataStore.submit(new CoordinateRequest(latitude, longitude, 0)).await();
            } catch (Exception e) {
                e.getMessage();
            }
            if (address != null && !address.isEmpty()) {
                try {
                    store.dataStore.submit(new AddressRequest(address)).await();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            try {
                store.dataStore.submit(new FlagRequest(flag, 1)).await();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stores a GPS event stamped with wall-clock time, then logs the location with city and town
     * names when the id resolves. A failed lookup still logs with null names, and a failed log
     * only marks EventLogger as failed.
     */
    public void recordGpsEvent(String townId, double latitude, double longitude) {
        try {
            TownLocationStore store = (TownLocationStore) this.obj2;
            try {
                long currentTimeMillis = System.currentTimeMillis();
                store.dataStore.submit(new GpsEventRequest(townId, currentTimeMillis, latitude, longitude)).await();
            } catch (Exception e) {
                e.getMessage();
            }
            String cityName = null;
            String townName = null;
            try {
                TownInfo info = this.findTown(townId);
                if (info != null) {
                    cityName = info.cityName;
                    townName = info.townName;
                }
            } catch (Exception | Error e) {
            }
            try {
                EventLogger.logLocation("eew", latitude, longitude, "gps", cityName, townName);
            } catch (Exception | Error e) {
                EventLogger.markFailed();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Submits a timestamped town report and waits for it. Any failure is swallowed, so callers
     * such as recordTownReport continue regardless.
     */
    public void recordTown(TownInfo townInfo, boolean flag) {
        String townName = townInfo.townName;
        String townId = townInfo.townId;
        try {
            TownLocationStore store = (TownLocationStore) this.obj2;
            try {
                long currentTimeMillis = System.currentTimeMillis();
                store.dataStore.submit(new TownReportRequest(currentTimeMillis, townId, flag)).await();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stores the flag with mode 0, whereas recordTownReport uses mode 1 for the same request type.
     * The call blocks until the write finishes, and failures are ignored.
     */
    public void setRecordFlag(boolean flag) {
        TownLocationStore store = (TownLocationStore) this.obj2;
        try {
            store.dataStore.submit(new FlagRequest(flag, 0)).await();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onLoadFailed(Exception exception) {
        Object coordinator = this.obj2;
        ModelLoader.LoadData slot = (ModelLoader.LoadData) this.obj1;
        ModelLoader.LoadData activeSlot = com.bumptech.glide.load.engine.SourceGeneratorAccess.activeSlot(coordinator);
        if (activeSlot != null && activeSlot == slot) {
            Object coordinator1 = this.obj2;
            ModelLoader.LoadData slot1 = (ModelLoader.LoadData) this.obj1;
            Object dispatcher = com.bumptech.glide.load.engine.SourceGeneratorAccess.callback(coordinator1);
            Key responseKey = com.bumptech.glide.load.engine.SourceGeneratorAccess.originalKey(coordinator1);
            DataFetcher stage = slot1.fetcher;
            // The failure is reported against the generator's original key, with the fetcher's own
            // data source.
            com.bumptech.glide.load.engine.SourceGeneratorAccess.notifyFailure(dispatcher, responseKey, exception, stage, stage.getDataSource());
        }
    }

    @Override
    public int getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return 2;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise any pending init callback is removed
     * from the shared registry under its write lock before the flag flips. When enabling, the view
     * is registered again with the registry's current config.
     */
    public void setEnabledFlag(boolean enabled) {
        EmojiWatcherState holder = (EmojiWatcherState) ((EmojiHelperInternal) ((EmojiInputHolder) this.obj2).helper).watcher;
        if (holder.active != enabled) {
            if (holder.initCallback != null) {
                InitRegistry registry = InitRegistry.getInstance();
                EmojiInitCallback initCallback = holder.initCallback;
                Objects.requireNonNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock registryLock = registry.lock;
                registryLock.writeLock().lock();
                try {
                    registry.callbacks.remove(initCallback);
                } finally {
                    registryLock.writeLock().unlock();
                }
            }
            holder.active = enabled;
            if (enabled) {
                EmojiWatcherState.register(holder.viewId, InitRegistry.getInstance().getConfig());
            }
        }
    }

    @Override
    public void onDataReady(Object data) {
        Object coordinator = this.obj2;
        ModelLoader.LoadData slot = (ModelLoader.LoadData) this.obj1;
        ModelLoader.LoadData activeSlot = com.bumptech.glide.load.engine.SourceGeneratorAccess.activeSlot(coordinator);
        if (activeSlot != null && activeSlot == slot) {
            Object coordinator1 = this.obj2;
            ModelLoader.LoadData slot1 = (ModelLoader.LoadData) this.obj1;
            DiskCacheStrategy policy = com.bumptech.glide.load.engine.SourceGeneratorAccess.diskCacheStrategy(coordinator1);
            if (data != null && policy.isDataCacheable(slot1.fetcher.getDataSource())) {
                com.bumptech.glide.load.engine.SourceGeneratorAccess.setPendingResult(coordinator1, data);
                Object dispatcher = com.bumptech.glide.load.engine.SourceGeneratorAccess.callback(coordinator1);
                // Run reason 2 (switch to the source executor): the decode job's own engine job
                // queues it again on its active source executor.
                com.bumptech.glide.load.engine.SourceGeneratorAccess.reschedule(dispatcher);
                return;
            }
            Object dispatcher = com.bumptech.glide.load.engine.SourceGeneratorAccess.callback(coordinator1);
            Key key = slot1.sourceKey;
            DataFetcher stage = slot1.fetcher;
            com.bumptech.glide.load.engine.SourceGeneratorAccess.notifySuccess(dispatcher, key, data, stage, stage.getDataSource(), com.bumptech.glide.load.engine.SourceGeneratorAccess.originalKey(coordinator1));
        }
    }

    /**
     * NumberKeyListeners and listeners already wrapped are returned unchanged, so repeated calls
     * never wrap twice. Null stays null, and any other listener gets a DelegatingKeyListener
     * around it.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        Object keyListener1 = null;
        if(!(keyListener instanceof NumberKeyListener)) {

            if(keyListener instanceof DelegatingKeyListener) {
                keyListener1 = keyListener;
            } else if(keyListener == null) {
                keyListener1 = null;
            } else if(keyListener instanceof NumberKeyListener) {
                keyListener1 = keyListener;
            } else {
                keyListener1 = new DelegatingKeyListener((KeyListener)keyListener);
            }
        } else {
            keyListener1 = keyListener;
        }
        return (KeyListener)keyListener1;
    }

    /**
     * Resolves the stored address as a town id. When it does not resolve and the repository is
     * non-empty but lacks that id, the stored location is cleared. An empty repository leaves it
     * in place. The result is null whenever the lookup misses.
     */
    public TownInfo getCurrentTown() {
        TownLocationStore store = (TownLocationStore) this.obj2;
        String address = store.loadAddress();
        if (address != null && !address.isEmpty()) {
            TownInfo info = this.findTown(address);
            if (info == null) {
                TownInfoRepository repository = TownInfoRepository.getInstance((Context) this.obj1);
                if (!address.isEmpty()) {
                    Map towns = repository.getTownsById();
                    if (!towns.isEmpty() && !towns.containsKey(address)) {
                        store.clearLocation();
                    }
                }
            }
            return info;
        }
        return null;
    }

    // No implemented interface declares available(); it stays a plain member.
    public boolean available() {
        return true;
    }

    @Override
    public Object get() {
        ProvidedDependency dependency = (ProvidedDependency) ((InstanceProvider) this.obj1).get();
        ModuleDependency moduleDependency = (ModuleDependency) ((DependencyModule) this.obj2).instance;
        return new DependentComponent(dependency, moduleDependency);
    }

    @Override
    public void onComplete() {
        ExecutorService ignored = AppExecutors.background;
        ((CountDownLatch) this.obj2).countDown();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ObserveImageViewModel.class)) {
            return (T) new ObserveImageViewModel((Application) this.obj1, (BufferFetcher) this.obj2);
        }
        MultiTypeHandler.failIllegalArgument("Unknown ViewModel class: ".concat(modelClass.getName()));
        return null;
    }

    @Override
    public void onErrorResponse(zzaub error) {
        String url = (String) this.obj1;
        String errorText = error.toString();
        int length = String.valueOf(url).length();
        int length1 = String.valueOf(errorText).length();
        String message = StringHelper.build(new StringBuilder(length + 21 + length1), "Failed to load URL: ", url, "\n", errorText);
        int ignored = com.google.android.gms.ads.internal.util.zze.zza;
        zzo.zzi(message);
        ((ResponseSink) this.obj2).set(null);
    }

    /**
     * Reads the address or the town id, depending on the stored flag, and resolves it. On a miss
     * where the repository is non-empty and lacks the id, the address case clears the location and
     * the other case submits an Assertions(27) request. The result is null in both cases.
     */
    public TownInfo getTownInfo() {
        TownLocationStore store = (TownLocationStore) this.obj2;
        boolean useAddress = store.loadBooleanFlag();
        String townId;
        if (useAddress) {
            townId = store.loadAddress();
        } else {
            townId = store.loadTownInfo();
        }
        if (townId != null && !townId.isEmpty()) {
            TownInfo info = this.findTown(townId);
            if (info != null) {
                return info;
            }
            TownInfoRepository repository = TownInfoRepository.getInstance((Context) this.obj1);
            if (!townId.isEmpty()) {
                Map towns = repository.getTownsById();
                if (!towns.isEmpty() && !towns.containsKey(townId)) {
                    if (useAddress) {
                        store.clearLocation();
                        return info;
                    }
                    try {
                        store.dataStore.submit(new Assertions(27)).await();
                        return info;
                    } catch (Exception e) {
                        e.getMessage();
                        return info;
                    }
                }
            }
            return info;
        }
        return null;
    }

    /**
     * Scans the registered providers in insertion order under the component lock. It returns the
     * one registered under the saved-state handles key, or null when none is.
     */
    public SavedStateRegistry.SavedStateProvider findSavedStateHandles() {
        SavedStateComponent component = (SavedStateComponent) this.obj1;
        synchronized (component.lock) {
            Iterator iterator = ((LinkedHashMap) component.providers).entrySet().iterator();
            SavedStateRegistry.SavedStateProvider provider;
            do {
                // provider is reset on each pass, so the loop ends only on a match or when the
                // iterator runs out.
                provider = null;
                if (!iterator.hasNext()) {
                    return null;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                SavedStateRegistry.SavedStateProvider value = (SavedStateRegistry.SavedStateProvider) entry.getValue();
                if (CardUtils.nullSafeEquals(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    provider = value;
                }
            } while (provider == null);
            return provider;
        }
    }

    /**
     * True as soon as the value chosen by the flag, address or town id, is non-empty. Otherwise it
     * falls back to reading the backend, blocking until it answers, and any failure there counts
     * as false.
     */
    public boolean hasLocation() {
        TownLocationStore store = (TownLocationStore) this.obj2;
        if (store.loadBooleanFlag()) {
            String address = store.loadAddress();
            if (address != null && !address.isEmpty()) {
                return true;
            }
        } else {
            String townId = store.loadTownInfo();
            if (townId != null && !townId.isEmpty()) {
                return true;
            }
        }
        try {
            String value = (String) new Assertions(15).apply(store.dataStore.getBackend().await());
            return value != null && !value.isEmpty();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * True when the last GPS fix lay outside Taiwan (a town id is kept for it). Any exception
     * counts as no such fix.
     */
    public boolean hasCachedLocation() {
        TownLocationStore store = (TownLocationStore) this.obj2;
        try {
            String value = (String) new Assertions(15).apply(store.dataStore.getBackend().await());
            return value != null && !value.isEmpty();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Blocks on the backend read. A null result fails on unboxing and, like any other exception,
     * yields false.
     */
    public boolean isFlagSet() {
        TownLocationStore store = (TownLocationStore) this.obj2;
        try {
            return (Boolean) new Assertions(23).apply(store.dataStore.getBackend().await());
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Emoji support defaults to enabled when the attribute is absent. The TypedArray is recycled
     * in finally before the flag is applied, so it is returned even if reading throws.
     */
    public void applyEmojiAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray array = ((EditText) this.obj1).getContext()
                .obtainStyledAttributes(attributeSet, StyleableIds.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            if (array.hasValue(StyleableIds.AppCompatTextView_emojiCompatEnabled)) {
                enabled = array.getBoolean(StyleableIds.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                enabled = true;
            }
        } finally {
            array.recycle();
        }
        this.setEnabledFlag(enabled);
    }

    /**
     * A null connection passes through as null. A connection that is already an
     * EmojiInputConnection is reused rather than wrapped again. The wrapper is bound to the
     * holder's EditText.
     */
    public EmojiInputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiInputHolder holder = (EmojiInputHolder) this.obj2;
        InputConnection connection;
        if (inputConnection == null) {
            connection = null;
        } else {
            EmojiHelperInternal helper = (EmojiHelperInternal) holder.helper;
            connection = !(inputConnection instanceof EmojiInputConnection)
                    ? new EmojiInputConnection(editorInfo, inputConnection, (EditText) helper.editText)
                    : inputConnection;
        }
        return (EmojiInputConnection) connection;
    }

    @Override
    public void onResponse(QueryResult result) {
        ExecutorService ignored = AppExecutors.background;
        Objects.toString(result);
        QueryTarget target = (QueryTarget) this.obj1;
        target.value = (String) result.value;
        target.label = (String) result.label;
        target.data = result.data;
        ((CountDownLatch) this.obj2).countDown();
    }

    /**
     * Uses the first "id" attribute of the current element as the key and reads the rest of the
     * document into one ConstraintSet stored in the SparseArray in obj2. Parse errors end reading
     * early, and the partial set is still stored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // For a value such as "@+id/name", the part after '/' (code 47) is looked up as an
                // id resource. getIdentifier returns 0, not -1, when it finds nothing, so a miss
                // stays 0.
                if (attributeValue.contains("/")) {
                    String name = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // Reached only for a value without '/'. The text after its first character is
                // parsed as a number, so "@123" gives 123. Non-digits throw NumberFormatException.
                if (identifier == -1 && attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                }
                try {
                    int eventType = parser.getEventType();
                    androidx.constraintlayout.widget.ConstraintSet.Constraint entry = null;
                    // XmlPullParser event codes: 0 is start document, 1 end document, 2 start tag,
                    // 3 end tag. The loop runs until the end of the document.
                    parsing: for (; eventType != 1; eventType = parser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // Closing a guideline, constraint or constraint-override tag
                                    // stores the current entry under its key and starts afresh.
                                    // Closing the constraint set stops reading, and other end tags
                                    // are ignored.
                                    switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                            break;
                                        case "constraint":
                                            break;
                                        case "constraintoverride":
                                            break;
                                        case "constraintset":
                                            break parsing;
                                        default:
                                            continue;
                                    }
                                    androidx.constraintlayout.widget.ConstraintSetAccess.constraints(constraintSet).put(androidx.constraintlayout.widget.ConstraintSetAccess.key(entry), entry);
                                    entry = null;
                                }
                            } else {
                                switch (parser.getName()) {
                                    case "Layout":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        androidx.constraintlayout.widget.ConstraintSetAccess.load(entry.layout, context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Motion":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        androidx.constraintlayout.widget.ConstraintSetAccess.load(entry.motion, context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "ConstraintOverride":
                                        entry = androidx.constraintlayout.widget.ConstraintSetAccess.createEntry(constraintSet, context, Xml.asAttributeSet(parser), true);
                                        continue;
                                    case "PropertySet":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        androidx.constraintlayout.widget.ConstraintSetAccess.load(entry.propertySet, context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Transform":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        androidx.constraintlayout.widget.ConstraintSetAccess.load(entry.transform, context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Guideline":
                                        entry = androidx.constraintlayout.widget.ConstraintSetAccess.createEntry(constraintSet, context, Xml.asAttributeSet(parser), false);
                                        // Guideline entries are created like constraints and then
                                        // flagged as guidelines.
                                        entry.layout.mIsGuideline = true;
                                        continue;
                                    case "CustomMethod":
                                        break;
                                    case "Barrier":
                                        entry = androidx.constraintlayout.widget.ConstraintSetAccess.createEntry(constraintSet, context, Xml.asAttributeSet(parser), false);
                                        entry.layout.mHelperType = 1;
                                        continue;
                                    case "CustomAttribute":
                                        break;
                                    case "Constraint":
                                        entry = androidx.constraintlayout.widget.ConstraintSetAccess.createEntry(constraintSet, context, Xml.asAttributeSet(parser), false);
                                        continue;
                                    default:
                                        continue;
                                }
                                // CustomAttribute and CustomMethod
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                // Reads the custom attribute or method from the current parser
                                // position into the entry's custom-constraint map.
                                androidx.constraintlayout.widget.ConstraintAttribute.parse(context, parser, entry.mCustomConstraints);
                            }
                        } else {
                            parser.getName();
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                }
                ((SparseArray) this.obj2).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * Null or empty ids return null without touching the repository.
     */
    public TownInfo findTown(String townId) {
        if (townId != null && !townId.isEmpty()) {
            return TownInfoRepository.getInstance((Context) this.obj1).getTownInfo(townId);
        }
        return null;
    }

    @Override
    public void onFailure(AdError adError) {
        try {
            String canonicalName = ((AdapterHolder) this.obj2).adapter.getClass().getCanonicalName();
            int code = adError.getCode();
            String message = adError.getMessage();
            String domain = adError.getDomain();
            int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                    + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
            zzo.zzd(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                    .toString());
            AdLoadReporter reporter = (AdLoadReporter) this.obj1;
            reporter.setCause(adError.zza());
            reporter.reportError(adError.getCode(), adError.getMessage());
            reporter.reportErrorCode(adError.getCode());
        } catch (RemoteException e) {
            // A remote failure while reporting is logged and not rethrown.
            zzo.zzg("", e);
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        AdLoadReporter reporter = (AdLoadReporter) this.obj1;
        MediationAppOpenAd ad = (MediationAppOpenAd) obj;
        try {
            ((AdapterHolder) this.obj2).appOpenAd = ad;
            reporter.onAdLoaded();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        return new FavoriteLoader(14, reporter);
    }

    @Override
    public String toString() {
        if(this.type != 15) return super.toString();
        String var1 = "[ ";
        if((ItemNode)this.obj1 != null) {
            for(int var2 = 0; var2 < 9; ++var2) {
                var1 = new StringBuilder(var1).append(((ItemNode)this.obj1).values[var2]).append(" ").toString();
            }
        }

        return new StringBuilder(var1).append("] ").append((ItemNode) this.obj1).toString();
    }

    @Override
    public void onRejected() {
        com.google.android.gms.ads.internal.util.zze.zza("callJs > getEngine: Promise rejected");
        zzbup error = new zzbup("Unable to obtain a JavascriptEngine.");
        ((ResponseSink) this.obj1).setException(error);
        ((CompletionHandler) this.obj2).complete();
    }
}
