// Stand-in for the Mobile Ads SDK internal session tracker task of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public final class TrackerTask implements Runnable {
    public final SessionTracker tracker;
    public final int kind;
    public final SessionRecord record;

    public TrackerTask(SessionTracker tracker, int kind, SessionRecord record) {
        this.tracker = tracker;
        this.kind = kind;
        this.record = record;
    }

    /** Reports the record's session to the tracker. */
    @Override
    public void run() {
        this.tracker.update(this.record.sessionId);
    }
}
