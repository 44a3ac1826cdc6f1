/*
 * Wraps a context for several jobs. It persists the last good menu response with cache metadata in
 * SettingsStore and records its key in a shared key list, builds a StoreClient on request, runs
 * one-time process setup for display, foreground and screen-state tracking, and saves or queries
 * favourite towns through FavoriteLoader. The menu methods share preference names, so saveMenu
 * writes what loadLastGoodMenu and getConfigKeys later read. Most methods catch their own
 * exceptions and report failure through a return value or not at all.
 */
package BriveVo;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.remoteconfig.CacheMetadata;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SduiMenuCache implements InstanceProvider, SdkInitializer {
    public final Context context;
    // Kind 1 is the favourite towns store, and this is its database
    public com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase database;

    /**
     * Kind 1 also opens the favourites database; every other kind keeps just the application
     * context and leaves database null.
     */
    public SduiMenuCache(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                this.database = com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase.getInstance(this.context);
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * Keeps the context exactly as given, without converting it to the application context, and
     * leaves database null.
     */
    public SduiMenuCache(Context context, byte b) {
        this.context = context;
    }

    /** Loads the last saved menu response, also when it has expired. */
    public LoadCallback loadLastGoodMenu(EewPreferenceManager fallback) {
        Context ctx = context;
        try {
            SettingsStore metaPrefs =
                    SettingsStore.getInstance(ctx, "sdui_menu_last_good");
            // Missing metadata or missing data both give source 3. Malformed JSON or any other
            // exception while reading gives source 4.
            String metaJson = metaPrefs.getString("metadata", null);
            CacheMetadata meta = null;
            if (metaJson != null) {
                meta = new com.google.gson.Gson().fromJson(metaJson, CacheMetadata.class);
            }

            // Result source: 1 = valid cache, 2 = expired cache, 3 = nothing cached, 4 = read error
            if (meta == null) {
                return new LoadCallback("sdui_menu_last_good", null, null,
                        3, 2);
            }

            meta.isExpired();
            SettingsStore prefs = SettingsStore.getInstance(ctx, "sdui_menu_last_good");
            String json = prefs.getString("data", null);
            if (json == null) {
                return new LoadCallback("sdui_menu_last_good", null, null,
                        3, 2);
            }

            // The returned key comes from the stored metadata rather than the preference name, and
            // every result passes 2 as its last argument.
            int source = meta.isExpired() ? 2 : 1;
            return new LoadCallback(meta.getKey(), json, meta, source, 2);

        } catch (Exception e) {
            return new LoadCallback("sdui_menu_last_good", null, null,
                    4, 2);
        }
    }

    /** Stores the menu response together with its cache metadata. */
    public void saveMenu(String json, EewPreferenceManager fallback) {
        Context ctx = context;
        try {
            SettingsStore prefs = SettingsStore.getInstance(ctx, "sdui_menu_last_good");
            String key = "sdui_menu_last_good";
            // Data is written before metadata, so if the metadata write fails the data stays, but
            // loadLastGoodMenu reports nothing cached because it checks metadata first.
            prefs.putString("data", json);
            // Metadata lifetime: one day
            CacheMetadata meta = CacheMetadata.fromRemote(key, json, 86400000L);
            SettingsStore.getInstance(ctx, key).putString("metadata", new com.google.gson.Gson().toJson(meta));
            // Registering after both writes means the key only enters the list once a save got
            // this far. Failures anywhere are swallowed, and the caller gets no signal.
            registerMenuKey();
            fallback.toString();
            Objects.toString(meta);
        } catch (Exception e) {
        }
    }

    /** Adds the menu key to the list of all config keys. */
    public void registerMenuKey() {
        Context ctx = context;
        try {
            String key = "sdui_menu_last_good";
            SettingsStore prefs = SettingsStore.getInstance(ctx, "_all_configs");
            String keysJson = prefs.getString("keys", null);
            List<String> keys = null;
            if (keysJson != null) {
                keys = (List<String>) new com.google.gson.Gson().fromJson(
                        new StringReader(keysJson), new com.google.gson.reflect.TypeToken<List<String>>() {});
            }
            if (keys == null) keys = new ArrayList<>();
            // Writes back only when the key is new, so repeated saves keep one copy: ["a"] becomes
            // ["a", "sdui_menu_last_good"], and a second call writes nothing.
            if (!keys.contains(key)) {
                keys.add(key);
                SettingsStore.getInstance(ctx, "_all_configs")
                        .putString("keys", new com.google.gson.Gson().toJson(keys));
            }
        } catch (Exception e) {
            // Non-critical
        }
    }

    public String[] getConfigKeys() {
        try {
            String keysJson = SettingsStore.getInstance(context, "_all_configs").getString("keys", null);
            List<String> keys = null;
            if (keysJson != null) {
                keys = (List<String>) new com.google.gson.Gson().fromJson(
                        new StringReader(keysJson), new com.google.gson.reflect.TypeToken<List<String>>() {});
            }
            // Returns an empty array when no list was stored or the stored list fails to parse.
            return keys != null ? keys.toArray(new String[0]) : new String[0];
        } catch (Exception e) {
            return new String[0];
        }
    }

    @Override
    public Object get() {
        Object defaultMarker = StoreClient.defaultMarker;
        StoreOptions options = StoreOptions.standard;
        Context context = this.context;
        StoreSerializer serializer = StoreSerializers.standard;
        StoreMigration migration = StoreMigrations.none;
        // Each call builds a new client with the standard serializer and options and no migration.
        StoreClientConfig config = new StoreClientConfig(context, null, serializer, migration, options);
        return new StoreClient(config);
    }

    /** Sets up display, foreground and screen-state tracking once per process. */
    @Override
    public Object initialize() {
        ActivationState state = MeasurementSdk.activation;
        // Returns early once setup has run. The flag is set before any registration, so while it
        // stays set, setup does not repeat even if a later step threw.
        if (state.active) {
            return Boolean.TRUE;
        }
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            if (!state.active) {
                state.active = true;
                ForegroundCoordinator coordinator = ForegroundCoordinator.getInstance();
                Handler handler = new Handler();
                coordinator.settingsObserver = new SettingsChangeObserver(handler, appContext, coordinator);
                boolean isApplication = appContext instanceof Application;
                // Activity lifecycle callbacks can only be registered on an Application, so a
                // plain context skips both registrations.
                if (isApplication) {
                    ((Application) appContext).registerActivityLifecycleCallbacks(LifecycleCallbackRegistry.instance);
                }
                AppUtil.uiModeManager = (UiModeManager) appContext.getSystemService("uimode");
                WindowManager previousWindowManager = DisplayInfo.windowManager;
                DisplayInfo.density = appContext.getResources().getDisplayMetrics().density;
                DisplayInfo.windowManager = (WindowManager) appContext.getSystemService("window");
                IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                // Two receivers are registered: kind 2 for HDMI audio plug events and kind 1 for
                // screen on and off.
                appContext.registerReceiver(new SystemEventReceiver(2), hdmiFilter);
                ContextRefHolder.instance.context = appContext.getApplicationContext();
                ForegroundMonitor monitor = ForegroundMonitor.instance;
                // The monitor's own started flag keeps its callbacks from being registered twice.
                if (!monitor.started) {
                    ForegroundCallbacks callbacks = (ForegroundCallbacks) monitor.callbacks;
                    if (isApplication) {
                        ((Application) appContext).registerActivityLifecycleCallbacks(callbacks);
                    }
                    callbacks.listener = monitor;
                    callbacks.enabled = true;
                    ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(processInfo);
                    // Importance 100 is ActivityManager's IMPORTANCE_FOREGROUND, so this seeds the
                    // foreground state from the process's current importance before any activity
                    // event arrives.
                    callbacks.inForeground = processInfo.importance == 100;
                    monitor.inForeground = callbacks.inForeground;
                    monitor.started = true;
                }
                ContextRefHolder.instance.contextRef = new WeakReference<>(appContext);
                IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                screenFilter.addAction("android.intent.action.SCREEN_ON");
                appContext.registerReceiver(new SystemEventReceiver(1), screenFilter);
            }
            return state.active;
        }
        // A null application context ends here; null is returned only if failIllegalArgument does
        // not throw.
        ErrorLogger.failIllegalArgument("Application Context cannot be null");
        return null;
    }

    public boolean saveTown(TownInfo town) {
        String townId = town.townId;
        // A town without an id is rejected before touching the database. A null town throws, since
        // the check is outside the try block.
        if (townId != null && !townId.isEmpty()) {
            try {
                FavoriteLoader favoriteLoader = new FavoriteLoader(context);
                return favoriteLoader.add(town.cityId, town.cityName, town.townId, town.townName);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public boolean submitQuery(String query) {
        // An empty query returns false, a blank one returns true without database work, and a null
        // query throws before the try block.
        if (!query.isEmpty()) {
            try {
                FavoriteLoader favoriteLoader = new FavoriteLoader(context);
                if (query.trim().isEmpty()) return true;
                // Runs the task on the favourites database and blocks the calling thread until it
                // finishes; any exception becomes false.
                androidx.room.util.DBUtil.performBlocking((com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase) favoriteLoader.owner, false, true, new DatabaseTask(query, 20));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
