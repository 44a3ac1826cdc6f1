/*
 * Stand-in for internal.ads.zzat of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the IOException its media parsers throw for input they cannot parse.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzat extends IOException {
    public zzat(String message, Throwable cause) {
        super(message, cause);
    }

    /** The input uses a container feature the parser does not support. */
    public static zzat II(String message) {
        return new zzat(message, null);
    }

    /** The input is malformed. */
    public static zzat l(Throwable cause, String message) {
        return new zzat(message, cause);
    }
}
