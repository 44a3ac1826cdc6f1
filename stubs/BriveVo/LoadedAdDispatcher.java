// Stand-in for the Mobile Ads SDK internal event dispatcher of a loaded full-screen ad (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class LoadedAdDispatcher {
    public EventSourceHolder eventSource = new EventSourceHolder();
}
