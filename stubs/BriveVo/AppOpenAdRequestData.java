// Stand-in for the Mobile Ads SDK internal app open ad request data (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** What one app open ad load asks for. */
public class AppOpenAdRequestData extends BaseAdRequestData {
    public AdRequestConfig config;
}
