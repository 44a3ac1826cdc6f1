// Stand-in for the Firebase Crashlytics internal firebase-sessions' per-subscriber dependency slot (not served).
package BriveVo;

import java.util.concurrent.CountDownLatch;

public final class SubscriberSlot {
    public Object subscriber;
    /** Counted down once the subscriber is registered. */
    public final CountDownLatch latch = new CountDownLatch(1);
}
