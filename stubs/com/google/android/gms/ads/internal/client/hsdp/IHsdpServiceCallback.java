/*
 * Stand-in for internal.client.hsdp.IHsdpServiceCallback of the Google Mobile Ads SDK
 * (play-services-ads), which the registry does not serve; it holds only the members the app calls.
 * The remote callback told when the deep-link screen is shown, dismissed or fails.
 */
package com.google.android.gms.ads.internal.client.hsdp;

import android.os.Bundle;
import android.os.RemoteException;

public interface IHsdpServiceCallback {
    void onDismissed(Bundle bundle) throws RemoteException;

    void onError(Bundle bundle) throws RemoteException;

    void onShown(Bundle bundle) throws RemoteException;
}
