/*
 * Immutable pair of a result value and a long timestamp.
 */
package BriveVo;

public final class TimedResult {
    public final Object value;
    public final long timestamp;

    public TimedResult(long j, Object obj) {
        this.value = obj;
        this.timestamp = j;
    }
}
