/*
 * Checked exception for a failed ad unit request, carrying the unit id, a numeric code and a retry
 * delay in milliseconds.
 */
package com.drameto.ads;

/** 某個廣告 unit 請求失敗。 */
public final class AdSystemHttp$UnitFailure extends java.lang.Exception {
    public final int code;
    public final long retryAfterMs;
    public final java.lang.String unitId;

    public AdSystemHttp$UnitFailure(java.lang.String unitId, int code, java.lang.String msg) {
        // Without a given delay, retryAfterMs is 0.
        this(code, 0L, unitId, msg);
    }

    public AdSystemHttp$UnitFailure(int code, long retryAfterMs, java.lang.String unitId, java.lang.String msg) {
        super(msg);
        this.unitId = unitId;
        this.code = code;
        this.retryAfterMs = retryAfterMs;
    }
}
