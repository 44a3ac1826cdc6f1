// Stand-in for the Mobile Ads SDK internal playback session tracker of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public class SessionTracker {
    public static final String TAG = "SessionTracker";
    /** Handler whose looper sessions are checked on, and handler tasks are posted to (HandlerWrapper). */
    public Object checkHandler;
    public Object postHandler;
    public int pendingCount;
    /** The last session id reported. */
    public Object lastValue;

    public void update(int sessionId) {
        this.lastValue = Integer.valueOf(sessionId);
    }
}
