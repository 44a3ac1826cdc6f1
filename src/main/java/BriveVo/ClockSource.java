/*
 * Timed source contract: duration, start and end times, activity, event offers.
 */
package BriveVo;

public interface ClockSource {
  void setDuration(long duration);

  long getStartTime();

  long getEndTime();

  boolean isActive();

  boolean offer(TimeEvent timeEvent);
}
