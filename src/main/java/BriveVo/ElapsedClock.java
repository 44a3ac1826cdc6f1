package BriveVo;

/**
 * The clock each TimingState owns for its elapsed times.
 */
public final class ElapsedClock {
}
