// Stand-in for the Mobile Ads SDK internal network status of an ad response (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public final class AdNetworkStatus {
    public String status = "";
    /** Guarded by this. */
    public long responseTimeMs;

    public synchronized String getStatusString() {
        return status;
    }
}
