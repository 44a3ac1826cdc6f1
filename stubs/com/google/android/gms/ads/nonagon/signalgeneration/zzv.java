/*
 * Stand-in for nonagon.signalgeneration.zzv of the Google Mobile Ads SDK (play-services-ads),
 * which the registry does not serve (not rebuilt: the SDK is not served; no ad ever fills).
 * zzv reads the query-signal (SCAR) request type of a request: zzd from its extras, zzc from the
 * request itself, zzb as the number the SDK logs. Only the unspecified type exists here.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzm;

import BriveVo.RequestType;

public final class zzv {
    private zzv() {
    }

    public static RequestType zzd(Bundle extras) {
        return RequestType.SCAR_REQUEST_TYPE_UNSPECIFIED;
    }

    public static RequestType zzc(zzm request) {
        return zzd(request.zzm);
    }

    public static String zzb(RequestType type) {
        return Integer.toString(type.ordinal());
    }
}
