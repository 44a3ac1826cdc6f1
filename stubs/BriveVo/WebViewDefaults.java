// Stand-in for the Mobile Ads SDK internal default settings of its ad WebViews (not rebuilt: the SDK is not served; no ad ever fills, so no ad WebView is set up).
package BriveVo;

public final class WebViewDefaults {
}
