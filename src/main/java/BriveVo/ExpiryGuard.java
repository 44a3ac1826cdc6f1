package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A flag that holds until an expiry time (BackgroundTask2 kind 11 clears both once the time has
 * passed). No code of this project sets it yet.
 */
public final class ExpiryGuard {
    /** When the flag lapses, in milliseconds; 0 when none is set. */
    public static volatile long expiresAtMillis;
    public static final AtomicReference<Boolean> flag = new AtomicReference<>(Boolean.FALSE);

    private ExpiryGuard() {
    }
}
