package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/**
 * The ad SDK's experiment switches the app's ad code reads. No remote configuration is loaded, so
 * each flag keeps its default: every experiment is off.
 */
public final class ExperimentConfig {
    public static final FlagKey AD_LOAD_REPORTING = new FlagKey("ad_load_reporting", Boolean.FALSE);
    public static final FlagKey SIGNAL_REPORTING = new FlagKey("signal_reporting", Boolean.FALSE);
    public static final FlagKey LOAD_SIGNALS = new FlagKey("load_signals", Boolean.FALSE);
    public static final FlagKey PRELOAD_ENABLED = new FlagKey("preload_enabled", Boolean.FALSE);
    public static final FlagKey commonTypesFlag = new FlagKey("signals_common_types", Boolean.FALSE);
    public static final FlagKey otherTypesFlag = new FlagKey("signals_other_types", Boolean.FALSE);
    public static final FlagKey singleTypeFlag = new FlagKey("signals_single_type", Boolean.FALSE);
    public static final FlagKey pairedTypesFlag = new FlagKey("signals_paired_types", Boolean.FALSE);
    public static final FlagKey flag = new FlagKey("rewarded_manager_check", Boolean.FALSE);
    public static final FlagKey reportEngineFailures = new FlagKey("report_engine_failures", Boolean.FALSE);

    private ExperimentConfig() {
    }
}
