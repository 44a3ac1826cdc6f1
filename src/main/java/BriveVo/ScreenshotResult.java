package BriveVo;

import android.net.Uri;

/**
 * One saved auto-screenshot of an EEW alert screen: the event it belongs to (eventName, the key
 * AutoScreenshotScheduler.findResults and the screenshot button match on), the saved image and,
 * as its label, the number of the report it shows.
 */
public final class ScreenshotResult {
    public final String eventName;
    public final Uri url;
    public final int label;

    public ScreenshotResult(ScreenshotRequest request, Uri url) {
        this.eventName = request.eventName;
        this.url = url;
        this.label = request.msgNo;
    }
}
