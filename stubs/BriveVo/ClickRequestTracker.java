// Stand-in for the Mobile Ads SDK internal tracker of the request a click started (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class ClickRequestTracker {
    public ClickLoadRequest currentRequest;
}
