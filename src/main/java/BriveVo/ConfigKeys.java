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

    /** Adapter response entries are keyed by the adapter key rather than the default key. */
    public static final FlagKey ADAPTER_KEY_FLAG = new FlagKey("adapter_response_info_adapter_key", Boolean.FALSE);
    /** A successful adapter response moves the response info's focus to it. */
    public static final FlagKey FOCUS_FLAG = new FlagKey("adapter_response_info_focus", Boolean.TRUE);
    /** Response info extras are merged into a new bundle instead of the slot's own bundle. */
    public static final FlagKey copyExtras = new FlagKey("response_info_copy_extras", Boolean.TRUE);
    /** The slot's extras are included in the response info extras. */
    public static final FlagKey includeSlotExtras = new FlagKey("response_info_slot_extras", Boolean.TRUE);
    /** The ad config's extras are included in the response info extras. */
    public static final FlagKey includeConfigExtras = new FlagKey("response_info_config_extras", Boolean.TRUE);
    /** The slot's label is reported in the response info. */
    public static final FlagKey includeSlotLabel = new FlagKey("response_info_slot_label", Boolean.TRUE);

    /** Preload pool statistics (created, removed, reused) are logged. */
    public static final FlagKey POOL_STATS_LOGGING = new FlagKey("preload_pool_stats_logging", Boolean.FALSE);
    /** How long a preloaded ad stays usable, in seconds (ExpiringValue clamps it to 10 s .. 6 h); ads expire after an hour. */
    public static final FlagKey preloadAdTtlSeconds = new FlagKey("preload_ad_ttl_seconds", Long.valueOf(3600L));
    /** Native video load errors are reported to the load listener. */
    public static final FlagKey NATIVE_VIDEO_ERROR_REPORTING = new FlagKey("native_video_error_reporting", Boolean.FALSE);
    /** Precache progress events also carry the QoE byte counts and a report time. */
    public static final FlagKey PRECACHE_QOE_REPORTING = new FlagKey("precache_qoe_reporting", Boolean.FALSE);

    /** Read once by the disaster map on create, which only makes sure this holder is loaded. */
    public static final int CODE = 0;

    /** After a native ad image is read, the ad is told so (zzf). A typed boolean flag. */
    public static final ConfigKey nativeImageCallEnabled = new ConfigKey<>(0, "native_image_call_enabled", Boolean.FALSE, 0);

    // Preloaded ads (PreloadAdManager, PollAdTask, BooleanCallbackAdapter).
    /** A foreground change restarts (or pauses) the preloaded ads. */
    public static final FlagKey preloadResetEnabled = new FlagKey("preload_reset_enabled", Boolean.FALSE);
    /** Ads set aside by a new preload configuration drop their queued ads. */
    public static final FlagKey preloadQueueClearEnabled = new FlagKey("preload_queue_clear_enabled", Boolean.FALSE);
    public static final FlagKey preloadBufferClearEnabled = new FlagKey("preload_buffer_clear_enabled", Boolean.FALSE);
    /** Polls of preloaded ads are tracked; with the second flag too, only the first stage. */
    public static final ConfigKey<Boolean> adPreloadKey = new ConfigKey<>(0, "preload_poll_tracking_enabled", Boolean.FALSE, 0);
    public static final ConfigKey<Boolean> adPreloadSecondKey = new ConfigKey<>(0, "preload_poll_tracking_first_stage_only", Boolean.FALSE, 0);
    /** After a poll the ad is reloaded at once instead of after a delay. */
    public static final ConfigKey<Boolean> immediateReloadKey = new ConfigKey<>(0, "preload_immediate_reload_enabled", Boolean.FALSE, 0);
    /** Wait before a polled ad is reloaded when the server set none, in milliseconds. */
    public static final ConfigKey<Long> reloadDelayKey = new ConfigKey<>(0, "preload_reload_delay_ms", Long.valueOf(30000L), 2);

    /** How long (ms) after the last activity paused the app counts as gone to the background. */
    public static final ConfigKey activityBackgroundDelay =
            new ConfigKey<>(0, "activity_background_delay_ms", Long.valueOf(1000L), 2);

    /** Cached signals are refreshed in line when expired (off: the plain time-to-live cache). */
    public static final ConfigKey CACHED_SIGNAL_SYNC = new ConfigKey<>(0, "cached_signal_sync", Boolean.FALSE, 0);
    /** Cached signals are refreshed on a fixed schedule in the background. */
    public static final ConfigKey CACHED_SIGNAL_BACKGROUND_REFRESH = new ConfigKey<>(0, "cached_signal_background_refresh", Boolean.FALSE, 0);
    /** An expired cached signal is still returned once while the fresh one is fetched. */
    public static final ConfigKey CACHED_SIGNAL_RETURN_STALE = new ConfigKey<>(0, "cached_signal_return_stale", Boolean.FALSE, 0);
    /** A stale signal returned is reported. */
    public static final ConfigKey CACHED_SIGNAL_LOG_REFRESH = new ConfigKey<>(0, "cached_signal_log_refresh", Boolean.FALSE, 0);

    // Active view (ActiveViewMonitor).
    /** Minimum time between two visibility reports caused by scrolling, in milliseconds. */
    public static final FlagKey activeViewUpdateIntervalMs = new FlagKey("active_view_update_interval_ms", Long.valueOf(100L));
    /** The view's position is taken in its window instead of on the screen. */
    public static final FlagKey useLocationInWindow = new FlagKey("active_view_location_in_window", Boolean.FALSE);
    /** The on-screen rects of the view's scrolling parents are reported too. */
    public static final FlagKey collectParentScrollViewRects = new FlagKey("active_view_parent_scroll_rects", Boolean.FALSE);
    /** A view counts as visible only when enough of it (visibilityThreshold percent) is on screen. */
    public static final FlagKey checkVisibilityThreshold = new FlagKey("active_view_check_threshold", Boolean.FALSE);
    public static final FlagKey visibilityThreshold = new FlagKey("active_view_visibility_threshold", Integer.valueOf(50));
    /** The view is tagged with the bit mask of its visibility checks. */
    public static final FlagKey tagViewWithVisibilityFlags = new FlagKey("active_view_tag_flags", Boolean.FALSE);

    /** muv_min and muv_max are written to the audio state bundle. */
    public static final ConfigKey MUV_ENABLED = new ConfigKey<>(0, "muv_enabled", Boolean.FALSE, 0);
    /** Ad preloading follows cache service and preload cache changes. */
    public static final ConfigKey PRELOAD_FLAG = new ConfigKey<>(0, "preload_enabled", Boolean.FALSE, 0);
    /** Regular expression ConfigPattern compiles (absent: empty). */
    public static final ConfigKey MATCH_PATTERN = new ConfigKey<>(0, "match_pattern", "", 4);

    // SDK integrity check (AdSignalProvider). Off, with no class map, pattern or key, as no configuration arrives.
    // The key names of this group and of the WebView startup group, and the latter's priority 10 and pool size 1,
    // are this file's choice: the SDK's are not known.
    /** The integrity status signal is worked out and reported. */
    public static final ConfigKey featureEnabled = new ConfigKey<>(0, "sdk_integrity_check_enabled", Boolean.FALSE, 0);
    /** Encoded JSON map from client jar version to the class to check (empty: none). */
    public static final ConfigKey classMapKey = new ConfigKey<>(0, "sdk_integrity_check_class_map", "", 4);
    /** Encoded regular expression the checked class's method names are matched against (empty: none). */
    public static final ConfigKey patternKey = new ConfigKey<>(0, "sdk_integrity_check_pattern", "", 4);
    /** URL-safe Base64 key the class map and pattern are XOR-encoded with (empty: none). */
    public static final ConfigKey saltKey = new ConfigKey<>(0, "sdk_integrity_check_key", "", 4);
    /** Decoding errors of the integrity check are reported. */
    public static final ConfigKey reportErrors = new ConfigKey<>(0, "sdk_integrity_check_report_errors", Boolean.FALSE, 0);

    // WebView startup (WebViewStartupRunner).
    /** The WebView is warmed up on a worker thread at SDK start. */
    public static final FlagKey webViewStartupEnabled = new FlagKey("webview_startup_enabled", Boolean.FALSE);
    /** The warm-up runs on its own pool instead of the shared background executor. */
    public static final FlagKey webViewStartupOwnPool = new FlagKey("webview_startup_own_pool", Boolean.FALSE);
    /** Thread priority of the warm-up pool (android.os.Process levels; 10 is background). */
    public static final FlagKey webViewStartupThreadPriority = new FlagKey("webview_startup_thread_priority", Integer.valueOf(10));
    /** Number of threads of the warm-up pool. */
    public static final FlagKey webViewStartupPoolSize = new FlagKey("webview_startup_pool_size", Integer.valueOf(1));

    private ConfigKeys() {
    }
}
