// Stand-in for the Mobile Ads SDK internal ad overlay listener an ad manager is given (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** The listener an ad manager (AppOpenAdImpl.zzB) is given for its ad overlay. */
public interface AdOverlayListener {
}
