// Stand-in for the Mobile Ads SDK internal holder of a bound ad service (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class AdServiceHolder {
    /** The bound service (an AdResponseService). */
    public Object service;
}
