package BriveVo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One sync of the app manifest (built by FlashTorchController.buildWorkerConfig): fetch the
 * manifest through the start list, apply its settings, then hand every section whose sha256
 * differs from the one last seen to its handler (a section its handler failed stays unseen, so the
 * next sync hands it over again). snapshot() returns what happened, by name.
 */
public final class ManifestWorkerConfig {
    public ConfigFetchStep configStep;
    public StartFetchStep startStep;
    public ManifestSettingsStep adConfig;
    /** Section name to its ManifestSectionHandler. */
    public Map sectionHandlers;

    /** The outcome of one sync: address or section name to a short result. */
    public static final class Snapshot {
        public final LinkedHashMap entries = new LinkedHashMap();
    }

    public final Snapshot snapshot(long now) {
        Snapshot snapshot = new Snapshot();
        SyncManifest manifest = startStep.fetch(configStep, now, snapshot.entries);
        if (manifest == null) {
            snapshot.entries.put("manifest", "沒有可用的清單");
            return snapshot;
        }
        adConfig.apply(manifest, now);
        SettingsStore prefs = startStep.host.getPrefs();
        for (Map.Entry<String, ManifestItem> e : manifest.items.entrySet()) {
            ManifestSectionHandler handler = (ManifestSectionHandler) sectionHandlers.get(e.getKey());
            if (handler == null) {
                snapshot.entries.put(e.getKey(), "沒有處理者");
                continue;
            }
            String seenKey = "sha256:" + e.getKey();
            ManifestItem item = e.getValue();
            if (item.sha256.equals(prefs.getString(seenKey, null))) {
                snapshot.entries.put(e.getKey(), "未變");
                continue;
            }
            if (!handler.onChanged(item)) {
                snapshot.entries.put(e.getKey(), "失敗");
                continue;
            }
            prefs.putString(seenKey, item.sha256);
            snapshot.entries.put(e.getKey(), "已更新");
        }
        snapshot.entries.putAll(manifest.failures);
        return snapshot;
    }
}
