/*
 * Click handler for the donation thank-you activity. Mode 0 logs the press and closes the
 * activity. Any other mode logs a share event and opens a share of the app, with a message built
 * from the configured share text, the app label and the store link.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.knystore.ThanksForDonateActivity;

public final class DonateClickListener implements View.OnClickListener {
    public final ThanksForDonateActivity activity;
    public final int mode; // 0: close the screen, otherwise: share the app

    public DonateClickListener(ThanksForDonateActivity context, int mode) {
        this.mode = mode;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A failure while logging, whether an Exception or an Error, is ignored so the
                // screen still closes.
                try {
                    Analytics.logButtonPress("store_thanks_done", "store_thanks");
                } catch (Exception | Error e) {
                }
                this.activity.finish();
                return;
            default:
                Analytics.logEvent("share", Analytics.buildTargetScreenBundle("type", "app", "screen", "store_thanks"));
                String appName = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
                String shareText = null;
                try {
                    // If the config can't be loaded or has no share text, the message starts
                    // directly with the app-name block.
                    shareText = AppConfigLoader.fromContext(activity).texts.shareText;
                } catch (Exception e) {
                }
                String noteString = "分享一個好用的App：".concat(appName);
                StringBuilder shareStringBuilder = new StringBuilder(shareText != null ? shareText : "");
                StringUtils.appendAll(shareStringBuilder, "\n\n ", appName, "  \n\n 您可以到這邊下載 :\n");
                shareStringBuilder.append(ExternalLinks.storeUrl(activity, true));
                com.drameto.knylibrary.utils.Utility.shareTo(activity, noteString, shareStringBuilder.toString());
                return;
        }

    }
}
