// Stand-in for the Mobile Ads SDK internal counter of pending tasks (not rebuilt: the SDK is not served).
package BriveVo;

/** How many posted SDK tasks have not run yet. */
public final class CounterHolder {
    public int pendingCount;
}
