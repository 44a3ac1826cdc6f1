package BriveVo;

import com.drameto.TaiwanWeatherInformation.content.AppManifest$Invalid;

import org.json.JSONArray;

import java.util.Map;

/**
 * Fetches the sync manifest from the start addresses, in order, and keeps the first one that
 * parses. The manifest's own start addresses and retry settings are stored for the next build of
 * the start list; when every address fails the round is recorded as failed.
 */
public final class StartFetchStep {
    public final int kind;
    public final FlashTorchController host;
    public final StartList startList;
    public final SettingsStore prefs;

    public StartFetchStep(int kind, FlashTorchController host, StartList startList, SettingsStore prefs) {
        this.kind = kind;
        this.host = host;
        this.startList = startList;
        this.prefs = prefs;
    }

    /** Null when no address gave a valid manifest; each failure is noted in entries by address. */
    public final SyncManifest fetch(ConfigFetchStep http, long now, Map entries) {
        for (Object o : startList.urls) {
            String url = (String) o;
            try {
                SyncManifest manifest = SyncManifest.parse(url, http.get(url));
                startList.recordSuccess();
                if (!manifest.startUrls.isEmpty()) {
                    prefs.putString("startUrls", new JSONArray(manifest.startUrls).toString());
                }
                if (manifest.retrySec != null) prefs.putLong("retrySec", manifest.retrySec.longValue());
                if (manifest.roundGapSec != null) prefs.putLong("roundGapSec", manifest.roundGapSec.longValue());
                if (manifest.maxRounds != null) prefs.putInt(manifest.maxRounds.intValue(), "maxRounds");
                return manifest;
            } catch (java.io.IOException | AppManifest$Invalid | RuntimeException e) {
                entries.put(url, "失敗：" + e.getMessage());
            }
        }
        startList.recordFailedRound(now);
        return null;
    }
}
