// Stand-in for the Mobile Ads SDK internal in-app purchase listener an ad manager is given (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** The in-app purchase listener an ad manager (AppOpenAdImpl.zzo) is given. */
public interface InAppListener {
}
