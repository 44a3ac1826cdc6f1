/*
 * Holds a start time and a remaining duration in milliseconds as mutable fields. The no-argument
 * constructor sets both to the same large negative value, and the int constructor leaves both at
 * zero.
 */
package BriveVo;

public final class Countdown {

    public long remainingMillis;
    public long startTime;

    public Countdown(long startTime, long remainingMillis) {
        this.startTime = startTime;
        this.remainingMillis = remainingMillis;
    }

    public Countdown() {
        this.startTime = -9223372036854775807L;
        this.remainingMillis = -9223372036854775807L;
    }

    public Countdown(int ignored) {}
}
