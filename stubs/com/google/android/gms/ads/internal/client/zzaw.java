// Stand-in for the Mobile Ads SDK internal client API entry (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

/** Creates ad managers: zza for a full-screen ad, l.zza for a banner; l(context, kind) notes a fallback to a placeholder. */
public final class zzaw {
    /** The local creator of banner ad managers. */
    public static final class BannerCreator {
        public zzbu zza(Context context, zzr size, String adUnitId, Object adapterSource, int kind) {
            return new zzbu(adUnitId);
        }
    }

    public final BannerCreator l = new BannerCreator();

    public zzbu zza(Context context, zzr size, String adUnitId, Object adapterSource) throws RemoteException {
        return new zzbu(adUnitId);
    }

    /** Notes that no ad manager could be made for this kind of ad, so a placeholder stands in. */
    public static void l(Context context, String kind) {
        Log.w("Ads", "Using a placeholder " + kind + " ad manager.");
    }
}
