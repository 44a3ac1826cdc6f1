package BriveVo;

/**
 * The owner a MetricsCollector collects for.
 */
public interface MetricsOwner {
}
