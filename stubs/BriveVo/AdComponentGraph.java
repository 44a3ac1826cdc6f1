// Stand-in for the Mobile Ads SDK internal app open ad component graph (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The component graph an app open loader draws its parts from. */
public class AdComponentGraph {
    public Object rootComponent;
    public ValueSource settingsProvider;
    public AdEventLogger eventLogger;

    /** Where the ad's close work runs; the stand-in runs it on the calling thread. */
    public java.util.concurrent.Executor taskExecutor = Runnable::run;

    public java.util.concurrent.Executor taskExecutor() {
        return taskExecutor;
    }

    /** Provides the scheduler an ad's auto-close timer runs on (one shared single-thread scheduler). */
    public ComponentProvider schedulerProvider = () -> SCHEDULER;

    private static final java.util.concurrent.ScheduledExecutorService SCHEDULER =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();

    public AdEventLogger eventLogger() {
        return eventLogger;
    }

    /** The SDK's experiment flags, to which the loaders report their signals; none without the SDK. */
    public ExperimentFlags statusReporter;

    public ExperimentFlags statusReporter() {
        return statusReporter;
    }
}
