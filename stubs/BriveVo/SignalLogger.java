// Stand-in for the Mobile Ads SDK internal GASS signal logger (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class SignalLogger {
    /** 2 after a fetch returned signals, 3 after one returned status 7. */
    public static volatile int state;

    /** A new signal session starts with no fetch done. */
    public void beginSession() {
        state = 0;
    }
}
