// Stand-in for the Mobile Ads SDK internal custom-format ad load callback (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Told when a custom format ad has loaded. */
public abstract class FormatAdCallbackBase {
    public abstract void onAdLoaded(CustomFormatAdSource adSource);
}
