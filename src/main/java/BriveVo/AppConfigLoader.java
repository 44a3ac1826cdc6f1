/*
 * Reads the app configuration stored as JSON under "json" in the "_APP_CONFIG" settings store and
 * parses it with the shared Gson instance. fromContext merges defaults into a stored config, and
 * falls back to AppConfig.defaults() when nothing usable is stored or anything throws.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

public final class AppConfigLoader {
    public final Context appContext;
    public final com.google.gson.Gson gson = GsonProvider.defaultGson;

    public AppConfigLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static AppConfig fromContext(Context context) {
        try {
            AppConfig res = new AppConfigLoader(context).readStoredConfig();
            return res != null ? res.mergeDefaults() : AppConfig.defaults();
        } catch (Exception e) {
            return AppConfig.defaults();
        }
    }

    public final AppConfig readStoredConfig() {
        try {
            String raw = SettingsStore.getInstance(this.appContext, "_APP_CONFIG").getString("json", null);
            // A whitespace-only value counts as absent, and a parse exception is swallowed, so
            // both give null.
            if (raw != null && !raw.trim().isEmpty()) {
                return this.gson.fromJson(raw, AppConfig.class);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
