// Stand-in for the Mobile Ads SDK internal analytics ping of a Custom Tabs session (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import java.util.LinkedHashMap;

public class AnalyticsEvent {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        this.params.put(key, value);
    }

    /** Sends the ping; the stand-in has no ad server to send to, so it logs it. */
    public void send() {
        android.util.Log.d("AnalyticsEvent", String.valueOf(this.params));
    }
}
