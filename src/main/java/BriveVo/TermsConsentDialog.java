package BriveVo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

/**
 * The terms consent dialog of the main screen, shown while the stored consent version is not the
 * current one. "同意" stays disabled until the box is ticked; agreeing stores the consent
 * (DialogClickHandler 5) and runs the next startup step, declining closes the screen.
 */
public final class TermsConsentDialog {
    /** The consent dialog on screen; null when none is shown. */
    public static AlertDialog current;

    private TermsConsentDialog() {
    }

    public static AlertDialog create(Activity activity, MainActivityTask next) {
        AppConfig.Links links = null;
        try {
            links = AppConfigLoader.fromContext(activity).links;
        } catch (Exception | Error e) {
        }
        // The same fallbacks as the EULA and privacy rows of the settings screen.
        String eula = links != null && links.eula != null ? links.eula : "https://developer.example/android_twi_eula.html";
        String privacy = links != null && links.privacy != null ? links.privacy : "https://developer-app.example/twi/privacy.html";

        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding / 2, padding, 0);

        TextView message = new TextView(activity);
        message.setText("使用本 App 前，請先閱讀並同意：\n\n使用者條款：" + eula + "\n\n隱私權政策：" + privacy);
        Linkify.addLinks(message, Linkify.WEB_URLS);
        content.addView(message);

        CheckBox agree = new CheckBox(activity);
        agree.setText("我已閱讀並同意使用者條款與隱私權政策");
        content.addView(agree);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("使用者條款與隱私權政策")
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogClickHandler(activity, 5, next))
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Without consent the app is not used.
                        activity.finish();
                    }
                })
                .create();
        agree.setOnCheckedChangeListener((button, checked) -> {
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null) {
                positive.setEnabled(checked);
            }
        });
        return dialog;
    }

    /** Called when the dialog closes: it is no longer the one on screen. */
    public static void onDismissed(Dialog dialog) {
        if (current == dialog) {
            current = null;
        }
    }
}
