// Stand-in for the Mobile Ads SDK internal app open load parameters (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The request data and the (optional) preloaded response of one app open load. */
public class AppOpenLoadParams {
    public final AppOpenAdRequestData requestData;
    public final Object preloaded;

    public AppOpenLoadParams(AppOpenAdRequestData requestData, Object preloaded) {
        this.requestData = requestData;
        this.preloaded = preloaded;
    }
}
