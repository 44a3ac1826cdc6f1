/*
 * Stand-in for QueryInfo of the Google Mobile Ads SDK (play-services-ads), whose public API the
 * registry does not serve. It holds only the members the app calls: the query string and its
 * extras, made from the SDK's query parcel.
 */
package com.google.android.gms.ads.query;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzex;

public class QueryInfo {

    private final zzex parcel;

    public QueryInfo(zzex parcel) {
        this.parcel = parcel;
    }

    public String getQuery() {
        return parcel.zza;
    }

    public Bundle getQueryBundle() {
        return parcel.zzb;
    }

    public String getRequestId() {
        return parcel.zzc;
    }
}
