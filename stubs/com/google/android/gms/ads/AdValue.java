/*
 * Stand-in for AdValue of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * The value an ad earned (a paid event); never reported here since no ad is shown.
 */
package com.google.android.gms.ads;

public final class AdValue {

    public static final int PRECISION_UNKNOWN = 0;

    private final int precisionType;

    private final String currencyCode;

    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
