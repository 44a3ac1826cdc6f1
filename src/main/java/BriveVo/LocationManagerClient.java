/*
 * A GmsClient that binds to the location manager service and supplies the base class with its
 * descriptor, start action, minimum APK version and API features. Three SimpleArrayMaps hold
 * listeners, pending intents and callbacks, and each is cleared under its own lock when the
 * connection is suspended. createServiceInterface turns the service binder into a
 * LocationServiceProxy. hasFeature compares a requested feature against the features the connected
 * service reports.
 */
package BriveVo;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class LocationManagerClient extends GmsClient
{
	/**
	 * Each map is guarded by synchronizing on the map itself, as onConnectionSuspended does.
	 */
	public final SimpleArrayMap listeners = new SimpleArrayMap(0);
	public final SimpleArrayMap pendingIntents = new SimpleArrayMap(0);
	public final SimpleArrayMap callbacks = new SimpleArrayMap(0);

	@Override
	public final String getServiceDescriptor()
	{
		return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
	}

	@Override
	public final String getStartServiceAction()
	{
		return "com.google.android.location.internal.GoogleLocationManagerService.START";
	}

    @Override
	public final boolean usesClientTelemetry()
	{
		return true;
	}

    @Override
    public final int getMinApkVersion()
    {
        return 11717000;
    }

	@Override
	public final Feature[] getApiFeatures()
	{
		return com.google.android.gms.location.zzn.zzp;
	}

	public LocationManagerClient(Context context, Looper looper, ClientSettings request, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener)
	{
		super(context, looper, 23, request, connectionCallbacks, connectionFailedListener);
	}

	@Override
	public final void onConnectionSuspended(int cause)
	{
		// The base class handling runs first. Each map is then cleared under its own lock, one
		// after another, so no two locks are ever held together.
		super.onConnectionSuspended(cause);

		synchronized (this.listeners)
		{
			this.listeners.clear();
		}

		synchronized (this.pendingIntents)
		{
			this.pendingIntents.clear();
		}

		synchronized (this.callbacks)
		{
			this.callbacks.clear();
		}
	}

    @Override
	public final IInterface createServiceInterface(IBinder binder)
	{
		LocationServiceProxy service;

        // A null binder yields a null service.
        if (binder == null)
        {
            service = null;
        }
        else
        {
            // When the binder is in the same process, its local interface is used directly if it
            // is already a proxy. Otherwise a new proxy wraps the binder under the same
            // descriptor.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            if (iInterface instanceof LocationServiceProxy)
            {
                service = (LocationServiceProxy)iInterface;
            } else
            {
                LocationServiceProxy proxy = new LocationServiceProxy(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 2);
                service = proxy;
            }
        }

		return service;
	}

	// True when the service offers a feature of the same name with at least the requested version.
	public final boolean hasFeature(Feature feature)
	{
		boolean z;
		// A null feature list gives false, and only the first feature with a matching name is
		// compared.
		Feature[] availableFeatures = getAvailableFeatures();
		if (availableFeatures != null)
		{
			Feature targetFeature = null;
			for (Feature candidate : availableFeatures)
            {
                if (feature.getName().equals(candidate.getName()))
                {
                    targetFeature = candidate;
                    break;
                }
            }

            if (targetFeature != null)
            {
                // Example: a requested version of 3 gives true against an available 5 and false
                // against an available 2.
                if (targetFeature.getVersion() >= feature.getVersion())
                {
                    z = true;
                }
                else
                {
                    z = false;
                }
            }
            else
            {
                z = false;
            }
        }
        else
        {
            z = false;
        }
        return z;
	}
}
