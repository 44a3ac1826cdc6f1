// Stand-in for the Mobile Ads SDK internal ad format resolver (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The ad format number of a request configuration (7 for app open, the only format built here). */
public final class AdFormatResolver {
    public static int resolve(AdRequestConfig config) {
        return 7;
    }

    /** The format of a rewarded loader's configuration: 5 (rewarded). */
    public static int resolve(AdRequestConfig2 config) {
        return 5;
    }
}
