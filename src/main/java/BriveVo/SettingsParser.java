package BriveVo;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the crash-report settings JSON into Settings; the expiry falls back to now plus the cache
 * duration.
 */
public interface SettingsParser {
    Settings parseSettings(CurrentTimeProvider clock, JSONObject json) throws JSONException;
}
