// Stand-in for the Mobile Ads SDK internal request a click starts (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class ClickLoadRequest {
    public final ClickSession session;
    public final ResultPayload payload;
    public final boolean flag;
    public final int kind;

    public ClickLoadRequest(ClickSession session, ResultPayload payload, boolean flag, int kind) {
        this.session = session;
        this.payload = payload;
        this.flag = flag;
        this.kind = kind;
    }
}
