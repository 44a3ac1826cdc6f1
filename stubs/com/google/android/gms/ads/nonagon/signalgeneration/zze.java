// Stand-in for the Mobile Ads SDK internal signal-gathering WebView client (not rebuilt: play-services-ads is not served; no ad ever fills, so no signal is ever gathered).
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Installs itself as a WebView's client; Il guards III (the view) and ll (the client it replaced). */
public class zze extends WebViewClient {
    public final Object Il = new Object();
    public WebView III;
    public WebViewClient ll;
    public boolean installed;

    /** Called once this client has replaced the view's client. */
    public void II() {
        installed = true;
    }

    /** Gives the view back its earlier client and lets the view go. */
    public void zzb() {
        synchronized (Il) {
            if (III != null && installed) {
                III.setWebViewClient(ll != null ? ll : new WebViewClient());
            }
            installed = false;
            III = null;
        }
    }
}
