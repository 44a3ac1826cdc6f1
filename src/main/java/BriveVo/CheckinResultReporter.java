package BriveVo;

import java.util.LinkedHashMap;

/** Notes in the local event log why an open did not start a check-in (a CheckinScheduler code). */
public final class CheckinResultReporter {
    private CheckinResultReporter() {
    }

    public static void report(int result) {
        String reason;
        switch (result) {
            case CheckinScheduler.NOT_CONFIGURED: reason = "not_configured"; break;
            case CheckinScheduler.DISABLED: reason = "disabled"; break;
            case CheckinScheduler.OPEN_DISABLED: reason = "open_disabled"; break;
            case CheckinScheduler.ALERT_OPEN_DISABLED: reason = "alert_open_disabled"; break;
            case CheckinScheduler.NOT_SAMPLED: reason = "not_sampled"; break;
            case CheckinScheduler.NOT_DUE: reason = "not_due"; break;
            case CheckinScheduler.QUIET_AFTER_ALERT: reason = "quiet_after_alert"; break;
            default: reason = String.valueOf(result); break;
        }
        LinkedHashMap data = new LinkedHashMap();
        data.put("reason", reason);
        EventLogger.logEvent("checkin_skip", data);
    }
}
