// Stand-in for the Mobile Ads SDK internal state of a served ad config (not rebuilt: the SDK is not served; no ad ever fills, so no state is ever read).
package BriveVo;

/** The state an AdConfig was served in. */
public enum ConfigState {
}
