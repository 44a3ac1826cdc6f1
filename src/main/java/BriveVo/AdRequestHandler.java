/*
 * Turns an ad response string into a normalized result future, first fetching the real response
 * over the network when the string carries a fetch_url and the ConfigKeys.adFetchEnabled flag is
 * on. fetchAdResponse stores fetchUrl and nofillUrls on the handler, and the fetch-failure handler
 * receives nofillUrls. Each branch feeds the same chain: AdErrorMapper mode 7, then the engine
 * function named google.afma.response.normalize, then AdErrorMapper mode 6. recordEvent and
 * updateAdTypes stand apart from that chain, logging event names and filling in a placeholder ad
 * type.
 */
package BriveVo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbp;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzeqf;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestHandler {
    public final String adType;
    public final Context context;
    public Bundle extras;
    public String fetchUrl;
    public List nofillUrls;
    public final AdRequestLoader requestClient;
    public final ScheduledExecutorService scheduler;
    public final AdRequestConfig2 settings;
    public final Object lock = new Object();
    public final VersionInfoParcel versionInfo;
    public final ExecutorRef executor;
    public final EventLog eventLog;
    public final SessionState sessionState;
    public final SdkSettings request;
    public final AdContext listener;
    /**
     * Used only when the fetch URL's query is sent as the request body, to cut the URL at its
     * question mark.
     */
    public static final Pattern questionMarkPattern = Pattern.compile("\\?");

    public AdRequestHandler(SdkSettings request, Context context, VersionInfoParcel versionInfo, AdRequestConfig2 settings, ExecutorRef executor, String adType, AdContext listener, EventLog eventLog, ResponseHolder responseHolder, ScheduledExecutorService scheduler, AdRequestLoader requestClient, SessionState sessionState) {
        this.request = request;
        this.context = context;
        this.versionInfo = versionInfo;
        this.settings = settings;
        this.executor = executor;
        this.adType = adType;
        this.listener = listener;
        SdkLogger logger = (SdkLogger) request.loggerProvider.zzb();
        this.eventLog = eventLog;
        this.scheduler = scheduler;
        this.requestClient = requestClient;
        this.sessionState = sessionState;
    }

    /**
     * Nothing is logged unless ConfigKeys.adEventLogging is true; the numeric event type is turned
     * into a name by BundleFactory.eventName and written to eventLog.
     */
    public final void recordEvent(int eventType) {
        ConfigKey k = ConfigKeys.adEventLogging;
        if (((Boolean) zzba.zzc().l(k)).booleanValue()) {
            String str = BundleFactory.eventName(eventType);
            AdsApiHolder adsApi = (AdsApiHolder) zzt.zzk();
            EventLog bundle = this.eventLog;
            BundleFactory.logEvent(adsApi, bundle, str);
        }
    }

    /**
     * Only an "unknown" first entry is acted on, and then the whole array is replaced, e.g.
     * {"ad_types":["unknown","banner"]} with adType "native" becomes {"ad_types":["native"]}.
     * Input that is not JSON, lacks ad_types or has an empty array throws JSONException and is
     * returned unchanged after a log line.
     */
    public final String updateAdTypes(String adResponse) {
        try {
            JSONObject object = new JSONObject(adResponse);
            String str = "ad_types";
            JSONArray adTypes = object.getJSONArray(str);
            if (adTypes != null && "unknown".equals(adTypes.getString(0))) {
                object.put(str, new JSONArray().put(this.adType));
            }
            return object.toString();
        } catch (JSONException e) {
            String str2 = "Failed to update the ad types for rendering. ".concat(e.toString());
            int unusedFlag = zze.zza;
            zzo.zzi(str2);
            return adResponse;
        }
    }

    public final ChainedResult fetchAdResponse(String adString, String method) {
        String body = "";
        ActionResult future;

        // An empty or null ad string fails at once with code 15 and builds no chain, so no
        // listener is told.
        if (TextUtils.isEmpty(adString)) {
            ChainedResult failed = NetworkStateChecker.immediateFailedFuture(new zzeqf(15, "Invalid ad string."));
            return failed;
        }
        // The signal is started here and handed to trackCompletion at the end, so it spans the
        // fetch and normalization.
        SignalBuilder signal = SignalBuilder.createFor(this.context, 11);
        signal.zza();
        Context context = this.context;
        ResponseNormalizer normalizer = zzt.zzr().getEngine(context, this.versionInfo, this.request.getEngineConfig()).createFunction("google.afma.response.normalize", MiscUtils.sMediumCache, MiscUtils.sMediumCache);
        boolean booleanValue = ((Boolean) zzba.zzc().l(ConfigKeys.adFetchEnabled)).booleanValue();
        ExecutorRef bundle = this.executor;
        EventLog bundle2 = this.eventLog;
        // The label lets the invalid-URL case leave the branch with a failed future and still join
        // the shared chain below.
        fetch:
        if (booleanValue) {
            try {
                // A parse failure is only logged, so fetchUrl and nofillUrls keep whatever an
                // earlier call stored; missing "settings" makes new JSONObject("") throw after
                // fetchUrl is already set.
                JSONObject adJson = new JSONObject(adString);
                this.fetchUrl = adJson.optString("fetch_url", "");
                JSONObject settingsJson = new JSONObject(adJson.optString("settings", ""));
                this.nofillUrls = zzbp.zza(settingsJson.getJSONArray("nofill_urls"), null);
            } catch (JSONException unused) {
                int unusedFlag = zze.zza;
                zzo.zzi("Invalid ad response.");
            }
            String fetchUrl2 = this.fetchUrl;
            List nofillUrls = this.nofillUrls;
            // sst records the path taken: "1" when the ad string itself is the response, "2" when
            // it is fetched.
            if (TextUtils.isEmpty(fetchUrl2)) {
                future = NetworkStateChecker.immediateFuture(adString);
                bundle2.addParam("sst", "1");
            } else {
                bundle2.addParam("sst", "2");
                String fetchUrl3 = fetchUrl2;
                String fetchExtra = (String) zzba.zzc().l(ConfigKeys.fetchRequestExtra);
                boolean booleanValue2 = ((Boolean) zzba.zzc().l(ConfigKeys.fetchQueryAsBody)).booleanValue();
                if (booleanValue2) {
                    // The query part of the fetch URL becomes the request body.
                    RegexPattern separator = new RegexPattern(questionMarkPattern);
                    Matcher matcher = questionMarkPattern.matcher("");
                    // Rejects a separator that matches the empty string; the question-mark pattern
                    // never does.
                    ArgChecks.checkArgument(!matcher.matches(), "The pattern may not match the empty string: %s", separator);
                    List parts = new StringSplitter(new ModuleRegistry(23, separator)).split(fetchUrl3);
                    // A URL with no question mark gives a single piece and fails with code 1
                    // instead of sending a request.
                    if (parts.size() < 2) {
                        future = NetworkStateChecker.immediateFailedFuture(new zzeqf(1, "Invalid fetch URL."));
                        break fetch;
                    }
                    body = (String) parts.get(1);
                    zzt.zzc();
                    fetchUrl3 = Uri.parse(fetchUrl3).buildUpon().query(null).build().toString();
                }
                // When the query is not moved, body is still "" and is sent as zero bytes; the
                // headers map is empty.
                StoredRecord fetchRequest = new StoredRecord(fetchUrl3, 60000, new HashMap(), body.getBytes(StandardCharsets.UTF_8), fetchExtra);
                RequestFuture fetchFuture = RequestFuture.from(ExecutorHolder2.backgroundExecutor.submit(new AdRequestCallable(this, 9, fetchRequest)));
                long intValue = ((Integer) zzba.zzc().l(ConfigKeys.fetchTimeoutMs)).intValue();
                ScheduledExecutorService scheduledExecutorService = this.scheduler;
                // The fetch is cut off after ConfigKeys.fetchTimeoutMs milliseconds; a timeout or
                // any other Exception goes to ResponseTask mode 6 with nofillUrls, which supplies
                // the replacement future.
                future = NetworkStateChecker.catchingAsync((RequestFuture) NetworkStateChecker.withTimeout(fetchFuture, intValue, TimeUnit.MILLISECONDS, scheduledExecutorService), Exception.class, new ResponseTask(this, 6, nofillUrls), bundle);
            }
        } else {
            future = NetworkStateChecker.immediateFuture(adString);
            bundle2.addParam("sst", "1");
        }
        // Each stage takes the previous stage's output, so the normalizer sees the fetched or
        // inline response after AdErrorMapper has checked it against method.
        ChainedResult chained = NetworkStateChecker.transformAsync(future, new AdErrorMapper(7, method), bundle);
        chained = NetworkStateChecker.transformAsync(chained, new ResponseTask(this, 5, normalizer), bundle);
        chained = NetworkStateChecker.transformAsync(chained, new AdErrorMapper(6, this), bundle);
        UnitFormatter.trackCompletion(chained, this.listener, signal, false);
        // This callback runs on the callback executor once the final future completes, whether it
        // succeeded or failed.
        chained.addListener(new AdResponseCallback(chained, 0, new ModuleRegistry(19, this)), ExecutorHolder2.callbackExecutor);
        return chained;
    }
}
