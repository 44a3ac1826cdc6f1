// Stand-in for the Mobile Ads SDK internal event source of a loaded ad, holding the hub its listeners are set on (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class EventSourceHolder {
    public Object listenerHub = new ListenerHub();
}
