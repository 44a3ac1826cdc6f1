// Stand-in for the Mobile Ads SDK internal listener of a multi-ad load (not rebuilt: play-services-ads is not served; no ad ever fills, so it is never told of one).
package BriveVo;

public class AdCountLoadListener {
    /** The loader that started the load; its last loaded ad is kept there. */
    public final AdRequest2 owner;

    public AdCountLoadListener(AdRequest2 owner) {
        this.owner = owner;
    }
}
