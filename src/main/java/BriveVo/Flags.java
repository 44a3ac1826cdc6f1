package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/**
 * The ads SDK feature flags the ad loaders and the pinger read, with their defaults (the ads
 * stand-in loads no remote configuration).
 */
public final class Flags {
    // Queue the extra interstitial callback tasks and copy request info into the targeting.
    public static final FlagKey interstitialCallbacks = new FlagKey("gads:interstitial:callbacks", Boolean.FALSE);
    // Log each failed ad load verbosely.
    public static final FlagKey logLoadFailures = new FlagKey("gads:log_load_failures", Boolean.TRUE);
    // An empty ping url fails permanently instead of being sent.
    public static final FlagKey rejectEmptyPingUrl = new FlagKey("gads:ping:reject_empty_url", Boolean.TRUE);
    // Each ping carries its attempt number as the "pa" query parameter.
    public static final FlagKey appendPingAttempt = new FlagKey("gads:ping:append_attempt", Boolean.FALSE);
    // Pings to Google ad hosts carry the signal token as a header.
    public static final FlagKey attachPingSignal = new FlagKey("gads:ping:attach_signal", Boolean.FALSE);
    // Name of the signal header.
    public static final FlagKey pingSignalParamName = new FlagKey("gads:ping:signal_param_name", "");

    private Flags() {
    }
}
