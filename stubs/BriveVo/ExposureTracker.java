// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal tracker of how long ad units stay in view (not rebuilt: the measurement SDK is not served; the exposures are kept here instead of logged as events).
package BriveVo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExposureTracker {
    /** The holder of the measurement service. */
    public ConfigProvider config;
    /** Ad unit id to the number of its ads in view, and to when the first came into view. */
    public final ValueList adCounts = new ValueList();
    public final ValueList startTimes = new ValueList();
    /** When the first of the ads now in view came into view; 0 when none is. */
    public long firstExposureTime;
    /** Ad unit id to its total time in view (ms), and the total time any ad was in view. */
    public final Map adUnitExposureMs = new LinkedHashMap();
    public long totalExposureMs;

    /** The tracker is used only once the service created it. */
    public void ensureStarted() {
        ConfigProvider.checkComponent(config);
    }

    /** An ad unit left view after durationMs. */
    public synchronized void recordAdUnit(String adUnitId, long durationMs, ScreenInfo screen) {
        Long before = (Long) adUnitExposureMs.get(adUnitId);
        adUnitExposureMs.put(adUnitId, (before == null ? 0L : before) + durationMs);
    }

    /** The last ad in view left it, durationMs after the first came into view. */
    public synchronized void recordFirstExposure(long durationMs, ScreenInfo screen) {
        totalExposureMs += durationMs;
    }
}
