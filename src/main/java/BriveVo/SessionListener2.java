/*
 * Callbacks for a session's state changes, session changes and numbered session events, each with
 * a boolean flag.
 */
package BriveVo;

public interface SessionListener2 {
    void onStateChanged(SessionState state, Session session, boolean z);
    void onSessionChanged(Session session, boolean z);
    void onSessionEvent(Session session, boolean z, int i);
}
