// Stand-in for the Firebase Crashlytics internal CLSUUID (package-private in the served library): a new session id, 32 hex digits.
package BriveVo;

import java.util.UUID;

public final class SessionId {
    public final String value = UUID.randomUUID().toString().replace("-", "");
}
