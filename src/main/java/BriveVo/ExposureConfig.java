/*
 * Immutable value holding a count, an enabled flag and an interval in milliseconds, all set in the
 * constructor.
 */
package BriveVo;

public final class ExposureConfig {

    public final int count;
    public final boolean enabled;
    public final long intervalMillis;

    public ExposureConfig(int availableCount, int totalCount, long intervalMillis, boolean enabled) {

        this.count = totalCount;
        this.enabled = enabled;
        this.intervalMillis = intervalMillis;
    }
}
