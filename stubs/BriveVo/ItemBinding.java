// Stand-in for the Mobile Ads SDK internal binding of a registered playlist item: its source, caller and event forwarder (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

public class ItemBinding {
    public final MaskingSource source;
    public final SourceInfoCaller caller;
    public final ItemEventForwarder eventForwarder;

    public ItemBinding(MaskingSource source, SourceInfoCaller caller, ItemEventForwarder eventForwarder) {
        this.source = source;
        this.caller = caller;
        this.eventForwarder = eventForwarder;
    }
}
