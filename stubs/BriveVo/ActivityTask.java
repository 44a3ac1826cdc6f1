// Stand-in for the Play services deferred-lifecycle helper's queued step, run once its delegate exists (not rebuilt: that copy of the helper is not served; only the members called).
package BriveVo;

public interface ActivityTask {
    /** Replays the step on the host's delegate. */
    void run();

    /** The lifecycle state the step belongs to (0 created); steps at or below a state are dropped once it is reached. */
    int priority();
}
