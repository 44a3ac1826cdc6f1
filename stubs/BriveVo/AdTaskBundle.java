// Stand-in for the Mobile Ads SDK internal app open ad task bundle (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * The parts of one app open load: built from the root component it holds the configuration and
 * listener modules; built for a submitted load it is the callback that ends it.
 */
public class AdTaskBundle {
    public final Object rootComponent;
    public AdConfigurationModule configModule;
    public ListenerModule listenerModule;
    public final AppOpenAdLoader2 loader;
    public final LoadResultListener callback;
    public final AdLoadTraceBuilder traceBuilder;
    public final AdLoadTracker tracker;
    public final AppOpenAdRequestData requestData;
    public final int kind;

    public AdTaskBundle(Object rootComponent) {
        this.rootComponent = rootComponent;
        this.loader = null;
        this.callback = null;
        this.traceBuilder = null;
        this.tracker = null;
        this.requestData = null;
        this.kind = 0;
    }

    public AdTaskBundle(AppOpenAdLoader2 loader, LoadResultListener callback, AdLoadTraceBuilder traceBuilder,
            AdLoadTracker tracker, AppOpenAdRequestData requestData, int kind, boolean flag) {
        this.rootComponent = null;
        this.loader = loader;
        this.callback = callback;
        this.traceBuilder = traceBuilder;
        this.tracker = tracker;
        this.requestData = requestData;
        this.kind = kind;
    }

    /** Builds the load's component from these parts; without the SDK it holds no ad. */
    public AppOpenAdComponent zzh() {
        return new AppOpenAdComponent();
    }

    /** The load ended: the loader accepts a new one and the caller hears of the failure. */
    public void onFailure(Throwable error) {
        synchronized (loader) {
            loader.currentRequest = null;
        }
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
