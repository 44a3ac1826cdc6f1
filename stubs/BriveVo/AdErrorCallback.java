// Stand-in for the Mobile Ads SDK internal callback triggered when a full-screen ad's impression cannot be counted on open (not rebuilt: the SDK is not served; only the member called; no ad ever fills).
package BriveVo;

public interface AdErrorCallback {
    void onTriggered();
}
