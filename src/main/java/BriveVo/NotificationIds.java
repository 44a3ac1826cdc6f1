/*
 * Produces notification ids: a tag maps to a stable id derived from its hash, while a null or
 * blank tag takes the next value from a process-wide counter.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NotificationIds {
    /**
     * Seeded with the current Unix time in seconds, so counter ids in each new process start from
     * a value different from an earlier run's.
     */
    public static final AtomicInteger idGenerator = new AtomicInteger((int) (System.currentTimeMillis() / 1000L));

    // 1111 is the fixed id used by NotifyTask, so it is never handed out here
    public static int generateId(String tag) {
        if (tag == null || tag.trim().isEmpty()) {
            int next = idGenerator.incrementAndGet();
            if (next == 1111) {
                return next + 1;
            }
            return next;
        }
        int hash = tag.hashCode();
        // Math.abs(Integer.MIN_VALUE) stays negative, so that one hash maps to 0 instead.
        int positive = hash == Integer.MIN_VALUE ? 0 : Math.abs(hash);
        int remainder = positive % 1000000;
        // Tag ids fall in 100000..1099999; a hash of -7, for example, gives 7 and id 100007.
        // Different tags with equal remainders share an id.
        int id = 100000 + remainder;
        if (id == 1111) {
            id = remainder + 100001;
        }
        return id;
    }
}
