// Stand-in for the Mobile Ads SDK internal per-load signal state of its ad sources (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzemu;

import java.util.LinkedHashMap;

/**
 * What one ad load records per ad config: its status and latency (cache), the event log (while
 * enabled), the report of each result (unless disabled) and the loader used to retry.
 */
public final class AdSignalState {
    /** Logs one ad source event: the slot, the config, its status, the error and the latency. */
    public interface EventLogger {
        void logEvent(AdSlot slot, AdConfig2 config, int status, zzemu error, long latencyMs);
    }

    /** Reports one ad source result. */
    public interface Reporter {
        void report(AdConfig2 config, long latencyMs, zze error, boolean success);
    }

    public final Object runtime;
    public final boolean enabled;
    public final boolean disabled;
    public final EventLogger eventLogger;
    public final Reporter reporter;
    public final AdRequestLoader loader;
    public final LinkedHashMap cache = new LinkedHashMap();

    public AdSignalState(Object runtime, boolean enabled, boolean disabled, EventLogger eventLogger, Reporter reporter,
            AdRequestLoader loader) {
        this.runtime = runtime;
        this.enabled = enabled;
        this.disabled = disabled;
        this.eventLogger = eventLogger;
        this.reporter = reporter;
        this.loader = loader;
    }
}
