// Stand-in for the Mobile Ads SDK internal GASS event logger (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Records the ads SDK's diagnostic events by code: with a message, or with a latency and a cause. */
public interface Logger2 {
    void log(int code, String message);

    void logWithCause(int code, long latencyMillis, Exception cause);
}
