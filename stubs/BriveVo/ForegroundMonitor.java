// Stand-in for the Open-Measurement SDK internal foreground monitor (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

public final class ForegroundMonitor {
    public static final ForegroundMonitor instance = new ForegroundMonitor();
    public boolean started;
    public boolean inForeground;
    public final Object callbacks = new ForegroundCallbacks();
}
