/*
 * One process-wide AtomicLong counter, starting at zero and shared through a static field.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdCounter {
    public static final AtomicLong counter = new AtomicLong();
}
