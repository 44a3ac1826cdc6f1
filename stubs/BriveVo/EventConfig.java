// Stand-in for the Mobile Ads SDK internal configuration of an ad-event bridge (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

public class EventConfig {
}
