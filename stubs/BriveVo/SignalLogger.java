// Stand-in for the Mobile Ads SDK internal GASS signal logger (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class SignalLogger {
    /** 2 after a fetch returned signals, 3 after one returned status 7. */
    public static volatile int state;

    /** A new signal session starts with no fetch done. */
    public void beginSession() {
        state = 0;
    }

    /** The adapters whose initialization outcome was logged in this session: name to "ok" or the failure reason. */
    public final java.util.Map adapterOutcomes = new java.util.concurrent.ConcurrentHashMap();

    public void recordSuccess(String adapterClassName) {
        adapterOutcomes.put(adapterClassName, "ok");
    }

    public void recordFailure(String adapterClassName, String reason) {
        adapterOutcomes.put(adapterClassName, reason);
    }
}
