/*
 * Stand-in for the Mobile Ads SDK internal zzjn (not rebuilt: play-services-ads internals are not
 * served): the playback exception of the SDK's bundled media player (type, cause, error code).
 */
package com.google.android.gms.internal.ads;

public final class zzjn extends Exception {
    public final int type;
    public final int errorCode;

    public zzjn(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
