/*
 * Collects independent static helpers for an Android app: rendering HTML strings, reporting the
 * active network type, sharing text and building email intents, scanning the hosts file for listed
 * substrings, reading device and account identifiers, combining and capturing bitmaps, converting
 * dp to pixels, and checking screen, location and runtime-permission state. No method calls
 * another or uses shared state, so any can be called alone. Methods that start activities or show
 * dialogs need an Activity or Context able to do so. The two dialog helpers send the user to the
 * app-permission page or the system location settings page.
 */
package com.drameto.knylibrary.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.drameto.knylibrary.io.xFile;

import java.io.IOException;
import java.util.List;

public class Utility {
    private static final String logTag = Utility.class.getSimpleName();

    @SuppressWarnings("deprecation")
    public static Spanned textToHtml(String txt) {
        if (txt == null) return null;
        // API 24 added the flags overload; FROM_HTML_MODE_LEGACY keeps the same parsing as the
        // older one-argument call used below it.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(txt);
    }

    /**
     * 取得目前網路連線類型：WIFI 或行動網路的子類型，未連線時回傳 null
     */
    public static String getInternetType(Activity context) {
        String InternetType = null;

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A network that is present but not connected or not available falls through and yields
        // null, the same as having no network.
        if ((netInfo != null) && (netInfo.isConnected()) && (netInfo.isAvailable())) {
            InternetType = netInfo.getTypeName();
            // The type name is returned only when it equals "WIFI"; for every other network type
            // the subtype name is returned instead.
            if (!InternetType.equals("WIFI")) {
                InternetType = netInfo.getSubtypeName();
            }
        }
        return InternetType;
    }

    // 分享文字訊息
    public static void shareTo(Context context, String subject, String txt) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, txt);

        // Wrapping the intent in a chooser shows the app picker each time instead of using a
        // remembered default.
        context.startActivity(Intent.createChooser(shareIntent, "Choose"));
    }

    // send email
    public static Boolean sendEmail(Context context, String receiver, String subject, String text) {
        if (receiver != null && text != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, text);

            // need this to prompts email client only
            emailIntent.setType("message/rfc822");

            PackageManager pm = context.getPackageManager();
            // Starting an intent that no activity handles throws ActivityNotFoundException, so the
            // handler list is checked first and false is returned instead.
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(emailIntent, 0);
            boolean isIntentSafe = resolveInfos.size() > 0;
            if (isIntentSafe) {
                context.startActivity(emailIntent);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    // get Send Email Intent
    public static Intent getSendEmailIntent(Context context, String receiver, String subject, String text) {
        // Builds the same email intent as sendEmail but neither checks for a handler nor starts
        // it; the caller must do both. A null receiver is still wrapped in a one-element array.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("message/rfc822");
        return emailIntent;
    }

    /*
     *  偵測 adblock
     */
    public static boolean isAdBlock() {
        Boolean result = false;

        String hostsContent = null;
        // An IOException is ignored, so an unreadable hosts file leaves the content null and the
        // method returns false.
        try {
            hostsContent = xFile.loadStringFromFile("/etc/hosts");
        } catch (IOException e) {
        }
        // Each check is a case-sensitive substring search anywhere in the file, so any one of the
        // five strings also matches inside a longer host name or a comment line.
        if (hostsContent != null) {
            result |= hostsContent.indexOf("adwhirl.com") >= 0;
            result |= hostsContent.indexOf("admob") >= 0;
            result |= hostsContent.indexOf("vpon") >= 0;
            result |= hostsContent.indexOf("kusogi") >= 0;

            result |= hostsContent.indexOf("kny") >= 0;
        }
        return result;
    }

    public static String getAndroid_ID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getIMEI(Context context) {
        TelephonyManager mTelephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyManager.getDeviceId();
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();

        return wifiInfo.getMacAddress();
    }

    public static Account[] getAccount(Context context) {
        /*
            Get All Google Account
         */
        Account[] accounts = null;
        AccountManager manager = AccountManager.get(context);
        accounts = manager.getAccountsByType("com.google");
        return accounts;
    }

    public static void Sleep(long ms) {
        // Interruption ends the sleep early and is swallowed; Thread.sleep clears the thread's
        // interrupt flag when it throws, so callers cannot see that it happened.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    // 疊合圖片圖片
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        // The result takes bmp1's width, height and config, so bmp2 is drawn at its top-left
        // corner and any part beyond bmp1's bounds is clipped; e.g. a 200x200 bmp2 over a 100x50
        // bmp1 keeps only its top-left 100x50.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, 0, 0, null);
        return bmOverlay;
    }

    // 截取螢幕畫面
    public static Bitmap snapScreenShot(Activity activity, boolean keepStatusBarAndTitle) {

        Bitmap mBitmap = null;

        View view = activity.getWindow().getDecorView();
        if (view == null) return null;
        // The drawing cache must be enabled before getDrawingCache returns the rendered window.
        view.setDrawingCacheEnabled(true);
        Bitmap mBitmap2 = view.getDrawingCache();
        if (mBitmap2 == null) return null;
        // The cache bitmap is copied because the cache is destroyed before returning, and the
        // caller needs a bitmap that outlives it.
        mBitmap = Bitmap.createBitmap(mBitmap2);
        if (mBitmap == null) {
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            return null;
        }
        if (keepStatusBarAndTitle == false) {
            Rect frame = new Rect();
            // The visible display frame excludes the status bar, so its top edge is where app
            // content begins.
            view.getWindowVisibleDisplayFrame(frame);

            // Crops from the frame's top for its width and height; e.g. a frame with top 72 and
            // height 1848 keeps rows 72 to 1919 of the 1920-row capture.
            Bitmap bitmap = Bitmap.createBitmap(mBitmap, 0, frame.top, frame.width(), frame.height());

            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();

            return bitmap;
        } else {
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            return mBitmap;
        }
    }

    public static float dipToPixels(Context context, float dipValue) {
        Resources r = context.getResources();
        // Scales by the display density; e.g. 16 dp on a density of 3.0 gives 48.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
    }

    /**
     * 檢查螢幕是否啟動
     */
    public static boolean isScreenOn(Context context) {

        if (context == null) return false;

        // Display states are available from API 20, so newer versions check every display and
        // older ones fall back to PowerManager.
        if (Build.VERSION.SDK_INT >= 20) {
            // 任一顯示器未關閉即視為螢幕啟動
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = dm.getDisplays();

            boolean screenOn = false;

            for (Display display : displays) {
                // Any state other than STATE_OFF counts as on, and a single such display is enough
                // to return true.
                if (display.getState() != Display.STATE_OFF) {
                    screenOn = true;
                }
            }

            return screenOn;
        } else {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isScreenOn();
        }
    }

    /**
     * 檢查定位功能是否啟動
     */
    public static boolean isLocationOn(Context context) {
        if (context == null) return false;

        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        boolean isPassiveEnabled = false;

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 取得 GPS 狀態
        isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

// 取得網路定位狀態
        isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

// 取得被動定位狀態
        isPassiveEnabled = lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);

        // The three branches together return true whenever the GPS provider, the network provider
        // or both are enabled, and false only when both are disabled.
        if (isGPSEnabled == true && isNetworkEnabled == false) {
            return true;
        } else if (isGPSEnabled == false && isNetworkEnabled == true) {
            return true;
        } else if (isGPSEnabled == true && isNetworkEnabled == true) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean hasPermissions(Activity activity, String... permissions) {

        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean hasAllPermissions = true;
        // An empty permissions list skips the loop and yields true; otherwise the loop stops at
        // the first permission not granted.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                //若有一權限不被允許
                hasAllPermissions = false;
                break;
            }
        }

        return hasAllPermissions;
    }

    /**
     * Shows a dialog that cannot be dismissed except through its buttons. The positive button
     * opens this app's details settings page with startActivityForResult, so the caller's
     * onActivityResult receives requestCode and can check the permission again. The negative
     * button only closes the dialog.
     */
    public static void showDialogForAppPermissionLocationSetting(final Activity activity, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle("取得位置授權")
                .setMessage("必須取得裝置的位置授權，才能自動定位地點，您是否要進入「應用程式設定」->「權限」允許存取？")
                .setCancelable(false)
                .setPositiveButton("帶我去設定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The "package:" URI with this app's package name points the settings
                        // screen at this app instead of the general application list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivityForResult(intent, requestCode);
                        Toast.makeText(activity, "請授權「權限」->「位置」的權限。", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .show();
    }

    /**
     * Shows the same kind of non-cancelable dialog, but opens the system location settings with
     * plain startActivity, so no result comes back to the activity; the caller must check
     * isLocationOn again itself, for example on resume.
     */
    public static void showDialogForSystemLocationSetting(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("開啟裝置定位")
                .setMessage("裝置必須開啟定位設定，才能自動定位地點，您是否要進入「定位」設定？")
                .setCancelable(false)
                .setPositiveButton("帶我去設定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent purchaseIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(purchaseIntent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .show();
    }

}
