// Stand-in for the Mobile Ads SDK internal configuration of its ad WebViews' JavaScript bridge (not rebuilt: the SDK is not served; no ad ever fills, so no bridge is opened).
package BriveVo;

public final class JsBridgeConfig {
}
