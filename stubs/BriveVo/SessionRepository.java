// Stand-in for the Firebase Sessions SDK internal session repository (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members called; without the SDK no session is ever active).
package BriveVo;

public class SessionRepository {
    /** True while the SDK tracks a live session. */
    public boolean active;

    /** Starts a new session when the current one has expired. */
    public void refresh() {
        this.active = false;
    }
}
