/*
 * Stand-in for internal.client.zzdq of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served). zzdq is the SDK's paid-event
 * listener interface: zze receives the ad value. No ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzdq {
    void zze(zzt adValue) throws RemoteException;
}
