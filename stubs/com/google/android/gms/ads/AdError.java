/*
 * Stand-in for AdError of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * An ad error: code, message and the domain that raised it, with an optional cause.
 */
package com.google.android.gms.ads;

public class AdError {

    /** The domain of the SDK's own errors. */
    public static final String UNDEFINED_DOMAIN = "undefined";

    private final int code;

    private final String message;

    private final String domain;

    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public AdError getCause() {
        return cause;
    }

    /** The error as the SDK's internal error parcel, with its cause chain. */
    public com.google.android.gms.ads.internal.client.zze zza() {
        return new com.google.android.gms.ads.internal.client.zze(code, message, domain,
                cause == null ? null : cause.zza(), null);
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain
                + ", Cause: " + (cause == null ? "null" : cause.toString()) + " }";
    }
}
