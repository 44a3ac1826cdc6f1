// Stand-in for the Mobile Ads SDK internal rendering parameters of its ad WebViews (not rebuilt: the SDK is not served; no ad ever fills, so nothing is rendered).
package BriveVo;

public final class RenderParams {
}
