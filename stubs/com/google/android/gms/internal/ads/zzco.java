/*
 * Stand-in for internal.ads.zzco of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: thrown by an audio processor asked to take an input format it cannot
 * handle; the message names the format.
 */
package com.google.android.gms.internal.ads;

public class zzco extends Exception {
    public zzco(String message, Object inputFormat) {
        super(message + " " + inputFormat);
    }
}
