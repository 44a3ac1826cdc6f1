// Stand-in for the Mobile Ads SDK internal dispatcher of a media source's DRM session events (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

import java.util.concurrent.CopyOnWriteArrayList;

public class DrmEventDispatcher {
    /** DrmListenerEntry per registered listener. */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
