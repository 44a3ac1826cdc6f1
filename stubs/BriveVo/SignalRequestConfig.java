// Stand-in for the Mobile Ads SDK internal configuration of its RTB signal collection (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.LinkedHashMap;
import java.util.Map;

/** The adapters a signal generator collects signals from: one SignalRequestEntry per adapter name. */
public final class SignalRequestConfig {
    public final Map entries = new LinkedHashMap();
}
