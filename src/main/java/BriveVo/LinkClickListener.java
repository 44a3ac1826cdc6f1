package BriveVo;

import android.app.Activity;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

/**
 * Opens one of the app's documents from a link in the terms dialog: which 0 the terms of use
 * (EULA), which 1 the privacy policy, each from the app config's links with the settings screen's
 * fallbacks.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int which;

    public LinkClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        AppConfig.Links links = null;
        try {
            links = AppConfigLoader.fromContext(activity).links;
        } catch (Exception | Error e) {
        }
        if (which == 0) {
            ExternalLinks.openLinkOrWarn(activity, links != null ? links.eula : null, "https://developer.example/android_twi_eula.html", "");
        } else {
            ExternalLinks.openLinkOrWarn(activity, links != null ? links.privacy : null, "https://developer-app.example/twi/privacy.html", "");
        }
    }
}
