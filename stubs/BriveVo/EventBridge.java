// Stand-in for the Mobile Ads SDK internal bridge that forwards ad events to their owner (not rebuilt: the SDK is not served; only the members called; no ad ever fills). No event ever arrives.
package BriveVo;

public final class EventBridge {
    public final int kind;
    public final Object owner;

    public EventBridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
