/*
 * Pairs a CountDownLatch with a mutable, possibly null subscriber and gives the pair value
 * equality.
 */
package BriveVo;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    /**
     * CountDownLatch keeps Object's identity equals, so two Dependency objects are equal only when
     * they share the same latch instance and have equal subscribers.
     */
    public final CountDownLatch latch;
    /**
     * Starts null and may be set later; since it feeds hashCode, changing it while the object sits
     * in a hash-based collection changes its hash.
     */
    public CrashlyticsSessionTracker subscriber;

    public Dependency(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Dependency) {
                Dependency dependency = (Dependency) obj;
                if (this.latch.equals(dependency.latch) && CardUtils.nullSafeEquals(this.subscriber, dependency.subscriber)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.latch.hashCode() * 31;
        CrashlyticsSessionTracker messagePoster = this.subscriber;
        // A null subscriber adds 0, so a fresh Dependency hashes to the latch's hash times 31.
        return hashCode + (messagePoster == null ? 0 : messagePoster.hashCode());
    }

    public final String toString() {
        return "Dependency(latch=" + this.latch + ", subscriber=" + this.subscriber + ")";
    }
}
