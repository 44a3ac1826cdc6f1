/*
 * Stand-in for internal.util.zzba of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the error parcel the ad request service sends back when a request
 * fails, with the SDK's error code and message. zzb() turns it into the exception the waiting
 * request is failed with.
 */
package com.google.android.gms.ads.internal.util;

public final class zzba {
    public final int errorCode;
    public final String errorMessage;

    public zzba(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Exception zzb() {
        return new Exception("Ad request failed (" + this.errorCode + "): " + this.errorMessage);
    }
}
