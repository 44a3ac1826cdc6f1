/*
 * Keeps the app's current AppConfig as a lazily created singleton. On creation it uses the stored
 * config merged with defaults, or plain defaults, and publishes it to a BooleanHolder. For a
 * stored config it also applies the user-log settings and URL overrides. updateConfig repeats
 * those steps for a new config and also persists it, and scheduleRefresh starts a fetch through
 * ApiClient.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.List;
import java.util.Objects;

public final class ConfigManager {
   /**
    * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
    */
   public static volatile ConfigManager instance;
   public static final AppConfig DEFAULTS = AppConfig.defaults();
   public final Context appContext;
   public final AppConfigLoader loader;
   public final BooleanHolder holder = new BooleanHolder();
   /**
    * Volatile so a config replaced by updateConfig is seen by readers on other threads.
    */
   public volatile AppConfig config;
   /**
    * Stops overlapping refreshes. This class clears it only when fetchConfig throws.
    */
   public volatile boolean refreshing = false;

   public ConfigManager(Context context) {
      this.appContext = context;
      this.loader = new AppConfigLoader(context);
      AppConfig stored = this.loader.readStoredConfig();
      if (stored != null) {
         this.config = stored.mergeDefaults();
         applyUserLogConfig(this.config);
         AppConfig current = this.config;

         // URL override failures, including Errors, are swallowed so construction still finishes
         // with a usable config.
         try {
            AppConfig.Urls urls = current.urls;
            ApiUrlRegistry.setUrlOverrides(urls != null ? urls.entries : null);
         } catch (Exception e) {
         } catch (Error e) {
         }

         try {
            // The savedAt value is read and discarded; any failure is ignored.
            SettingsStore.getInstance(this.loader.appContext, "_APP_CONFIG").getLong("savedAt", 0L);
         } catch (Exception e) {
         }
      } else {
         // With nothing stored, neither the user-log settings nor URL overrides are applied here.
         this.config = AppConfig.defaults();
      }

      this.holder.setValue(this.config);
   }

   public static ConfigManager getInstance(Context context) {
      if (instance == null) {
         synchronized (ConfigManager.class) {
            if (instance == null) {
               // Only the application context is kept, so the singleton does not hold on to the
               // caller's context.
               instance = new ConfigManager(context.getApplicationContext());
            }
         }
      }

      return instance;
   }

   public final void scheduleRefresh() {
      if (!this.refreshing) {
         this.refreshing = true;

         try {
            ApiClient.getInstance(this.appContext).fetchConfig(new MultiTargetCallback(0, this));
         } catch (Exception e) {
            this.refreshing = false;
         } catch (Error e) {
            this.refreshing = false;
         }

      }
   }

   public final void updateConfig(AppConfig newConfig) {
      AppConfig merged = newConfig.mergeDefaults();

      try {
         AppConfigLoader store = this.loader;
         String json = store.gson.toJson(merged);
         Context context = store.appContext;
         // A blank JSON string is not saved. A failed save is swallowed, and the new config is
         // still applied in memory below.
         if (!json.trim().isEmpty()) {
            SettingsStore.getInstance(context, "_APP_CONFIG").putString("json", json);
            SettingsStore.getInstance(context, "_APP_CONFIG").putLong("savedAt", System.currentTimeMillis());
         }
      } catch (Exception e) {
      }

      this.config = merged;
      this.holder.setValue(merged);
      applyUserLogConfig(merged);

      try {
         AppConfig.Urls urls = merged.urls;
         ApiUrlRegistry.setUrlOverrides(urls != null ? urls.entries : null);
      } catch (Exception e) {
      } catch (Error e) {
      }

      AppConfig.Meta meta = merged.meta;
      Objects.toString(meta != null ? meta.version : "?");
   }

   public static void applyUserLogConfig(AppConfig appConfig) {
      try {
         AppConfig.UserLogBlock userLog = appConfig.userlog;
         List noTypes = null;
         AppConfig.LocalLog localLog;
         if (userLog != null) {
            localLog = userLog.localLog;
         } else {
            localLog = null;
         }

         boolean enabled;
         // Logging stays on unless enabled is explicitly false; a missing block or null flag
         // counts as true.
         if (localLog == null || localLog.enabled == null || localLog.enabled) {
            enabled = true;
         } else {
            enabled = false;
         }

         long maxKB;
         if (localLog != null && localLog.maxKB != null) {
            maxKB = localLog.maxKB;
         } else {
            // Falls back to 2048 KB when no size is configured.
            maxKB = 2048L;
         }

         EventLogger.configure(enabled, maxKB, localLog != null ? localLog.types : noTypes);
      } catch (Exception e) {
      } catch (Error e) {
      }

   }

   public final int getAutoUpdateMinutes() {
      Integer autoUpdateMin;
      if (this.config.refresh != null && this.config.refresh.notification != null) {
         autoUpdateMin = this.config.refresh.notification.autoUpdateMin;
      } else {
         autoUpdateMin = null;
      }

      int minutes;
      if (autoUpdateMin == null) {
         minutes = DEFAULTS.refresh.notification.autoUpdateMin;
      } else {
         minutes = autoUpdateMin;
      }

      // Clamped to at least 15 minutes: a configured 5 gives 15, while 30 stays 30. A null setting
      // uses the value from DEFAULTS.
      return Math.max(15, minutes);
   }
}
