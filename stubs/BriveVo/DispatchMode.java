// Stand-in for the Mobile Ads SDK internal kind of a step in its chains of ad tasks (not rebuilt: the SDK is not served; only the member read; no ad ever fills).
package BriveVo;

public enum DispatchMode {
    /** A step with no kind of its own. */
    DEFAULT
}
