// Stand-in for the Mobile Ads SDK internal object whose status its listeners are told (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public class StatusSource {
}
