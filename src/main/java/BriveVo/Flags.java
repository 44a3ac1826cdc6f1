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
    // An attached ad listener takes the request id of its listener slot.
    // After a remote ad request succeeds, the admob crash counters are reset.
    public static final FlagKey resetFlagsOnSuccess = new FlagKey("gads:remote_request:reset_flags_on_success", Boolean.FALSE);
    // After a remote ad request fails because the service is unreachable, the counters are reset.
    public static final FlagKey resetFlagsOnFailure = new FlagKey("gads:remote_request:reset_flags_on_failure", Boolean.FALSE);
    public static final FlagKey propagateRequestId = new FlagKey("gads:listener:propagate_request_id", Boolean.FALSE);

    // Record the exception of a failed ad task through the SDK's error reporter.
    public static final FlagKey REPORT_ERRORS = new FlagKey("gads:task:report_errors", Boolean.TRUE);
    // The remote ad request callback holds the future and request as they are when it is made.
    public static final FlagKey directCallbackEnabled = new FlagKey("gads:remote_request:direct_callback", Boolean.FALSE);
    // The url and cache key fetch answers through a local callback instead of the client's.
    public static final FlagKey useLocalAdCallback = new FlagKey("gads:remote_request:local_callback", Boolean.FALSE);
    // A failed remote request schedules the fallback notice (either flag is enough).
    public static final FlagKey primaryFallbackFlag = new FlagKey("gads:remote_request:fallback", Boolean.FALSE);
    public static final FlagKey secondaryFallbackFlag = new FlagKey("gads:remote_request:fallback_secondary", Boolean.FALSE);
    // The rewarded loader initializes the ads client on load and passes the test flag through.
    public static final FlagKey clientInitFlag = new FlagKey("gads:rewarded:init_client_on_load", Boolean.FALSE);
    public static final FlagKey testRequestFlag = new FlagKey("gads:rewarded:propagate_test_mode", Boolean.FALSE);
    // The app open loader: shared relay as the only listener, background loads (switch, flag and
    // minimum client jar version), client init on load, test mode passed to the settings.
    public static final FlagKey directListenerSetup = new FlagKey("gads:app_open:direct_listener_setup", Boolean.FALSE);
    public static final FlagKey backgroundLoad = new FlagKey("gads:app_open:background_load", Boolean.FALSE);
    public static final FlagKey allowBackgroundLoad = new FlagKey("gads:app_open:allow_background_load", Boolean.FALSE);
    public static final FlagKey minBackgroundLoadJarVersion = new FlagKey("gads:app_open:min_background_load_jar_version", Integer.valueOf(0));
    public static final FlagKey initClientOnLoad = new FlagKey("gads:app_open:init_client_on_load", Boolean.FALSE);
    public static final FlagKey propagateTestMode = new FlagKey("gads:app_open:propagate_test_mode", Boolean.FALSE);
    // Impressions of full-screen AdMob ads: recorded from the full-screen pixel, or delayed.
    public static final FlagKey fullScreenImpression = new FlagKey("gads:impression:full_screen_pixel", Boolean.FALSE);
    public static final FlagKey delayedImpression = new FlagKey("gads:impression:delayed", Boolean.FALSE);
    // Signal collection on ad events (each event has its own flag; signalOnEnabled gates them all).
    public static final FlagKey signalOnEnabled = new FlagKey("gads:signals:on_events", Boolean.FALSE);
    public static final FlagKey signalOnAdLoaded = new FlagKey("gads:signals:on_ad_loaded", Boolean.FALSE);
    public static final FlagKey signalOnAdClosed = new FlagKey("gads:signals:on_ad_closed", Boolean.FALSE);
    public static final FlagKey signalOnOpened = new FlagKey("gads:signals:on_ad_opened", Boolean.FALSE);
    public static final FlagKey signalOnSignalFailed = new FlagKey("gads:signals:on_signal_failed", Boolean.FALSE);
    // Signal generation: the timeout is applied unless this flag is on; sources outside the
    // comma-separated allow list get the empty signal.
    public static final FlagKey SIGNAL_TIMEOUT_ENABLED = new FlagKey("gads:signals:timeout_disabled", Boolean.FALSE);
    public static final FlagKey SIGNAL_TIMEOUT_MILLIS = new FlagKey("gads:signals:timeout_millis", Long.valueOf(1000L));
    public static final FlagKey SIGNAL_ALLOWED_SOURCES = new FlagKey("gads:signals:allowed_sources", "");

    private Flags() {
    }
}
