// Stand-in for the Mobile Ads SDK internal content listener an ad manager is given (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** The content listener an ad manager (AppOpenAdImpl.zzw) is given. */
public interface ContentListener {
}
