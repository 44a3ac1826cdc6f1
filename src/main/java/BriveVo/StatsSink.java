/*
 * Abstract receiver: subclasses define what handle does with each StatsRecord.
 */
package BriveVo;

public abstract class StatsSink {
    public abstract void handle(StatsRecord record);
}
