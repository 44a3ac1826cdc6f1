// Stand-in for the Firebase Sessions SDK internal component (not rebuilt: firebase-sessions is not served; only the member read; nothing registers it, so lookups of it fail).
package BriveVo;

public class SessionsComponent implements MarkerInterface3 {
    /** Yields the SessionRepository. */
    public InstanceProvider sessionRepositoryProvider;
}
