package BriveVo;

import android.app.Activity;
import android.app.KeyguardManager;

import com.drameto.TaiwanWeatherInformation.common.action.WebLinkRouter;

/**
 * Opens an EEW guide link once the user has dismissed the lock screen. If the unlock is cancelled
 * or fails, the link is not opened.
 */
public final class UnlockCallback extends KeyguardManager.KeyguardDismissCallback {
    public final Activity activity;
    public final String url;

    public UnlockCallback(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onDismissSucceeded() {
        try {
            WebLinkRouter.route(this.activity, this.url, WebLinkRouter.HttpOpen.BROWSER, null);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuideWeb：解鎖後打不開連結", e);
        }
    }
}
