package BriveVo;

import com.drameto.ads.AdSystemHttp$UnitFailure;
import com.google.gson.JsonParseException;

/**
 * Fetches the content manifest from one host (GET host + "/v1/manifest.json") and parses it.
 * Unparsable JSON fails like a bad response, so the failover tries the next host.
 */
public final class ManifestFetchTask implements ExecutableTask {
    public static final String ENDPOINT = "/v1/manifest.json";
    /** When the fetch started. */
    public final long startedAt;

    public ManifestFetchTask(long startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public final Object execute(String host, long timeoutMs) throws AdSystemHttp$UnitFailure {
        TownPreferences config = new TownPreferences(2, UnitRegistry.currentHosts(), HostFailover.startTracker, ENDPOINT);
        String body = (String) new HttpRequestTask(config, null, this.startedAt).execute(host, timeoutMs);
        try {
            ManifestResponse response = AdRuntime.gson.fromJson(body, ManifestResponse.class);
            if (response == null || response.data == null) {
                throw new AdSystemHttp$UnitFailure("parse", -1, "empty manifest");
            }
            return response;
        } catch (JsonParseException e) {
            throw new AdSystemHttp$UnitFailure("parse", -1, String.valueOf(e.getMessage()));
        }
    }
}
