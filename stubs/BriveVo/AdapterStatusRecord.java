// Stand-in for the Mobile Ads SDK internal adapter status entry of the ad request signals (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterStatusRecord {
    public final String name;
    public final String sdkVersion;
    public final String adapterVersion;
    public final int state;
    public final String description;
    public final int latencyMs;
    public final boolean active;

    public AdapterStatusRecord(String name, String sdkVersion, String adapterVersion, int state, String description, int latencyMs, boolean active) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
        this.state = state;
        this.description = description;
        this.latencyMs = latencyMs;
        this.active = active;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("adapterClassName", name);
        json.put("sdkVersion", sdkVersion);
        json.put("adapterVersion", adapterVersion);
        json.put("state", state);
        json.put("description", description);
        json.put("latency", latencyMs);
        json.put("active", active);
        return json;
    }
}
