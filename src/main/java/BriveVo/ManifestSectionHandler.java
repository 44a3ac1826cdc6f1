package BriveVo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Acts on a manifest section whose content changed (kind 0 app-config, 1 eew-guide, 2 android/menu,
 * 3 store/catalog): the API responses cached for that section are dropped so the next load
 * fetches the new content; for app-config the app's configuration is refreshed at once, and the
 * eew-guide is downloaded for EewGuideCache. False when that download failed, so the section is
 * not yet taken as seen.
 */
public final class ManifestSectionHandler {
    public final FlashTorchController host;
    public final int kind;

    public ManifestSectionHandler(FlashTorchController host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public final boolean onChanged(ManifestItem item) {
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
        if (this.kind == 1) {
            // The guide is kept as a file (files/eewguide), which EewGuideCache prefers to the asset.
            try {
                String text = new String(new ConfigFetchStep(3, api).get(item.url), StandardCharsets.UTF_8);
                EewGuideCache.writeFileAtomically((File) EewGuideCache.getInstance(context).file, text);
            } catch (IOException e) {
                AppUtil.reportSafely("ManifestSectionHandler：下載應變指引失敗 " + item.url, e);
                return false;
            }
        }
        return true;
    }
}
