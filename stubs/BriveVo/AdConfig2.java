// Stand-in for the Mobile Ads SDK internal ad config: one adapter's entry of an ad response (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so none is filled in).
package BriveVo;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdConfig2 {
    /** Id of the ad response this entry came from. */
    public String responseId;
    /** The entry's raw JSON (e.g. "class_name" of a custom event adapter). */
    public JSONObject json = new JSONObject();
    public double amount;
    public int status;
    /** The adapter's extras as JSON, and as the bundle handed to the response info. */
    public JSONObject extras = new JSONObject();
    public Bundle serverExtras = new Bundle();
    /** The two keys an entry can be identified by; a flag picks which. */
    public String adapterKey;
    public String defaultKey;
    public String adapterName;
    public String adSourceName;
    public String adSourceId;
    public String adSourceInstanceName;
    public String adSourceInstanceId;
    /** Ad format (3 and 4 report impressions differently) and how impressions are counted. */
    public int adFormat;
    public int impressionMode;
    public int impressionDelayMillis;
    // Tracking URLs of the response; none arrive, so each list stays empty.
    public List rewardUrls = new ArrayList();
    public List impressionUrls = new ArrayList();
    public List errorUrls = new ArrayList();
    /** The adapter class names this config may be served by, in preference order. */
    public List adapterClassNames = new ArrayList();
    public List clickUrls = new ArrayList();
    public List videoStartedUrls = new ArrayList();
    public List videoCompletedUrls = new ArrayList();
    public List downloadedImpressionUrls = new ArrayList();
    public List fillUrls = new ArrayList();
    public List pingUrls = new ArrayList();
    public List typeSpecificUrls = new ArrayList();
    public String signalId;
    public String secondarySignalId;
    public int responseType;
    /** Tracking URLs are only recorded, not loaded. */
    public boolean logOnly;
    /** The ad unit configuration provider the URLs are loaded with. */
    public com.google.android.gms.ads.internal.util.client.zzv version;
    /** Debug signals and the request's JSON, shown in the SDK's debug menu. */
    public String debugSignals;
    public JSONObject requestJson = new JSONObject();
    /** The view is prepared before the ad is rendered into it. */
    public boolean prepareBeforeRender;
    /** The ad's active view checks use the custom visibility interval (with the flag on; ViewTracker). */
    public boolean customIntervalEnabled;
}
