/*
 * Stand-in for internal.ads.zzbbk of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the checked exception its AES helper wraps cipher failures in.
 */
package com.google.android.gms.internal.ads;

public class zzbbk extends Exception {
    public zzbbk() {
        super();
    }

    public zzbbk(Throwable cause) {
        super(cause);
    }
}
