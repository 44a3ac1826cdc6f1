// Stand-in for the Mobile Ads SDK internal flags of its RTB signal collection (not rebuilt: the SDK is not served; no remote configuration, so each flag keeps its default).
package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/** Flags the RTB signal task reads through zzba.zzc(). */
public final class RtbSignalFlags {
    /** Adapters are created directly instead of through the RTB registry. */
    public static final FlagKey BYPASS_RTB_REGISTRY = new FlagKey("gads:rtb_signal:bypass_registry", Boolean.FALSE);
    /** An adapter that cannot be created yields an error signal instead of failing the task. */
    public static final FlagKey REPORT_ADAPTER_FAILURE = new FlagKey("gads:rtb_signal:report_adapter_failure", Boolean.TRUE);
    /** Signals carry a signal_error_code. */
    public static final FlagKey INCLUDE_SIGNAL_ERROR_CODE = new FlagKey("gads:rtb_signal:include_error_code", Boolean.FALSE);
    /** A signal not collected in time completes with a timeout error. */
    public static final FlagKey ENABLE_SIGNAL_TIMEOUT = new FlagKey("gads:rtb_signal:timeout_enabled", Boolean.TRUE);
    public static final FlagKey SIGNAL_TIMEOUT_MS = new FlagKey("gads:rtb_signal:timeout_ms", Long.valueOf(1000L));
    /** The adapter is asked on the background executor. */
    public static final FlagKey COLLECT_ON_EXECUTOR = new FlagKey("gads:rtb_signal:collect_on_executor", Boolean.FALSE);

    private RtbSignalFlags() {
    }
}
