// Stand-in for the Mobile Ads SDK internal component built for one signal request (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** What one signal request is served from: its request and the modules and holders set on the builder. */
public final class SignalRequestComponent {
    public final AdRequestBase request;
    public final ComponentModule componentModule;
    public final AdAdListenerHolder listenerHolder;
    public final TagHolder tagHolder;
    public final EventModule eventModule;
    public final AdConfigHolder adConfigHolder;
    public final IdHolder idHolder;

    public SignalRequestComponent(AdRequestBase request, ComponentModule componentModule, AdAdListenerHolder listenerHolder,
            TagHolder tagHolder, EventModule eventModule, AdConfigHolder adConfigHolder, IdHolder idHolder) {
        this.request = request;
        this.componentModule = componentModule;
        this.listenerHolder = listenerHolder;
        this.tagHolder = tagHolder;
        this.eventModule = eventModule;
        this.adConfigHolder = adConfigHolder;
        this.idHolder = idHolder;
    }
}
