// Stand-in for the Mobile Ads SDK internal ad response a signal report reads (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.List;

/** An ad response: the slot it fills (AdSlot) and its ad configs (AdConfig2), in order. */
public final class LaunchRequest {
    public final Object slot;
    public final List configs;

    public LaunchRequest(Object slot, List configs) {
        this.slot = slot;
        this.configs = configs;
    }
}
