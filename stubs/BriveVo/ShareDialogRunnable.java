// Stand-in for the Mobile Ads SDK internal task that refreshes an ad listener's signals (not rebuilt: the SDK is not served; its flags stay off, so it is never posted; no ad ever fills).
package BriveVo;

import android.content.Context;

/** Posted by ShareDialogListener (kind 1) with the context to refresh for. */
public class ShareDialogRunnable implements Runnable {
    public final ShareDialogListener owner;
    public final int kind;
    public final Context context;

    public ShareDialogRunnable(ShareDialogListener owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        // Without the SDK there are no cached signals to refresh for this context.
    }
}
