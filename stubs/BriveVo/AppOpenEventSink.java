// Stand-in for the Mobile Ads SDK internal app open ad event listener of the ad component graph (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** The app open ad event listener AppOpenAdImpl is built with and hands to each loaded ad's callback. */
public interface AppOpenEventSink {
}
