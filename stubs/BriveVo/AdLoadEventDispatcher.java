// Stand-in for the Mobile Ads SDK internal event dispatcher of an ad component (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * Told (zzo) that a load failed before any ad component took it. This build sends the event
 * nowhere; it only counts the failures it was told of.
 */
public final class AdLoadEventDispatcher {
    public int failedLoads;

    public synchronized void zzo() {
        failedLoads++;
    }
}
