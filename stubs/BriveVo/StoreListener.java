// Stand-in for the Mobile Ads SDK internal Play Store purchase listener an ad manager is given (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** The Play Store purchase listener an ad manager (AppOpenAdImpl.zzp) is given. */
public interface StoreListener {
}
