/*
 * Stand-in for internal.util.client.zzx of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzx holds the ping retry settings: zza() the number of attempts, zzd() whether a ping that ran
 * out of attempts is buffered.
 */
package com.google.android.gms.ads.internal.util.client;

public final class zzx {
    private final int maxAttempts;
    private final boolean bufferFailed;

    public zzx(int maxAttempts, boolean bufferFailed) {
        this.maxAttempts = maxAttempts;
        this.bufferFailed = bufferFailed;
    }

    public int zza() {
        return maxAttempts;
    }

    public boolean zzd() {
        return bufferFailed;
    }
}
