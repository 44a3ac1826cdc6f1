/*
 * Stand-in for internal.util.client.zzt of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzt is the outcome of one ping (an HTTP GET to a tracking url).
 */
package com.google.android.gms.ads.internal.util.client;

public enum zzt {
    SUCCESS,
    // Worth another attempt later (network error, server error).
    RETRIABLE_FAILURE,
    // Never worth retrying (bad url, client error).
    PERMANENT_FAILURE,
    // Stored to be sent later.
    BUFFERED
}
