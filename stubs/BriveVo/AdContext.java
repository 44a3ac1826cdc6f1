// Stand-in for the Mobile Ads SDK internal report context of one ad load (not rebuilt: the SDK is not served; no ad ever fills, and no report is sent).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;

/**
 * Collects what one ad load reports: its request id, the adapter that answered, the error and the
 * signal builders added. flush() ends the report; this build sends reports nowhere, so it drops
 * the collected signals.
 */
public final class AdContext {
    public String requestId;
    public String adapterName;
    public zze error;
    public final ArrayList signals = new ArrayList();
    /** The ad format (5 rewarded), the request's source tag and its extras. */
    public int format;
    public String source;
    public android.os.Bundle label;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLabel(android.os.Bundle label) {
        this.label = label;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    public void setError(zze error) {
        this.error = error;
    }

    public void addSignal(SignalBuilder signal) {
        signals.add(signal);
    }

    public void flush() {
        signals.clear();
    }
}
