/*
 * Stand-in for internal.client.zzea of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app only passes this client interface on.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzea {
    /** The listener told about the video's lifecycle, or null. */
    zzed zzo() throws RemoteException;
}
