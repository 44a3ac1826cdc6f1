// Stand-in for the Mobile Ads SDK internal ad event logger (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Logs the events of one ad format; nothing is logged while no ad loads. */
public class AdEventLogger {
    /** Logs an event code with the future it concerns; nothing is logged while no ad loads. */
    public void log(int eventCode, Object future) {
    }

    /** A new reporting event for this logger. */
    public LogEvent newEvent() {
        return new LogEvent();
    }
}
