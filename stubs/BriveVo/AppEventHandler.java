// Stand-in for the Mobile Ads SDK internal app event listener an ad manager relays app events to (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** The app event listener an ad manager (AppOpenAdImpl.zzI) stores on its listener relay. */
public interface AppEventHandler {
}
