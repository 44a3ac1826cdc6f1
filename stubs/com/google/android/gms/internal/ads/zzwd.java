/*
 * Stand-in for internal.ads.zzwd of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the error its bundled media player raises when the device's decoders
 * cannot be queried.
 */
package com.google.android.gms.internal.ads;

public class zzwd extends Exception {
    public zzwd(Throwable cause) {
        super(cause);
    }
}
