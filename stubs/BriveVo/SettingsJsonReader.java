// Stand-in for the Firebase Crashlytics internal SettingsJsonParser (package-private constructor in the served library): turns cached settings JSON into Settings.
package BriveVo;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONObject;

public final class SettingsJsonReader {
    public final CurrentTimeProvider clock;

    public SettingsJsonReader(CurrentTimeProvider clock) {
        this.clock = clock;
    }

    /** Reads the settings keys Crashlytics caches; missing keys take the library defaults. */
    public Settings parse(JSONObject json) {
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject session = json.optJSONObject("session");
        JSONObject features = json.optJSONObject("features");
        Settings.SessionData sessionData = new Settings.SessionData(session != null ? session.optInt("max_custom_exception_events", 8) : 8, 4);
        Settings.FeatureFlagData flags = new Settings.FeatureFlagData(features == null || features.optBoolean("collect_reports", true),
                features != null && features.optBoolean("collect_anrs", false), features != null && features.optBoolean("collect_build_ids", false));
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : clock.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new Settings(expiresAt, sessionData, flags, json.optInt("settings_version", 0), cacheDuration,
                json.optDouble("on_demand_upload_rate_per_minute", 10.0), json.optDouble("on_demand_backoff_base", 1.2), json.optInt("on_demand_backoff_step_duration_seconds", 60));
    }
}
