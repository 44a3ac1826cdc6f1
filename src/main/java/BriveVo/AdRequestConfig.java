/*
 * Immutable carrier for the inputs of one ad request: request parameters, an event forwarder, the
 * request object, the ad unit ID, an executor for callbacks and two callbacks. All seven fields
 * are final and assigned only in the constructor.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzx;

import java.util.concurrent.Executor;

public final class AdRequestConfig {
    public final RequestParameters requestParams;
    public final EventForwarder eventForwarder;
    public final zzm adRequest;
    public final String adUnitId;
    /**
     * Executor meant for callbacks; it is only stored here, and nothing in this class posts work
     * to it.
     */
    public final Executor callbackExecutor;
    public final zzx adLoaderCallback;
    public final AdRequestInfo adResponseCallback;

    public AdRequestConfig(RequestParameters requestParams, EventForwarder eventForwarder, zzm adRequest,
            String adUnitId, Executor callbackExecutor, zzx adLoaderCallback, AdRequestInfo adResponseCallback) {
        this.requestParams = requestParams;
        this.eventForwarder = eventForwarder;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.callbackExecutor = callbackExecutor;
        this.adLoaderCallback = adLoaderCallback;
        this.adResponseCallback = adResponseCallback;
    }
}
