// Stand-in for the Mobile Ads SDK internal ad slot: the ad unit a request is made for (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.os.Bundle;

public class AdSlot {
    public String adUnitId;
    /** The slot's network extras and label, copied into the response info. */
    public Bundle extras = new Bundle();
    public String label;
    /** The slot's query value (logged as the "_aq" event). */
    public String queryValue;
    public boolean enabled;
    public String slotId;
    /** The slot's own tracking URLs, pinged when its ad fails to load (ListLoadCallback2). */
    public java.util.List entries;
}
