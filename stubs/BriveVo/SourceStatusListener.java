// Stand-in for the Mobile Ads SDK internal listener told a source's status and its detail (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public interface SourceStatusListener {
    void onStatus(StatusSource source, String status, String detail);
}
