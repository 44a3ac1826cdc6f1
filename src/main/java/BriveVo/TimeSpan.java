/*
 * Holds a lock object and fixed start and end values; remaining is mutable and starts at 0.
 */
package BriveVo;

public final class TimeSpan {
    public long remaining;
    public final Object lock;
    public final long start;
    public final long end;

    public TimeSpan(Object lock, long start, long end) {
        this.lock = lock;
        this.start = start;
        this.end = end;
    }
}
