// Stand-in for the Mobile Ads SDK internal registry of open-measurement ad sessions (not rebuilt: the SDK is not served; no ad ever fills, so no session is ever added).
package BriveVo;

import java.util.ArrayList;

/** The measured ad sessions (SessionEntry items) in the order they started. */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    public final ArrayList sessions = new ArrayList();

    private SessionRegistry() {
    }
}
