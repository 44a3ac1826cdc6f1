package BriveVo;

import java.util.Date;

import org.json.JSONObject;

/**
 * One fetched remote-config container: the fetched values and when they were fetched. The fetch
 * response (TypedEntry) carries it, and the fetch handler stores it before the fetch task completes.
 */
public final class ConfigInfo {
    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigInfo(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
