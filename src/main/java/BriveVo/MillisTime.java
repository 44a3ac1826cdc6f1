/*
 * Immutable time value holding milliseconds plus derived microseconds and whole seconds; equality
 * and hashing use milliseconds only, so two values with the same millis are equal.
 */
package BriveVo;

public final class MillisTime {
    public final long micros;
    public final long millis;
    public final long seconds;

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof MillisTime && this.millis == ((MillisTime) other).millis);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public final String toString() {
        return "Time(ms=" + this.millis + ")";
    }

    /**
     * Example: 1500 ms gives micros 1500000 and seconds 1, because long division truncates.
     */
    public MillisTime(long ms) {
        this.millis = ms;
        this.micros = ms * 1000;
        this.seconds = this.millis / 1000;
    }

    public static final TimeSerializerCompanion Companion = new TimeSerializerCompanion();

    /**
     * Deserialization constructor. Bit 0 of seen0 marks millis as present and is required; bits 1
     * and 2 mark micros and seconds, and absent ones are derived from millis just as in the
     * one-argument constructor.
     */
    public MillisTime(int seen0, long millis, long micros, long seconds) {
        if (1 != (seen0 & 1)) {
            AppUtils.throwMissingFields(seen0, 1, TimeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.millis = millis;
        if ((seen0 & 2) == 0)
            this.micros = millis * 1000;
        else
            this.micros = micros;
        if ((seen0 & 4) == 0)
            this.seconds = this.millis / 1000;
        else
            this.seconds = seconds;
    }
}
