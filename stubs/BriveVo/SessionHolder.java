// Stand-in for the Mobile Ads SDK internal holder of a session object the SDK hands to its media sources and click handling (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class SessionHolder {
    public Object session;
}
