package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/**
 * The ad SDK's configuration flags the app's ad code reads through zzba.zzc(). No remote
 * configuration is loaded, so each flag keeps its default.
 */
public final class ConfigKeys {
    /** Loaded and failed events also go to the ad listener. */
    public static final FlagKey FORWARD_TO_AD_LISTENER = new FlagKey("forward_to_ad_listener", Boolean.TRUE);
    /** Query info (signal) generation is allowed. */
    public static final FlagKey QUERY_INFO_ENABLED = new FlagKey("query_info_enabled", Boolean.TRUE);
    /** Ad load failures are written to the log. */
    public static final FlagKey LOG_AD_LOAD_FAILURES = new FlagKey("log_ad_load_failures", Boolean.TRUE);
    /** Signal generation errors are reported sampled instead of every time. */
    public static final FlagKey SAMPLED_SIGNAL_ERRORS = new FlagKey("sampled_signal_errors", Boolean.FALSE);

    private ConfigKeys() {
    }
}
