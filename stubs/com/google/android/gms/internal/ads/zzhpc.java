/*
 * Stand-in for internal.ads.zzhpc of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served). zzhpc is the unchecked exception
 * the SDK wraps a failure's cause in.
 */
package com.google.android.gms.internal.ads;

public class zzhpc extends RuntimeException {
    public zzhpc(Throwable cause) {
        super(cause);
    }
}
