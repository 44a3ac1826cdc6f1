// Stand-in for the Mobile Ads SDK internal playlist item holder of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

import java.util.ArrayList;

public class ListItem {
    public final MaskingSource source;
    public final Object uid = new Object();
    /** Periods of this item in use by the player. */
    public final ArrayList activePeriods = new ArrayList();
    public int firstWindowIndex;
    public boolean removed;

    public ListItem(MaskingSource source) {
        this.source = source;
    }
}
