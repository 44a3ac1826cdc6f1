// Stand-in for the Mobile Ads SDK internal event module of an ad component (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The event module an ad component is built with; kind tells which one. */
public final class EventModule {
    public final int kind;

    public EventModule(int kind) {
        this.kind = kind;
    }
}
