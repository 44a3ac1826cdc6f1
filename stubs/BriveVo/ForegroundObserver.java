// Stand-in for the Mobile Ads SDK internal open-measurement observer of the app's foreground state (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Told when the app enters or leaves the foreground. */
public interface ForegroundObserver extends ForegroundListener2 {
}
