// Stand-in for the Mobile Ads SDK internal offline-ad notification dialog (not rebuilt: play-services-ads is not served; no ad ever fills, so the dialog never shows).
package BriveVo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Holds the offline ad the dialog is about and records what the user did with it. */
public final class OfflineDialogController {
    /** The offline ads the user dismissed, by offline id. */
    public static final class Store {
        public final Set<String> dismissed = new HashSet<>();

        public void handleDismiss(String offlineId) {
            dismissed.add(offlineId);
        }
    }

    public final Store offlineStore;
    public final String offlineId;
    /** Logged events: offline id, event name and its parameters. */
    public final List<Object[]> events = new ArrayList<>();

    public OfflineDialogController(Store offlineStore, String offlineId) {
        this.offlineStore = offlineStore;
        this.offlineId = offlineId;
    }

    public void logEvent(String offlineId, String eventName, Map params) {
        events.add(new Object[] {offlineId, eventName, params});
    }
}
