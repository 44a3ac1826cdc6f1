// Stand-in for the Firebase Crashlytics internal SettingsController (package-private constructor, private state in the served library): holds the settings the start-up publishes.
package BriveVo;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsLoader {
    /** Cache modes: 1 uses unexpired cached settings only, 3 ignores expiry. */
    public static final int USE_CACHE = 1;
    public static final int IGNORE_EXPIRATION = 3;

    public final Object context;
    public final Object config;
    public final CurrentTimeProvider clock;
    public final SettingsJsonReader parser;
    public final CachedSettingsIo cache;
    public final SettingsFetcher fetcher;
    public final Object arbiter;
    public final Object taskSourceRef = new AtomicReference(new TaskCompletionSource());
    public final Object settingsRef = new AtomicReference();

    public SettingsLoader(Context context, SettingsRequest config, CurrentTimeProvider clock, SettingsJsonReader parser, CachedSettingsIo cache,
                          SettingsFetcher fetcher, CollectionArbiter arbiter) {
        this.context = context;
        this.config = config;
        this.clock = clock;
        this.parser = parser;
        this.cache = cache;
        this.fetcher = fetcher;
        this.arbiter = arbiter;
    }

    /** The cached settings, or null when none are cached, they can't be read, or (mode 1) they have expired. */
    public Settings loadCachedSettings(int mode) {
        JSONObject json = cache.readCachedSettings();
        if (json == null) {
            return null;
        }
        Settings settings = parser.parse(json);
        if (mode != IGNORE_EXPIRATION && settings.isExpired(clock.getCurrentTimeMillis())) {
            return null;
        }
        return settings;
    }
}
