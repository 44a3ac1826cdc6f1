// Stand-in for the Mobile Ads SDK internal logger of ad-pool statistics reports (not rebuilt: the SDK is not served and its report upload is not either; no ad ever fills).
package BriveVo;

public class PreloadStatsLogger {
    /** The last report logged; the stand-in sends reports nowhere. */
    public volatile ReportMessage lastMessage;

    public void log(ReportMessage message) {
        lastMessage = message;
    }
}
