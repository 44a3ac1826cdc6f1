// Stand-in for the Mobile Ads SDK internal payload of a preload pool report (not rebuilt: the SDK is not served; only the members called; no ad is ever preloaded, so none is ever reported).
package BriveVo;

public class ReportPayload extends ReportMessageBase {
    /** Set when the payload is the default kind of report. */
    public boolean isDefault;
    public ReportItem item;

    public static ReportBuilder newBuilder() {
        return new ReportBuilder(new ReportPayload());
    }

    public void markDefault() {
        this.isDefault = true;
    }

    public void setItem(ReportItem item) {
        this.item = item;
    }

    @Override
    public ReportMessageBase copy() {
        ReportPayload copy = new ReportPayload();
        copy.isDefault = this.isDefault;
        copy.item = this.item;
        return copy;
    }
}
