// Stand-in for the log bridge of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

/** Connects the script log() function to its sink. */
public final class LogBridge {
    public final ScriptLogSink sink;

    public LogBridge(ScriptLogSink sink) {
        this.sink = sink;
    }
}
