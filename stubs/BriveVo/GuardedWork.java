// Stand-in for the Mobile Ads SDK internal non-reentrant work item (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Work run at most once at a time (running under lock); failures go to the reporter. */
public abstract class GuardedWork {
    public final Object lock = new Object();
    public boolean running;
    public final Reporter reporter;

    protected GuardedWork(Reporter reporter) {
        this.reporter = reporter;
    }

    public abstract void doWork() throws Exception;

    /** The SDK's error reporter: an event code, a sub-code and the failure. */
    public interface Reporter {
        void report(int code, int subCode, Exception error);
    }
}
