// Stand-in for the Mobile Ads SDK internal bounded queue of an ad component, with its capacity (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class BoundedQueue {
    public final int value;

    public BoundedQueue(int value) {
        this.value = value;
    }
}
