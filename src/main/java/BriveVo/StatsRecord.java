package BriveVo;

/**
 * One record handed to a StatsSink.
 */
public class StatsRecord {
}
