/*
 * Receives the outcome of a prewarm service call over binder. When the prewarmReporting flag is
 * on, it forwards the outcome to PrewarmReporter together with the tag and start time given at
 * construction.
 */
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback;
import com.google.android.gms.ads.internal.client.zzba;

public final class PrewarmCallback extends IHsdpPrewarmServiceCallback.Stub {
    public final String callbackTag;
    /**
     * Passed unchanged into each report so the reporter can relate the result to when the request
     * began.
     */
    public final long startTimeMillis;
    public final PrewarmReporter reporter;

    public PrewarmCallback(PrewarmReporter prewarmReporter, String tag, long startTime) {
        this.callbackTag = tag;
        this.startTimeMillis = startTime;
        this.reporter = prewarmReporter;
    }

    @Override
    public final void onError(Bundle bundle) {
        // With the flag off, errors are dropped and nothing is reported.
        if (((Boolean) zzba.zzc().getValue(FlagKeys.prewarmReporting)).booleanValue()) {
            long startTime = this.startTimeMillis;
            // "0" marks the error outcome; onPrewarmCompleted sends "1", with the same tag, bundle
            // and start time.
            this.reporter.report(this.callbackTag, "0", bundle, startTime);
        }
    }

    @Override
    public final void onPrewarmCompleted(Bundle bundle) {
        if (((Boolean) zzba.zzc().getValue(FlagKeys.prewarmReporting)).booleanValue()) {
            long startTime = this.startTimeMillis;
            this.reporter.report(this.callbackTag, "1", bundle, startTime);
        }
    }
}
