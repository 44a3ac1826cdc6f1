/*
 * Runnable that, by mode, either makes a zze the WebViewClient of its WebView or calls its zzb.
 * Mode 0 holds the lock on target.Il for the whole check and swap, so the read of target.III and
 * the client change happen together.
 */
package BriveVo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zze;

public final class WebViewClientTask implements Runnable {
    public final int mode;
    public final zze target;

    public WebViewClientTask(zze zze, int n) {
        this.mode = n;
        this.target = zze;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final zze target = this.target;
                synchronized (target.Il) {
                    WebView webView = target.III;
                    if (webView != null) {
                        WebViewClient webViewClient;
                        try {
                            zzt.zzc();
                            webViewClient = webView.getWebViewClient();
                        }
                        catch (IllegalStateException illegalStateException) {
                            // An IllegalStateException from this block ends the task with the
                            // client unchanged.
                            return;
                        }
                        // Install the target as the client, remembering the previous one
                        if (webViewClient != target) {
                            if (webViewClient != null) {
                                target.ll = webViewClient;
                            }
                            webView.setWebViewClient(target);
                            target.II();
                        }
                    }
                }
                return;
            }
            // Any mode other than 0 takes this path.
            default: {
                this.target.zzb();
                return;
            }
        }
    }
}
