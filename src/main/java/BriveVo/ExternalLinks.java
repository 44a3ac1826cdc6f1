/*
 * Starts a contact report and opens external links. sendContactReport reads the user-log settings
 * and ends at once through the callback with null in three cases: contact upload is off, the
 * device is offline (after a deferred upload is queued), or anything fails. Otherwise it starts
 * the upload on a background executor with a 10-second timeout, while a progress dialog offers a
 * button to write directly instead. openLinkOrWarn picks a URL and, through tryOpenUrl, fires a
 * VIEW intent, showing a toast when nothing can open it.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.userlog.LogUploadWorker;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExternalLinks {
    public static void sendContactReport(Context context, boolean showError) {
        // One-slot array, so the callback, built before the dialog exists, can reach the dialog
        // once show() fills slot 0.
        androidx.appcompat.app.AlertDialog[] alertDialogArr = new androidx.appcompat.app.AlertDialog[1];
        ReportCallback callback = new ReportCallback(alertDialogArr, context, showError);
        Context applicationContext = context.getApplicationContext();
        // Becomes true only when contact upload is enabled and an active network reports
        // connected; it alone decides whether the online branch after the try runs.
        boolean connected = false;
        try {
            AtomicBoolean running = CheckinUploader.running;
            AppConfig.UserLogBlock userlog = ConfigManager.getInstance(applicationContext).config.userlog;
            UserLogConfig settings;
            try {
                settings = UserLogConfig.fromBlock(userlog);
            } catch (RuntimeException e) {
                // Defaults used when the user log block cannot be read
                settings = new UserLogConfig(false, false, true, false, 600L, 86400L, 604800L, 3600L, 604800L,
                        600L, 0, false, true);
            }
            if (!settings.contactUpload) {
                callback.sendFeedback(null);
            } else {
                int level = FeatureFlags.NONE;
                if (applicationContext != null) {
                    try {
                        // A failing lookup is swallowed and leaves connected false, so the report
                        // takes the offline path.
                        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                connected = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (!connected) {
                    // Offline: queue the report for a later upload
                    LogUploadWorker.enqueueUpload(applicationContext, "contact", "", 0, Collections.emptyList());
                    callback.sendFeedback(null);
                }
            }
        } catch (Exception | Error e2) {
            AtomicBoolean atomicBoolean = CheckinUploader.running;
            // Any Exception or Error while reading settings or checking the network still ends the
            // report through the callback.
            callback.sendFeedback(null);
        }
        if (connected) {
            AdRequest2 adRequest2 = new AdRequest2(callback);
            // Posts the timeout before starting the upload; both share adRequest2, which also
            // receives the dialog's button and cancel events.
            Dispatcher2.postDelayed((TimeoutRunnable) adRequest2.aux, 10000L);
            AppUtil.runOnPrimaryExecutor(new ThreadTask(applicationContext, 19, adRequest2), "ContactReport.start"); // the upload is ThreadTask kind 19 (ActionRunnable has no kind 19)
            try {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setTitle("正在準備回報資料…");
                builder.setNegativeButton("直接寫信", new ActionClickListener(5, adRequest2));
                builder.setOnCancelListener(new ClickAction(4, adRequest2));
                alertDialogArr[0] = builder.show();
            } catch (Exception | Error e) {
                // If the dialog cannot be built or shown, the request is completed with null
                // instead.
                adRequest2.complete(null);
            }
        }
    }

    /** The app's store page: the Play Store app's link, or with web its page on play.google.com. */
    public static String storeUrl(Context context, boolean web) {
        String pkg = context.getPackageName();
        return (web ? "https://play.google.com/store/apps/details?id=" : "market://details?id=") + pkg;
    }

    public static void openLinkOrWarn(Activity activity, String str, String str2, String str3) {
        if (!tryOpenUrl(activity, str != null && str.startsWith("https://") ? str : str2)) {
            Toast.makeText(activity, "打不開" + str3 + "，請確認手機有可以開網頁的程式", 1).show();
        }
    }

    public static boolean tryOpenUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } catch (Exception | Error e) {
            return false;
        }
    }
}
