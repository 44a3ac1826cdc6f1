/*
 * Stand-in for internal.ads.zzfzw of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the signals a GASS fetch returns; a new one is empty.
 */
package com.google.android.gms.internal.ads;

public class zzfzw {
    /** Status of the fetch; 7 is the SDK's code the logger tracks as state 3. */
    public int status;
    public zzfzw() {
    }
}
