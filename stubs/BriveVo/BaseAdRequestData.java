// Stand-in for the Mobile Ads SDK internal ad request data (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** What one ad load asks for; each ad format has its own kind. */
public abstract class BaseAdRequestData {
}
