// Stand-in for the Mobile Ads SDK internal delegate handed to a flagged ad task (not rebuilt: the SDK is not served; nothing builds one; no ad ever fills).
package BriveVo;

public class DelegateHolder2 {
}
