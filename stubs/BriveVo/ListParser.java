// Stand-in for the Mobile Ads SDK internal builder of tracking URL lists (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no list is ever built).
package BriveVo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ListParser {
    public Object runtime;
    public ReportTrackerHolder trackerHolder;
    public ReportTracker reportTracker;
    public String sdkVersion = "";
    public Context context;

    /** Replaces every occurrence of placeholder in url; a null value becomes "". */
    public static String replacePlaceholder(String url, String placeholder, String value) {
        return url.replace(placeholder, value != null ? value : "");
    }

    /** The URLs with the SDK version filled in (the stand-in fills no other placeholder). */
    public ArrayList buildUrls(AdSession3 session, AdConfig2 config, List urls) {
        ArrayList out = new ArrayList();
        if (urls == null) return out;
        for (Object url : urls) {
            out.add(replacePlaceholder((String) url, "@gw_sdkver@", sdkVersion));
        }
        return out;
    }

    /** The impression URLs, built like buildUrls; query signals fill "@gw_qdata@" when given. */
    public ArrayList buildImpressionUrls(AdSession3 session, AdConfig2 config, boolean fill, String querySignals,
                                         String extra, List urls, TimeTracker timeTracker, ImpressionTicket ticket) {
        ArrayList out = buildUrls(session, config, urls);
        if (querySignals != null) {
            for (int i = 0; i < out.size(); i++) {
                out.set(i, replacePlaceholder((String) out.get(i), "@gw_qdata@", querySignals));
            }
        }
        return out;
    }
}
