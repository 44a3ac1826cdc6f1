// Stand-in for the Mobile Ads SDK internal listener of a running request's progress (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface ProgressListener {
    void onProgress(int progress);

    void onFinished();
}
