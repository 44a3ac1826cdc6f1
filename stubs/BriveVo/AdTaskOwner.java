// Stand-in for the Mobile Ads SDK internal owner of a flagged ad task (not rebuilt: the SDK is not served; no ad ever fills, so none is created).
package BriveVo;

public class AdTaskOwner {
    /** The executor the owner's tasks run on. */
    public AdTaskExecutor manager;
}
