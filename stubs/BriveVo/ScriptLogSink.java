// Stand-in for the log output of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

import java.util.List;

/** Takes one script log line: its priority, message, extra arguments and where it goes. */
public interface ScriptLogSink {
    void log(int priority, String message, List<String> args, boolean toLogcat, boolean toFile);
}
