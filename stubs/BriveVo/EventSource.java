// Stand-in for the Mobile Ads SDK internal source of ad events (script and rewarded-ad event config) (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

public class EventSource {
}
