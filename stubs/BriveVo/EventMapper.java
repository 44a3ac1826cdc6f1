// Stand-in for the Mobile Ads SDK internal mapper of its event pipeline (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public class EventMapper {
}
