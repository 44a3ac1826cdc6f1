// Stand-in for the Mobile Ads SDK internal page an overlay WebView loads: its base URL and HTML content (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class AdPageInfo {
    public String url;
    public String content;
}
