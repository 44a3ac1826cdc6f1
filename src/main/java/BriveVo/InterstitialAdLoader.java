package BriveVo;

import android.os.Bundle;

import java.util.concurrent.Executor;

/**
 * Loads interstitial ads: the ad being loaded (null when none), the request info and extras, the
 * executor of the callbacks and the reporter of the load events. Load callbacks lock on it.
 */
public final class InterstitialAdLoader {
    public Object pendingAd;
    public final RequestInfo requestInfo;
    public final Bundle extras;
    public final Executor executor;
    public final EventReporter reporter;

    public InterstitialAdLoader(RequestInfo requestInfo, Bundle extras, Executor executor, EventReporter reporter) {
        this.requestInfo = requestInfo;
        this.extras = extras;
        this.executor = executor;
        this.reporter = reporter;
    }
}
