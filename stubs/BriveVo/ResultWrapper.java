// Stand-in for the Mobile Ads SDK internal wrapper of an ad result tracker, one per kind (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class ResultWrapper {
    public final int kind;
    public final ResultTracker tracker;

    public ResultWrapper(int kind, ResultTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }
}
