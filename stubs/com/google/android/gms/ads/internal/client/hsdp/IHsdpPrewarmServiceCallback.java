/*
 * Stand-in for internal.client.hsdp.IHsdpPrewarmServiceCallback of the Google Mobile Ads SDK
 * (play-services-ads), which the registry does not serve; it holds only the members the app uses.
 * The remote callback the HSDP service tells how a prewarm ended: completed or failed, each with
 * the service's bundle. Stub is the local binder object the app extends (PrewarmCallback); the
 * service's transaction codes are not known here, so it decodes no incoming call (no ad ever
 * fills, so no prewarm is ever asked for).
 */
package com.google.android.gms.ads.internal.client.hsdp;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHsdpPrewarmServiceCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback";

    void onError(Bundle bundle) throws RemoteException;

    void onPrewarmCompleted(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IHsdpPrewarmServiceCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
