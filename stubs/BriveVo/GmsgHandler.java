// Stand-in for the Mobile Ads SDK internal handler of a GMSG message an ad WebView sends (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class GmsgHandler {
    public final int kind;
    public final Object target;

    public GmsgHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
