// Stand-in for the Mobile Ads SDK internal reporting event (not rebuilt: the SDK is not served; its reporting backend is absent, so a sent event is only logged at verbose level).
package BriveVo;

import android.util.Log;

import java.util.LinkedHashMap;

/** One reporting event: string parameters in insertion order. */
public class LogEvent {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        this.params.put(key, value);
    }

    /** Adds the ad config's identity: its adapter (adapter class) and ad source name. */
    public void addAdapterInfo(AdConfig2 config) {
        if (config == null) {
            return;
        }
        if (config.adapterName != null) {
            put("ad_adapter", config.adapterName);
        }
        if (config.adSourceName != null) {
            put("ad_source", config.adSourceName);
        }
    }

    public void send() {
        if (Log.isLoggable("Ads", Log.VERBOSE)) {
            Log.v("Ads", "event " + this.params);
        }
    }

    /** Same as put. */
    public void add(String key, String value) {
        put(key, value);
    }

    /** Same as send. */
    public void log() {
        send();
    }
}
