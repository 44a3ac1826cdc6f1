/*
 * Handles the result of one API call for one of three receivers, chosen by kind when the callback
 * is built: the config manager, the alert-test activity or the menu manifest loader. On success,
 * the config is applied after its refreshing flag is cleared, a test response is posted to the
 * activity's UI thread, and a manifest is saved, merged with defaults and pushed to every
 * listener. On error, the config load ends and is logged, the activity gets the message on its UI
 * thread, and the manifest loader keeps its current manifest and source.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyResponse;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiTargetCallback implements ApiCallback {
   // 回呼對象種類：0 為應用程式設定、1 為速報測試申請、其他為選單清單
   public final int kind;
   public final Object target;

   public MultiTargetCallback(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onSuccess(Object result) {
      switch (this.kind) {
         case 0: {
            AppConfig config = (AppConfig) result;
            ((ConfigManager) this.target).refreshing = false;
            // refreshing is cleared before this check, so a null config still ends the load without
            // applying anything.
            if (config != null) {
               ((ConfigManager) this.target).updateConfig(config);
            }
            return;
         }
         case 1: {
            // runOnUiThread moves the handling of the response, which may be null, onto the
            // activity's main thread.
            EewTestApplyResponse response = (EewTestApplyResponse) result;
            ((EEWTestMessageActivity) this.target).runOnUiThread(new TaskRunnable5(this, 4, response));
            return;
         }
         default: {
            MenuManifest manifest = (MenuManifest) result;
            MenuManifestLoader repository = (MenuManifestLoader) this.target;
            // 將清單寫入本機儲存，失敗時不影響後續更新
            try {
               TaggedHelper store = repository.helper;
               String json = new com.google.gson.Gson().toJson(manifest);
               // A blank serialisation throws here. The outer catch swallows it, as it does a
               // failed save, so the in-memory update below still runs.
               if (json == null || json.trim().isEmpty()) {
                  throw new IllegalArgumentException("Config JSON cannot be null or empty");
               }
               try {
                  ((SduiMenuCache) store.obj1).saveMenu(json, (EewPreferenceManager) store.obj2);
               } catch (Exception e) {
                  throw new RuntimeException("Failed to save config", e);
               }
            } catch (Exception e) {}
            MenuManifest prepared = repository.mergeWithDefault(manifest);
            repository.manifest = prepared;
            repository.source = 1;
            MenuManifest.Meta meta = prepared.meta;
            System.currentTimeMillis();
            // The copy-on-write list is iterated over a snapshot, and each listener call has its
            // own try, so one listener that throws does not stop the others.
            for (MenuManifestListener listener : (CopyOnWriteArrayList<MenuManifestListener>) repository.listeners) {
               try {
                  listener.onManifestUpdated(prepared);
               } catch (Exception e) {}
            }
            return;
         }
      }
   }

   @Override
   public final void onError(final String message) {
      switch (this.kind) {
         case 0:
            ((ConfigManager) this.target).refreshing = false;
            ErrorLogger.log("app_config: " + message);
            return;
         case 1:
            ((EEWTestMessageActivity) this.target).runOnUiThread(new TaskRunner(this, message));
            return;
         // Reads the current manifest and source but writes nothing, so the loader keeps its
         // previous manifest and no listener is called.
         default: {
            MenuManifest manifest = ((MenuManifestLoader) this.target).manifest;
            int source = ((MenuManifestLoader) this.target).source;
            MenuManifest.Meta meta = manifest.meta;
            Helpers.sourceName(source);
            System.currentTimeMillis();
            return;
         }
      }
   }
}
