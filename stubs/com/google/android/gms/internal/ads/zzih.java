/*
 * Stand-in for the Mobile Ads SDK internal zzih (not rebuilt: play-services-ads internals are not
 * served): the IOException a media data source throws when it cannot be closed.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzih extends IOException {
    public zzih(String message, Throwable cause) {
        super(message, cause);
    }
}
