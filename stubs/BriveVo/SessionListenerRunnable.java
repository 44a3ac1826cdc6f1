// Stand-in for the Mobile Ads SDK internal task that tells an Open Measurement session listener of its session's end (not rebuilt: play-services-ads is not served; no ad ever fills, so no session ever starts).
package BriveVo;

/** Kind 0 tells the listener its session stopped; any other kind that it started. */
public final class SessionListenerRunnable implements Runnable {
    public final SessionListener listener;
    public final int kind;

    public SessionListenerRunnable(SessionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onStop();
        } else {
            listener.onStart();
        }
    }
}
