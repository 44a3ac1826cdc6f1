/*
 * Holds a start time, an end time and a timeout delay that are fixed at construction, plus a clock
 * and the mutable fields isSet and currentValue.
 */
package BriveVo;

public final class TimingState {
	public static final TimingState UNSET = new TimingState(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
  public final long startTime;
	public final long endTime;
	public final long timeoutDelay;
	public final ElapsedClock clock;
	public boolean isSet;
	public long currentValue;
	
	public TimingState(long startTime, long endTime, long timeoutDelay) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.timeoutDelay = timeoutDelay;
		clock = new ElapsedClock();
		// currentValue starts at the value UNSET uses for all three times, and isSet starts false.
		currentValue = -9223372036854775807L;
	}
}
