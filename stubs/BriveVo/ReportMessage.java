// Stand-in for the Mobile Ads SDK internal preload pool report message (not rebuilt: the SDK is not served; only the members called; no ad is ever preloaded, so none is ever reported).
package BriveVo;

public class ReportMessage extends ReportMessageBase {
    public ReportPayload payload;

    public static ReportBuilder newBuilder() {
        return new ReportBuilder(new ReportMessage());
    }

    public void setPayload(ReportPayload payload) {
        this.payload = payload;
    }

    @Override
    public ReportMessageBase copy() {
        ReportMessage copy = new ReportMessage();
        copy.payload = this.payload;
        return copy;
    }
}
