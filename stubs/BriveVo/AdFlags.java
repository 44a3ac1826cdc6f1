// Stand-in for the Mobile Ads SDK internal flags its logging and loading read (not rebuilt: the SDK is not served; no configuration ever arrives, so each flag keeps its default).
package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/** Ad SDK flags read outside the experiment set; every flag is off by default. */
public final class AdFlags {
    /** Verbose SDK logging. */
    public static final FlagKey LOGGING = new FlagKey("gads:verbose_logging", Boolean.FALSE);
    /** Whether signal (CSI) reports are built at all. */
    public static final FlagKey SIGNALS_ENABLED = new FlagKey("gads:csi:enabled", Boolean.FALSE);
    /** Ad formats whose name matches this pattern are added to signal reports. */
    public static final FlagKey adFormatPattern = new FlagKey("gads:csi:ad_format_pattern", "");
    /** Signal reports for the extended request types. */
    public static final FlagKey extendedSignalsEnabled = new FlagKey("gads:csi:extended_types", Boolean.FALSE);
    /** Whether signal reports carry error details and context tags. */
    public static final FlagKey errorDetailsEnabled = new FlagKey("gads:csi:error_details", Boolean.FALSE);

    /** Analytics ids are added to click urls only for clicks that ask for them. */
    public static final FlagKey gatingFlag = new FlagKey("gads:fbs_aeid:gated", Boolean.FALSE);
    /** The placeholder in a click url that the Analytics event id replaces. */
    public static final FlagKey placeholderFlag = new FlagKey("gads:fbs_aeid:placeholder", "");
    /** Whether the placeholder is replaced rather than a parameter appended. */
    public static final FlagKey replacePlaceholderFlag = new FlagKey("gads:fbs_aeid:replace_placeholder", Boolean.FALSE);
    /** Turns off appending the Analytics event id to click urls. */
    public static final FlagKey appendDisabledFlag = new FlagKey("gads:fbs_aeid:append_disabled", Boolean.FALSE);

    private AdFlags() {
    }
}
