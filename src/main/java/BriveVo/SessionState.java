package BriveVo;

import java.util.List;

/**
 * What the home controller last saw of the permission checklist, so it reacts only to changes.
 */
public final class SessionState {
    /** Granted flags of the last checklist, in list order; null before the first one. */
    public List<Boolean> granted;
}
