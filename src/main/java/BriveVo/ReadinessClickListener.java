/*
 * Handles clicks for the alert-readiness screen, choosing one behavior from an action code fixed
 * at construction. Every branch works on the same activity instance, reading its views, readiness
 * checker and registering flag and calling its methods. Token fetching and server registration
 * finish asynchronously, with their results going to separate callback objects. Most branches also
 * log an analytics event.
 */
package BriveVo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;

/**
 * Click handlers for the diagnostics section and the four one-tap fix buttons.
 */
public final class ReadinessClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 4 each select their own case; any other value, negative ones included, runs the
     * server re-registration branch.
     */
    public final int action;
    public final AlertReadinessActivity activity;

    public ReadinessClickListener(AlertReadinessActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Toggle the diagnostics panel.
                AlertReadinessActivity a = activity;
                // The panel's visibility is the toggle's only state: GONE or INVISIBLE both count
                // as closed, so a click opens the panel, and the chevron turns 90 degrees when
                // open.
                boolean opening = a.diagnosticsLayout.getVisibility() != View.VISIBLE;
                if (opening) {
                    // Build the text only when the panel opens.
                    a.diagnosticsText.setText(a.buildDiagnosticsText(a.readinessChecker.evaluate()));
                }
                a.diagnosticsLayout.setVisibility(opening ? View.VISIBLE : View.GONE);
                a.diagnosticsChevron.setRotation(opening ? 90f : 0f);
                Analytics.logToggle("alert_readiness_diagnostics", "alert_readiness", opening);
                break;
            }

            case 1: {
                // Copy the diagnostics text.
                AlertReadinessActivity a = activity;
                ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                // When the clipboard service is unavailable, nothing is copied, logged or shown.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("診斷資訊",
                            a.buildDiagnosticsText(a.readinessChecker.evaluate())));
                    Analytics.logEvent("alert_readiness_copy_diagnostics", "alert_readiness");
                    // From API level 33 the system shows its own clipboard confirmation, so the
                    // toast appears only on older versions.
                    if (Build.VERSION.SDK_INT < 33) {
                        android.widget.Toast.makeText(a, "已複製", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 2: {
                // Fetch the push token again.
                AlertReadinessActivity a = activity;
                Analytics.logEvent("alert_readiness_fix_push_token", "alert_readiness");
                android.widget.Toast.makeText(a, "重新取得中…", android.widget.Toast.LENGTH_SHORT).show();
                // The token result arrives after this click returns and is handled by the
                // listener, which receives the activity, the code 1 and the application context.
                final Context appCtx = a.getApplicationContext();
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ActionDispatcher(a, 1, appCtx));
                break;
            }

            case 3: {
                // Open the system notification settings.
                AlertReadinessActivity a = activity;
                Analytics.logEvent("alert_readiness_fix_system_notification", "alert_readiness");
                // A false return means the settings screen could not be opened, so a long toast
                // asks the user to enable notifications by hand.
                if (!NotificationUtils.openNotificationSettings(a)) {
                    android.widget.Toast.makeText(a, "打不開系統設定，請手動到「設定 / 應用程式」開啟通知", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            }

            case 4: {
                // Open the alert channel settings.
                AlertReadinessActivity a = activity;
                Analytics.logEvent("alert_readiness_fix_alert_channel", "alert_readiness");
                // Same fallback as the previous case, but the settings shown are for the single
                // channel id passed here.
                if (!NotificationUtils.openChannelSettings(a, "kny_eew_v1")) {
                    android.widget.Toast.makeText(a, "打不開系統設定，請手動到「設定 / 應用程式」開啟通知", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            }

            default: {
                // Register with the server again, unless already in progress.
                AlertReadinessActivity a = activity;
                // The flag is set before refreshVerdict so the refreshed verdict already sees
                // registration as in progress; further clicks do nothing while it stays true.
                if (!a.registering) {
                    Analytics.logEvent("alert_readiness_fix_server_registration", "alert_readiness");
                    a.registering = true;
                    a.refreshVerdict();
                    PushRegistration.register(a, new ActionRunner(0, a));
                }
                break;
            }
        }
    }
}
