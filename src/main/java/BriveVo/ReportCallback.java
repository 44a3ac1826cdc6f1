/*
 * One class serves two jobs, chosen by constructor: a Tasks continuation that passes on an integer
 * result and retries code 402 through ActionModeCallback.startWakefulService, and sendFeedback,
 * which composes a suggestion email. The shared extra field holds an Intent for then() and an
 * AlertDialog array for sendFeedback, so each method works only on an instance built by the
 * matching constructor. Feedback tries a SENDTO mailto intent, then a SEND intent, and shows a
 * toast with the address if neither starts.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.drameto.TaiwanWeatherInformation.model.DeviceInfo;

public final class ReportCallback implements Continuation {
    public final Context context;
    // Holds either the dialogs to dismiss or the intent to forward, depending on the constructor.
    public final Cloneable extra;
    public final boolean includeDeviceInfo;

    public ReportCallback(androidx.appcompat.app.AlertDialog[] dialogs, Context context, boolean includeDeviceInfo) {
        this.extra = dialogs;
        this.context = context;
        this.includeDeviceInfo = includeDeviceInfo;
    }

    public ReportCallback(Context context, Intent intent, boolean includeDeviceInfo) {
        this.context = context;
        this.extra = intent;
        this.includeDeviceInfo = includeDeviceInfo;
    }

    @Override
    public final Object then(Task task) {
        Intent intent = (Intent) this.extra;
        // The task must finish with an Integer; getResult rethrows a failed task's error, and a
        // null result fails on unboxing.
        int intValue = ((Integer) task.getResult()).intValue();
        if (intValue == 402) {
            // 402: the service could not start in the background; the bound delivery's result is
            // reported as 403 on the calling thread.
            return ActionModeCallback.startWakefulService(this.context, intent, this.includeDeviceInfo).continueWith(Runnable::run, (Continuation) unused -> 403);
        }
        // Any code other than 402 passes on as the original task, so its result is unchanged.
        return task;
    }

    public void sendFeedback(String message) {
        boolean sent;
        // This instance must come from the dialog-array constructor; only index 0 is read, so the
        // array must not be empty.
        androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) this.extra;
        Context context = this.context;
        boolean includeDeviceInfo = this.includeDeviceInfo;
        // Dismissal errors are swallowed so a dialog already torn down does not stop the email.
        if (true == (dialogs[0] != null && dialogs[0].isShowing())) {
            try {
                dialogs[0].dismiss();
            } catch (Exception | Error ignored) {
            }
        }
        if (message != null) {
            "".concat(message);
        }
        // For example, package com.example, version 1.2 and message "Hi" give
        // "[Suggestion][Android]com.example, 1.2, <device info>, Hi"; a null message drops the
        // last part.
        String subject = "[Suggestion][Android]" + context.getPackageName() + ", " + AppInfo.getVersionName(context) + ", " + PushRegistration.deviceInfo() + (message != null ? ", ".concat(message) : "");
        StringBuilder body = new StringBuilder("\n\n\n");
        if (message != null) {
            body.append(StringUtils.join("", message, "\n\n"));
        }
        // Device details, the FIREBASE_DEVICE_TOKEN value from local_app_setting and the install
        // id are added only when requested.
        if (includeDeviceInfo) {
            body.append("Your Device Infomation : \n");
            body.append(new DeviceInfo(context).toJson());
            body.append("");
            body.append(SettingsStore.getInstanceIfInitialized("local_app_setting").getString("FIREBASE_DEVICE_TOKEN", null));
            body.append("");
            body.append(LocalSettings.getOrCreateInstallId());
            body.append("\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n");
        }
        Boolean success = Boolean.valueOf(true);
        ConfigManager configManager = ConfigManager.getInstance(context);
        // A configured address wins only when non-null and not blank after trimming; null links or
        // "  " fall back to the DEFAULTS address.
        String configuredEmail = configManager.config.links != null ? configManager.config.links.feedbackEmail : null;
        String feedbackEmail = ConfigManager.DEFAULTS.links.feedbackEmail;
        if (configuredEmail != null) {
            if (!configuredEmail.trim().isEmpty()) {
                feedbackEmail = configuredEmail;
            }
        }
        String bodyText = body.toString();
        int i = Intent.FLAG_ACTIVITY_NEW_TASK;
        Boolean result = Boolean.FALSE;
        // With no address, no intent is tried and result stays FALSE, which leads to the toast
        // below.
        if (feedbackEmail != null) {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{feedbackEmail});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", bodyText);
            try {
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                result = success;
            } catch (Exception | Error sendToFailure) {
                intent.getAction();
                Intent fallbackIntent = new Intent("android.intent.action.SEND");
                fallbackIntent.setType("message/rfc822");
                fallbackIntent.putExtra("android.intent.extra.EMAIL", new String[]{feedbackEmail});
                fallbackIntent.putExtra("android.intent.extra.SUBJECT", subject);
                fallbackIntent.putExtra("android.intent.extra.TEXT", bodyText);
                try {
                    if (!(context instanceof Activity)) {
                        fallbackIntent.addFlags(268435456);
                    }
                    context.startActivity(fallbackIntent);
                    sent = true;
                } catch (Exception | Error sendFailure) {
                    fallbackIntent.getAction();
                    sent = false;
                }
                result = Boolean.valueOf(sent);
            }
        }
        // The toast shows only the address, resolved again by the same rule, with length 1
        // (LENGTH_LONG).
        if (!success.equals(result)) {
            StringBuilder toastText = new StringBuilder("");
            ConfigManager toastConfigManager = ConfigManager.getInstance(context);
            String toastConfiguredEmail = toastConfigManager.config.links != null ? toastConfigManager.config.links.feedbackEmail : null;
            String toastEmail = ConfigManager.DEFAULTS.links.feedbackEmail;
            if (toastConfiguredEmail != null) {
                if (!toastConfiguredEmail.trim().isEmpty()) {
                    toastEmail = toastConfiguredEmail;
                }
            }
            Toast.makeText(context, toastText.append(toastEmail).toString(), 1).show();
        }
    }
}
