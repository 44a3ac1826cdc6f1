/*
 * Stand-in for the Mobile Ads SDK internal zzht (not rebuilt: play-services-ads internals are not
 * served): the IOException a media data source throws when it cannot be opened.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzht extends IOException {
    public zzht(String message, Throwable cause) {
        super(message, cause);
    }
}
