// Stand-in for the Mobile Ads SDK internal base of its preload pool report messages (not rebuilt: the SDK is not served; only the members called; no ad is ever preloaded, so none is ever reported).
package BriveVo;

public abstract class ReportMessageBase {
    public abstract ReportMessageBase copy();
}
