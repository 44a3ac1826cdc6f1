// Stand-in for the Mobile Ads SDK internal factory of log events (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface LogEventFactory {
    /** A new, empty reporting event. */
    LogEvent create();
}
