/*
 * Mutable set of timing and retry settings with public fields, which stay at Java's zero and false
 * until assigned.
 */
package BriveVo;

public final class TimingConfig {
    public boolean enabled;
    public int initialDelay;
    public int intervalMs;
    public boolean exponentialBackoff;
    public int maxRetries;
    public int connectTimeout;
    public int readTimeout;
    public int retryCount;
    public int multiplier;
    public int maxDelay;
}
