// Stand-in for the Firebase Sessions SDK internal component (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the member read; nothing registers it, so lookups of it fail).
package BriveVo;

public class SessionsComponent implements MarkerInterface3 {
    /** Yields the SessionRepository. */
    public InstanceProvider sessionRepositoryProvider;
}
