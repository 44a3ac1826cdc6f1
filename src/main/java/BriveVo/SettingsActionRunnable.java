/*
 * Runs one settings-screen action for a SettingsFragment, with the action chosen by an integer id
 * fixed at construction; each run call carries out that single branch and returns. The branches
 * refresh ad status, open the store, rate the app, report a problem through a dialog, open EULA
 * and privacy links from the loaded app config with fixed fallback addresses, share the app,
 * confirm clearing downloads, and open the permission, earthquake and notification screens. Most
 * branches call requireActivity or requireContext and so expect an attached fragment; ids 6 and 9
 * check attachment first.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

public final class SettingsActionRunnable implements Runnable {
    /**
     * Values 0 through 11 each have their own case; any other value falls to the default branch,
     * which opens the notification alerts screen.
     */
    public final int actionId;
    public final SettingsFragment host;

    public SettingsActionRunnable(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.host = settingsFragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.host.updateAdStatus();
                return;
            case 1:
                this.host.openStore("settings", false);
                return;
            case 2: {
                SettingsFragment settingsFragment = this.host;
                androidx.fragment.app.FragmentActivity activity = settingsFragment.requireActivity();
                Analytics.logButtonPress("rate_on_google_play", "settings");
                // The store address built with false is tried first, and the one built with true
                // only if that fails; the toast (duration 1, a long toast) appears only when both
                // cannot be opened.
                if ((!ExternalLinks.tryOpenUrl(activity, ExternalLinks.storeUrl(activity, false))) && (!ExternalLinks.tryOpenUrl(activity, ExternalLinks.storeUrl(activity, true)))) {
                    Toast.makeText(activity, "打不開 Google Play，請自己到商店搜尋這個 App", 1).show();
                    return;
                }
                return;
            }
            case 3: {
                SettingsFragment settingsFragment = this.host;
                Context context = settingsFragment.requireContext();
                Analytics.logButtonPress("report_problem", "settings");
                try {
                    // Converts 20 density-independent units to pixels: at density 2.0 this gives
                    // 40 px on the sides, 20 px on top and none at the bottom.
                    int paddingPx = Math.round(context.getResources().getDisplayMetrics().density * 20.0f);
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setPadding(paddingPx, paddingPx / 2, paddingPx, 0);
                    TextView infoView = new TextView(context);
                    infoView.setText("");
                    layout.addView(infoView);
                    MaterialCheckBox attachDiagnosticsCheckbox = new MaterialCheckBox(context, null);
                    attachDiagnosticsCheckbox.setText("附上診斷資料（手機型號、版本、裝置代號），方便找出問題");
                    attachDiagnosticsCheckbox.setChecked(false);
                    layout.addView(attachDiagnosticsCheckbox);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    builder.setTitle("");
                    builder.setView(layout);
                    builder.setNegativeButton("取消", null);
                    // The positive handler gets the context, id 4 and the checkbox, so the
                    // checkbox state is read when the user confirms rather than now.
                    builder.setPositiveButton("確定", new DialogClickHandler(context, 4, attachDiagnosticsCheckbox));
                    builder.show();
                    return;
                } catch (Exception | Error error) {
                    ExternalLinks.sendContactReport(context, false);
                    return;
                }
            }
            case 4: {
                SettingsFragment settingsFragment = this.host;
                androidx.fragment.app.FragmentActivity activityHost = settingsFragment.requireActivity();
                // links stays null when the config fails to load, so openLinkOrWarn gets a null
                // primary address and must rely on the fixed fallback.
                AppConfig.Links links = null;
                try {
                    links = AppConfigLoader.fromContext(activityHost).links;
                } catch (Exception | Error e) {
                }
                ExternalLinks.openLinkOrWarn(activityHost, links != null ? links.eula : null, "https://developer.example/android_twi_eula.html", "");
                return;
            }
            case 5: {
                SettingsFragment settingsFragment = this.host;
                androidx.fragment.app.FragmentActivity activityHost = settingsFragment.requireActivity();
                AppConfig.Links links = null;
                try {
                    links = AppConfigLoader.fromContext(activityHost).links;
                } catch (Exception | Error e) {
                }
                ExternalLinks.openLinkOrWarn(activityHost, links != null ? links.privacy : null, "https://developer-app.example/twi/privacy.html", "");
                return;
            }
            case 6: {
                SettingsFragment settingsFragment = this.host;
                // SettingsResultCallback also posts this id to the main thread after an activity
                // result, when the fragment may already be detached, so the work is skipped unless
                // isAdded is true.
                if (settingsFragment.isAdded()) {
                    settingsFragment.updateAdStatus();
                    Tracker.notifyListeners();
                    return;
                }
                return;
            }
            case 7:
                this.host.openStore("settings_rewarded", true);
                return;
            case 8: {
                SettingsFragment settingsFragment = this.host;
                androidx.fragment.app.FragmentActivity activity = settingsFragment.requireActivity();
                Analytics.logEvent("share", Analytics.buildTargetScreenBundle("type", "app", "screen", "settings"));
                String appName = activity.getString(AppStrings.app_name);
                String subject = "".concat(appName);
                StringBuilder builder = new StringBuilder();
                ConfigManager configManager = ConfigManager.getInstance(activity);
                // A null texts section yields null here, which the next steps treat like a blank
                // configured text.
                String shareText = (configManager.config.texts != null ? configManager.config.texts.shareText : null);
                String defaultShareText = ConfigManager.DEFAULTS.texts.shareText;
                // The configured share text is used unless it is null or blank after trimming, in
                // which case the ConfigManager.DEFAULTS text is used instead.
                builder.append((shareText == null || shareText.trim().isEmpty()) ? defaultShareText : shareText).append("\n\n ").append(appName).append("  \n\n 您可以到這邊下載 :\n");
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, builder.append(ExternalLinks.storeUrl(activity, true)).toString());
                activity.startActivity(Intent.createChooser(share, null));
                return;
            }
            case 9: {
                SettingsFragment settingsFragment = this.host;
                Context ctx = settingsFragment.getContext();
                if (ctx == null) {
                    return;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
                builder.setTitle("");
                builder.setMessage("會清掉下載回來的天氣資料與圖片");
                // Only the positive button does work, through ActionClickListener with id 6 and
                // this fragment; the cancel button has no listener and just dismisses.
                builder.setPositiveButton("清除", new ActionClickListener(6, settingsFragment));
                builder.setNegativeButton("取消", null);
                builder.show();
                return;
            }
            case 10: {
                SettingsFragment settingsFragment = this.host;
                try {
                    // Analytics failures are swallowed here so they cannot stop the screen from
                    // opening.
                    Analytics.logButtonPress("permission_check_open", "settings");
                } catch (Exception | Error e) {
                }
                Context context = settingsFragment.requireContext();
                try {
                    context.startActivity(new Intent(context, PermissionManagementActivity.class));
                    return;
                } catch (Exception | Error e) {
                    // If the activity cannot be started, a short toast (duration 0) tells the user
                    // instead of letting the exception escape.
                    Toast.makeText(context, "無法開啟權限管理頁面", 0).show();
                    return;
                }
            }
            case 11: {
                SettingsFragment settingsFragment = this.host;
                try {
                    Analytics.logButtonPress("eew_settings_open", "settings");
                } catch (Exception | Error e) {
                }
                Context context = settingsFragment.requireContext();
                // Unlike case 10, there is no catch around startActivity, so a launch failure
                // propagates out of run.
                context.startActivity(new Intent(context, EarthquakeSettingsActivity.class));
                return;
            }
            default: {
                SettingsFragment settingsFragment = this.host;
                Context ctx = settingsFragment.requireContext();
                Analytics.logButtonPress("settings_notification_alerts", "settings");
                try {
                    Intent intent = new Intent(ctx, NotificationAlertsActivity.class);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which startActivity
                    // requires when the context is not an Activity.
                    intent.addFlags(268435456);
                    ctx.startActivity(intent);
                    return;
                } catch (Exception | Error e) {
                    // Launch failures are dropped without any message to the user.
                    return;
                }
            }
        }
    }
}
