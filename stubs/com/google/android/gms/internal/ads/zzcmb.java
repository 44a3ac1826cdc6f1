/*
 * Stand-in for internal.ads.zzcmb of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served). zzcmb is the checked exception the
 * SDK throws when it cannot create an ad WebView.
 */
package com.google.android.gms.internal.ads;

public class zzcmb extends Exception {
    public zzcmb(String message, Throwable cause) {
        super(message, cause);
    }
}
