package com.drameto.knylibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * App-wide helpers of the library.
 */
public final class xApp {

    private xApp() {
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Answers of the draw-over-other-apps request: the two buttons of the explaining dialog, and
     * whether the permission stands (granted already) or could not be asked for.
     */
    public interface OnWindowsOverlayPermissionListener {
        void onClickReject();

        void onClickAllow();

        void onPermissionReject();

        void onPermissionAllow();
    }

    /**
     * Asks for the draw-over-other-apps permission. Granted already (or below API 23, where it is
     * granted at install) reports onPermissionAllow. Otherwise a dialog explains it: allow opens the
     * system overlay screen for this package with requestCode (onPermissionReject when that screen
     * can't be opened), reject only reports onClickReject.
     */
    public static void getWindowsOverlayPermission(final Activity activity, final int requestCode, final OnWindowsOverlayPermissionListener listener) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(activity)) {
            if (listener != null) listener.onPermissionAllow();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("地震速報需要「顯示在其他應用程式上層」的權限，才能在地震來時跳出警報畫面。")
                .setCancelable(false)
                .setPositiveButton("設定", (dialog, which) -> {
                    if (listener != null) listener.onClickAllow();
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivityForResult(intent, requestCode);
                    } catch (Exception e) {
                        if (listener != null) listener.onPermissionReject();
                    }
                })
                .setNegativeButton("不用了", (dialog, which) -> {
                    if (listener != null) listener.onClickReject();
                })
                .show();
    }
}
