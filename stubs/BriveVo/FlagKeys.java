// Stand-in for the Mobile Ads SDK internal holder of its feature flags (not rebuilt: the SDK is not served; no configuration ever arrives, so each flag keeps its default).
package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/** Ad SDK feature flags; add each flag where it is first read, with the SDK's off default. */
public final class FlagKeys {
    /** Whether the AdShield (GASS) logger is set up at all. */
    public static final FlagKey adShieldFlag = new FlagKey("gads:adshield:enabled", Boolean.FALSE);

    /** Whether a cached ad's adapter must prove ready before the ad counts as showable (the SDK's key name is not known). */
    public static final FlagKey verifyCachedAds = new FlagKey("gads:verify_cached_ads:enabled", Boolean.FALSE);

    // Tracking URL flags of RewardedAdLoader.
    public static final FlagKey useTrackerHolder = new FlagKey("gads:rewarded_ssv_holder:enabled", Boolean.FALSE);
    public static final FlagKey impressionTicketEnabled = new FlagKey("gads:impression_ticket:enabled", Boolean.FALSE);
    public static final FlagKey querySignalsEnabled = new FlagKey("gads:impression_query_signals:enabled", Boolean.FALSE);
    public static final FlagKey checkAdSlot = new FlagKey("gads:check_ad_slot:enabled", Boolean.FALSE);
    public static final FlagKey impressionDelayMs = new FlagKey("gads:impression_delay_ms", Long.valueOf(0L));
    public static final FlagKey dspctEnabled = new FlagKey("gads:dspct:enabled", Boolean.FALSE);
    public static final FlagKey errorUrlsEnabled = new FlagKey("gads:error_urls:enabled", Boolean.FALSE);
    public static final FlagKey viewRetryCount = new FlagKey("gads:view_retry_count", Integer.valueOf(0));
    public static final FlagKey viewRetryDelayMs = new FlagKey("gads:view_retry_delay_ms", Integer.valueOf(0));
    public static final FlagKey loadOnExecutor = new FlagKey("gads:load_urls_on_executor:enabled", Boolean.FALSE);
    public static final FlagKey adNetStatusEnabled = new FlagKey("gads:ad_net_status:enabled", Boolean.FALSE);
    public static final FlagKey asyncImpressionEnabled = new FlagKey("gads:async_impression:enabled", Boolean.FALSE);
    public static final FlagKey formatCheckEnabled = new FlagKey("gads:impression_format_check:enabled", Boolean.FALSE);
    public static final FlagKey asyncClickEnabled = new FlagKey("gads:async_click:enabled", Boolean.FALSE);
    public static final FlagKey clickTimeoutMs = new FlagKey("gads:click_timeout_ms", Long.valueOf(0L));
    /** Tracking URLs are loaded through the request builder. */
    public static final BriveVo.ConfigKey LOAD_VIA_REQUEST_BUILDER = new BriveVo.ConfigKey(1, "gads:load_via_request_builder:enabled", Boolean.FALSE, 0);

    // Signal flags of ImageLoadListener (ad source results).
    public static final FlagKey ERROR_CODE_FLAG = new FlagKey("gads:signal_error_code:enabled", Boolean.FALSE);
    public static final FlagKey REPORT_SIGNAL_FLAG = new FlagKey("gads:signal_error_urls:enabled", Boolean.FALSE);

    /** Whether each ad WebView gets the named WebView profile (WebViewFactory). */
    public static final FlagKey webViewProfile = new FlagKey("gads:webview_profile:enabled", Boolean.FALSE);
    /** Whether a failure to set that profile is reported too. */
    public static final FlagKey webViewProfileErrors = new FlagKey("gads:webview_profile_error_reporting:enabled", Boolean.FALSE);

    /** Whether adapter initialization is switched off (AdapterInitManager then reports MobileAds ready at once). */
    public static final FlagKey adapterInitDisabled = new FlagKey("gads:adapter_initialization:disabled", Boolean.FALSE);
    /** The lowest client jar version that initializes adapters. */
    public static final FlagKey minClientJarVersion = new FlagKey("gads:adapter_initialization:min_sdk_version", Integer.valueOf(0));
    /** Seconds adapter initialization may take before it is given up. */
    public static final FlagKey initTimeoutSeconds = new FlagKey("gads:adapter_initialization:timeout", Long.valueOf(30L));
    /** Whether the adapter status signal carries each adapter's SDK version. */
    public static final FlagKey INCLUDE_SDK_VERSION = new FlagKey("gads:adapter_status:sdk_version:enabled", Boolean.FALSE);
    /** Whether it carries each adapter's active state. */
    public static final FlagKey INCLUDE_ACTIVE_STATE = new FlagKey("gads:adapter_status:active_state:enabled", Boolean.FALSE);

    /** Whether the engine pool tells its waiting callback when a new JavaScript engine loaded. */
    public static final FlagKey engineNotifyOnLoad = new FlagKey("gads:js_engine_notify_on_load:enabled", Boolean.FALSE);

    // Active view of tracked ad views (ViewTracker). The key names here, of prewarmReporting and of
    // CREATE_RTB_ADAPTER, and the 100 ms, are this stand-in's choice: the SDK's are not known.
    /** An ad config may ask for its own visibility check interval. */
    public static final FlagKey CUSTOM_VIEW_INTERVAL_ENABLED = new FlagKey("gads:active_view_custom_interval:enabled", Boolean.FALSE);
    /** That interval, in milliseconds (the default interval is ConfigKeys.activeViewUpdateIntervalMs). */
    public static final FlagKey CUSTOM_VIEW_INTERVAL_MS = new FlagKey("gads:active_view_custom_interval_ms", Long.valueOf(100L));

    /** Whether the outcomes of HSDP service prewarms are reported (PrewarmCallback). */
    public static final FlagKey prewarmReporting = new FlagKey("gads:hsdp_prewarm_reporting:enabled", Boolean.FALSE);

    private FlagKeys() {
    }

    // Preloading of full-screen ads (PreloadScheduler, PreloadAdCache). The SDK's values are not known.
    /** Whether the configured limit is used even when the server set one. */
    public static final FlagKey PRELOAD_USE_SERVER_MAX = new FlagKey("gads:preload:use_server_max:disabled", Boolean.FALSE);
    /** The most ads preloaded across all ad units. */
    public static final FlagKey PRELOAD_MAX_COUNT = new FlagKey("gads:preload:max_count", Integer.valueOf(15));
    /** Wait before the next refill after a load attempt, in milliseconds. */
    public static final FlagKey PRELOAD_REFRESH_DELAY = new FlagKey("gads:preload:refresh_delay_ms", Long.valueOf(1000L));
    /** Wait before a refill is tried again while some ad still cannot load, in milliseconds. */
    public static final FlagKey PRELOAD_RETRY_DELAY = new FlagKey("gads:preload:retry_delay_ms", Long.valueOf(60000L));
    /** How many ad units of each format may be preloaded (raised to at least 1 where read). */
    public static final FlagKey PRELOAD_LIMIT_INTERSTITIAL = new FlagKey("gads:preload:interstitial_limit", Integer.valueOf(1));
    public static final FlagKey PRELOAD_LIMIT_REWARDED = new FlagKey("gads:preload:rewarded_limit", Integer.valueOf(1));
    public static final FlagKey PRELOAD_LIMIT_APP_OPEN = new FlagKey("gads:preload:app_open_limit", Integer.valueOf(1));

    // Native video player metrics (VideoMetricsReporter). The SDK's values are not known.
    /** Share of processes (in percent) that report player metrics. */
    public static final FlagKey playerMetricsSamplePercent = new FlagKey("gads:video:metric_reporting_percent", Integer.valueOf(0));
    /** Comma list of player positions (ms) whose frame is hashed; none by default. */
    public static final FlagKey frameHashTargetTimes = new FlagKey("gads:video:frame_hash_target_times", null);
    /** How near (ms) the position must be to a target for its frame to be hashed. */
    public static final FlagKey frameHashTimeTolerance = new FlagKey("gads:video:frame_hash_tolerance_ms", Long.valueOf(50L));

    /** Whether the "_aq" query-value event waits for the Analytics bridge's lock (AqSignalListener). */
    public static final FlagKey aqSignalSync = new FlagKey("gads:aq_signal:sync", Boolean.FALSE);

    /** Whether the adapter resolver asks for a new RTB adapter on each call instead of looking it up in the registry (AdapterResolver). */
    public static final FlagKey CREATE_RTB_ADAPTER = new FlagKey("gads:rtb_adapter:create", Boolean.FALSE);
}
