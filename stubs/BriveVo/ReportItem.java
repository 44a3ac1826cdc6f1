// Stand-in for the Mobile Ads SDK internal report item of one preload pool: created, removed and reuse count (not rebuilt: the SDK is not served; only the members called; no ad is ever preloaded, so none is ever reported).
package BriveVo;

public class ReportItem extends ReportMessageBase {
    public boolean poolCreated;
    public boolean poolRemoved;
    public int reuseCount;

    public static ReportBuilder newBuilder() {
        return new ReportBuilder(new ReportItem());
    }

    public void setPoolCreated(boolean value) {
        this.poolCreated = value;
    }

    public void setPoolRemoved(boolean value) {
        this.poolRemoved = value;
    }

    public void setReuseCount(int value) {
        this.reuseCount = value;
    }

    @Override
    public ReportMessageBase copy() {
        ReportItem copy = new ReportItem();
        copy.poolCreated = this.poolCreated;
        copy.poolRemoved = this.poolRemoved;
        copy.reuseCount = this.reuseCount;
        return copy;
    }
}
