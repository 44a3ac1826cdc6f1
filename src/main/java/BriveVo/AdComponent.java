package BriveVo;

/**
 * One ad's component: the shared task data and the modules its builder was given.
 */
public final class AdComponent {
    public final TaskData taskData;
    public final SharedModule sharedModule;
    public final AdRequestModule requestModule;
    public final AdListenerModule listenerModule;
    public final TrackingModule trackingModule;
    public final AdViewModule viewModule;
    public final AdLoaderModule loaderModule;
    // Shared providers of the SDK's ad graph that an interstitial's own graph builds on (TaskQueue
    // kind 17); null until the graph sets them.
    public LazyProvider2 baseProvider;
    public LazyProvider2 configProvider;
    public LazyProvider2 clockProvider;
    public ValueSource versionFactory;
    public ValueSource handle;
    public LazyProvider2 scopeProvider;

    public AdComponent(TaskData taskData, SharedModule sharedModule, AdRequestModule requestModule, AdListenerModule listenerModule,
            TrackingModule trackingModule, AdViewModule viewModule, AdLoaderModule loaderModule) {
        this.taskData = taskData;
        this.sharedModule = sharedModule;
        this.requestModule = requestModule;
        this.listenerModule = listenerModule;
        this.trackingModule = trackingModule;
        this.viewModule = viewModule;
        this.loaderModule = loaderModule;
    }
}
