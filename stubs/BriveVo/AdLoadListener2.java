// Stand-in for the Mobile Ads SDK internal listener told when an ad's impression counts (not rebuilt: the SDK is not served; only the member called; no ad ever fills).
package BriveVo;

public interface AdLoadListener2 {
    void notifyImpression();
}
