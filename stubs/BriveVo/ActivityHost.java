// Stand-in for the Play services deferred-lifecycle helper that queues an activity's lifecycle steps until its delegate exists (not rebuilt: that copy of the helper is not served; only the member called: the delegate).
package BriveVo;

public class ActivityHost {
    /** The delegate the queued steps are replayed on; null until it is created. */
    public ActivityStateCallbacks callbacks;
}
