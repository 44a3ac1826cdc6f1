// Stand-in for the Mobile Ads SDK internal provider of an ad component's event module (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Provides one load's event module to its components. */
public final class EventModuleProvider {
    public final EventModule module;

    public EventModuleProvider(EventModule module) {
        this.module = module;
    }
}
