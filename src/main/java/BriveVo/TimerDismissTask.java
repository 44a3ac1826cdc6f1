/*
 * Timer callback with two uses, chosen by which constructor is called. The dialog form (mode 0)
 * dismisses an AlertDialog, cancels its timer and calls zza() on the overlay if there is one. The
 * WebView form (mode 1) removes the "omidJsSessionService" web-message listener from the holder's
 * WebView. It then posts a SessionListenerRunnable for the session's listener to the Handler in
 * zzs.zza and cancels the timer. Cancelling the timer inside run stops any further scheduled runs.
 */
package BriveVo;

import android.app.AlertDialog;
import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.Timer;
import java.util.TimerTask;

import androidx.webkit.internal.WebViewFeatureInternal;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class TimerDismissTask extends TimerTask {
    public final int mode;
    public final Object source;
    public final Timer timer;
    public final Object target;

    public TimerDismissTask(OfflineDialogController controller, AlertDialog dialog, Timer timer, zzm adOverlay) {
        super();
        this.mode = 0;
        this.source = dialog;
        this.timer = timer;
        this.target = adOverlay;
    }

    public TimerDismissTask(WebViewSessionHolder holder, OmidSessionEntry session, Timer timer) {
        super();
        this.mode = 1;
        this.source = session;
        this.timer = timer;
        this.target = holder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Timer timer = this.timer;
        Object source = this.source;
        Object target = this.target;
        switch(mode) {
            case 0: {
                ((AlertDialog)source).dismiss();
                timer.cancel();
                zzm adOverlay = (zzm)target;
                if(adOverlay != null) {
                    adOverlay.zza();
                }

                return;
            }
            default: {
                WebView webView = ((WebViewSessionHolder)target).webView;
                int version = WebViewCompat.DEFAULT_VALUE;
                // The listener can only be removed when the installed WebView supports the
                // web-message-listener feature. Otherwise an UnsupportedOperationException is
                // thrown before the runnable is posted or the timer is cancelled.
                if(!WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
                    throw WebViewFeatureInternal.getUnsupportedOperationException();
                }

                ((WebViewProviderBoundaryInterface)WebViewCompat.createProvider(webView).value).removeWebMessageListener("omidJsSessionService");
                SessionListener listener = ((OmidJsSessionService)((OmidSessionEntry)source).delegate).listener;
                Handler mainHandler = zzs.zza;
                mainHandler.post(new SessionListenerRunnable(listener, 0));
                timer.cancel();
                return;
            }
        }
    }
}
