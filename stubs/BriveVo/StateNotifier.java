// Stand-in for the Mobile Ads SDK internal listener of the SDK service's state (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface StateNotifier {
    void notifyState(int status);
}
