package BriveVo;

import android.content.Context;

import java.io.IOException;
import java.util.Iterator;

/**
 * Acts on a manifest section whose content changed (kind 0 app-config, 1 eew-guide, 2 android/menu,
 * 3 store/catalog): the API responses cached for that section are dropped so the next load
 * fetches the new content; for app-config the app's configuration is refreshed at once.
 */
public final class ManifestSectionHandler {
    public final FlashTorchController host;
    public final int kind;

    public ManifestSectionHandler(FlashTorchController host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public final void onChanged(ManifestItem item) {
        Context context = (Context) host.owner;
        ApiClient api = ApiClient.getInstance(context);
        try {
            Iterator<String> urls = api.httpCache.urls();
            while (urls.hasNext()) {
                // Cached responses of this section's API path (e.g. ".../android/menu").
                if (urls.next().endsWith("/" + item.name)) {
                    urls.remove();
                }
            }
        } catch (IOException e) {
            AppUtil.reportSafely("ManifestSectionHandler：清除快取失敗 " + item.name, e);
        }
        if (this.kind == 0) {
            ConfigManager.getInstance(context).scheduleRefresh();
        }
    }
}
