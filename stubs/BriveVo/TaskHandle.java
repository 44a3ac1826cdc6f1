// Stand-in for the Mobile Ads SDK internal handle of a pending task (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface TaskHandle {
    /** Runs the task's follow-up once its work is done. */
    void zzm();
}
