// Stand-in for the Mobile Ads SDK internal load parameters of a multi-ad load (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** How many ads one load asks for. */
public class AdRequestCount implements AdLoadParams {
    public final int count;

    public AdRequestCount(int count) {
        this.count = count;
    }
}
