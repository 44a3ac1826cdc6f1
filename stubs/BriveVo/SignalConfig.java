// Stand-in for the Mobile Ads SDK internal GASS signal configuration (not rebuilt: play-services-ads internals are not served; nothing of it is read here; no ad ever fills).
package BriveVo;

public class SignalConfig {
}
