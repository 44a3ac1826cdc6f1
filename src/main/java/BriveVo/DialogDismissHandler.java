/*
 * When a dialog is dismissed, clears the ad-hidden flag that AdBannerView2 keeps for the owning
 * Activity, then calls onDialogDismissed if that Activity is a BaseActivity2. Any Exception or
 * Error from that callback is swallowed so dismissal finishes.
 */
package BriveVo;

import android.app.Activity;
import android.content.DialogInterface;

import com.drameto.ads.AdBannerView2;

/**
 * 對話框關閉後：取消 Activity 的廣告隱藏狀態，並通知 Activity。
 */
public final class DialogDismissHandler
        implements DialogInterface.OnDismissListener
{
    public final Activity activity;

    public DialogDismissHandler(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        final Activity a = activity;
        AdBannerView2.setHiddenByActivity(a, false);
        if (a instanceof BaseActivity2) {
            try {
                ((BaseActivity2) a).onDialogDismissed();
            } catch (final Exception | Error ignored) {
            }
        }
    }
}
