/*
 * Builds the menu manifest once and keeps it for shared use. The constructor asks the SDUI cache
 * for the last good menu JSON and, if that parses, merges bundled default pages into it; otherwise
 * the bundled asset alone is used, and source records which path was taken. Read and parse
 * exceptions are swallowed, so bad data at worst leaves a manifest with no pages. getInstance
 * hands out the single loader.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifestParser;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuPage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuManifestLoader {
    public final Context context;
    public final TaggedHelper helper;
    public volatile MenuManifest manifest;
    public volatile MenuManifest cachedManifest;
    public volatile int source;
    public final MenuManifestParser manifestParser;
    public static volatile MenuManifestLoader instance;
    public final CopyOnWriteArrayList listeners;

    public MenuManifestLoader(Context context) {
        this.manifestParser = new MenuManifestParser();
        this.listeners = new CopyOnWriteArrayList();
        
        this.context = context;
        // obj1 and obj2 of this helper are cast below to the menu cache and the preference
        // manager.
        this.helper = new TaggedHelper(context, 14);

        String lastGood = null;
        try {
            LoadCallback cacheResult = ((SduiMenuCache) this.helper.obj1).loadLastGoodMenu((EewPreferenceManager) this.helper.obj2);
            // Only statuses 1 and 2 yield the string; other statuses or a cache exception leave
            // lastGood null.
            if (cacheResult.status == 1 || cacheResult.status == 2) {
                lastGood = (String) cacheResult.value;
            }
        } catch (Exception ignored) {}

        MenuManifest data = null;
        try {
            // Blank JSON or a parse exception leaves data null, which selects the bundled menu.
            if (lastGood != null && !lastGood.trim().isEmpty()) {
                data = manifestParser.parse(lastGood);
            }
        } catch (Exception ignored) {}

        // source 2: last good cached menu, source 3: bundled default menu
        if (data != null) {
            this.manifest = mergeWithDefault(data);
            this.source = 2;
        } else {
            this.manifest = loadDefaultManifest();
            this.source = 3;
        }

        MenuManifest m = this.manifest;
        int src = this.source;
        MenuManifest.Meta meta = m.meta;
        Helpers.sourceName(src);
        System.currentTimeMillis();
    }

    public final MenuManifest loadDefaultManifest() {
        try {
            // Any Exception from opening, reading, parsing or closing reaches the outer catch and
            // yields an empty page list; Errors still propagate.
            InputStream is = this.context.getAssets().open("menu/android.json");

            MenuManifest result;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];

                int len;
                // Reads 4096-byte chunks until read returns -1, so the whole asset is decoded as
                // UTF-8 at once.
                while((len = is.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
                result = this.manifestParser.parse(json);
            } catch (Throwable e) {
                // Closes the stream before rethrowing and attaches any close error as suppressed,
                // so the first cause survives.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }

                throw e;
            }

            is.close();

            return result;
        } catch (Exception e) {
            MenuManifest emptyManifest = new MenuManifest();
            emptyManifest.pages = Collections.emptyList();
            return emptyManifest;
        }
    }

    // Appends the bundled default pages that the given manifest does not already contain.
    public final MenuManifest mergeWithDefault(MenuManifest sduiManifest) {
        MenuManifest defaultManifest;
        // Double-checked lazy load into the volatile cachedManifest: the unlocked read skips the
        // lock once the field is set, and the recheck under the lock stops two threads from both
        // reading the asset.
        if (this.cachedManifest != null) {
            defaultManifest = this.cachedManifest;
        } else {
            synchronized(this) {
                if (this.cachedManifest != null) {
                    defaultManifest = this.cachedManifest;
                } else {
                    defaultManifest = loadDefaultManifest();
                    this.cachedManifest = defaultManifest;
                }
            }
        }

        // With no default pages the input is returned untouched; otherwise its page list is
        // replaced in place.
        if (defaultManifest.pages != null && !defaultManifest.pages.isEmpty()) {
            Set<String> sduiPageNames = new HashSet<>();
            List<MenuPage> mergedPages = new ArrayList<>();

            if (sduiManifest.pages != null) {
                for(MenuPage page : sduiManifest.pages) {
                    mergedPages.add(page);
                    if (page != null && page.page != null) {
                        sduiPageNames.add(page.page);
                    }
                }
            }

            // SDUI pages stay first, in order, nulls included; defaults follow unless they are
            // nameless or that name is already there. Example: SDUI [home, radar] with default
            // [home, settings] gives [home, radar, settings]. Two defaults that share a new name
            // are both added, since the set is not updated here.
            for(MenuPage defaultPage : defaultManifest.pages) {
                if (defaultPage != null && defaultPage.page != null && !sduiPageNames.contains(defaultPage.page)) {
                    mergedPages.add(defaultPage);
                }
            }

            sduiManifest.pages = mergedPages;
        }

        return sduiManifest;
    }

    public static MenuManifestLoader getInstance(Context context) {
        // Double-checked locking on the volatile instance; only the first caller's context counts,
        // reduced to its application context.
        if (instance == null) {
            synchronized(MenuManifestLoader.class) {
                if (instance == null) {
                    instance = new MenuManifestLoader(context.getApplicationContext());
                }
            }
        }

        return instance;
    }
}
