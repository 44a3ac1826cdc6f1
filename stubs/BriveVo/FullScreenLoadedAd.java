// Stand-in for the Mobile Ads SDK internal full-screen ad (app open, rewarded) a loader got back (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class FullScreenLoadedAd {
    public boolean loaded;
    public LoadedAdDispatcher dispatcherAdapter = new LoadedAdDispatcher();
    /** requestInfo.requestId: the id of the request that loaded it. */
    public AdContext requestInfo = new AdContext();
    /** responseInfo.adapterName: the adapter that served it. */
    public AdContext responseInfo = new AdContext();

    public synchronized void markLoaded() {
        loaded = true;
    }
}
