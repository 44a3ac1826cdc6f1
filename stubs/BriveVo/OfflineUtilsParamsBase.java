// Stand-in for the Mobile Ads SDK internal base of the offline-utils parameters (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Value base: subclasses define equality over their fields. */
public abstract class OfflineUtilsParamsBase {
}
