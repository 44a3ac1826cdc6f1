// Stand-in for the Mobile Ads SDK internal result a click request delivers: slot, click payload and dispatcher (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class ResultPayload {
    public final Object slotId;
    public final Object slotConfig;
    public final ClickPayload payload;
    public final DispatchWrapper dispatcher;

    public ResultPayload(Object slotId, Object slotConfig, ClickPayload payload, DispatchWrapper dispatcher) {
        this.slotId = slotId;
        this.slotConfig = slotConfig;
        this.payload = payload;
        this.dispatcher = dispatcher;
    }

    /** The stand-in delivers the payload itself as the built result. */
    public ResultPayload build() {
        return this;
    }
}
