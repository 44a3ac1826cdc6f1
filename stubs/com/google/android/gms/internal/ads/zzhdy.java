/*
 * Stand-in for internal.ads.zzhdy of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the unchecked exception a future's failure is rethrown in.
 */
package com.google.android.gms.internal.ads;

public class zzhdy extends RuntimeException {
    public zzhdy(Throwable cause) {
        super(cause);
    }
}
