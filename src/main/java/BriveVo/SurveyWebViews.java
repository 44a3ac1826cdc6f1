package BriveVo;

import android.content.Context;
import android.webkit.WebView;

/** Creates the WebView of an in-app page (the survey), or null where no WebView can be made. */
public abstract class SurveyWebViews {

    /**
     * A device without a working WebView provider throws from the constructor; the failure is
     * reported under tag and the screen shows its failure state instead.
     */
    public static WebView create(Context context, String tag) {
        try {
            return new WebView(context);
        } catch (Exception | Error e) {
            AppUtil.reportSafely(tag + ".createWebView", e);
            return null;
        }
    }
}
