/*
 * Holds a connection to a cache service and sends cache requests over it as Parcel transactions.
 * init stores the application context once and, depending on two config flags, either connects at
 * once or hands over a BooleanCallbackAdapter whose foreground callbacks call connect and
 * disconnect. connect creates a CacheConnection only when none exists, disconnect drops it along
 * with cacheService, and fetchFromCache returns a freshly constructed zzbho whenever no service is
 * set or a call fails. The shared fields are read and written under lock.
 */
package BriveVo;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbhr;

import java.util.concurrent.ScheduledFuture;

public final class CacheServiceConnector {
    public Context appContext;
    public CacheService cacheService;
    public CacheConnection connection;
    public ScheduledFuture timeoutTask = null;
    public final RetryRunnable retryTask = new RetryRunnable(2, this);
    /**
     * Guards appContext, connection and cacheService; the nested synchronized blocks on it are
     * reentrant, so they do not deadlock.
     */
    public final Object lock = new Object();

    public final zzbho fetchFromCache(zzbhr cacheRequest) {
        CacheService cacheService;
        synchronized (this.lock) {
            if (this.cacheService == null) {
                return new zzbho();
            }
            try {
                // The availability result picks the transaction code: 1 when the connection is not
                // available, 2 when it is; both paths send cacheRequest and parse the reply with
                // zzbho.CREATOR.
                boolean available = this.connection.isAvailable();
                synchronized (this.lock) {
                    cacheService = this.cacheService;
                }
                try {
                    if (!available) {
                        Parcel parcelObtainRequestParcel = cacheService.obtainRequestParcel();
                        ParcelUtils3.writeParcelable(parcelObtainRequestParcel, cacheRequest);
                        Parcel parcelTransactWithReply = cacheService.transactWithReply(parcelObtainRequestParcel, 1);
                        zzbho response = (zzbho) ParcelUtils3.readParcelable(parcelTransactWithReply, zzbho.CREATOR);
                        // The reply parcel is recycled only after the response has been read from
                        // it.
                        parcelTransactWithReply.recycle();
                        return response;
                    }
                    Parcel parcelObtainRequestParcel2 = cacheService.obtainRequestParcel();
                    ParcelUtils3.writeParcelable(parcelObtainRequestParcel2, cacheRequest);
                    Parcel parcelTransactWithReply2 = cacheService.transactWithReply(parcelObtainRequestParcel2, 2);
                    zzbho response2 = (zzbho) ParcelUtils3.readParcelable(parcelTransactWithReply2, zzbho.CREATOR);
                    parcelTransactWithReply2.recycle();
                    return response2;
                } catch (RemoteException e) {
                    int logLevel = zze.zza;
                    zzo.zzg("Unable to call into cache service.", e);
                    return new zzbho();
                }
            } catch (RemoteException e2) {
                int logLevel = zze.zza;
                zzo.zzg("Unable to call into cache service.", e2);
                return new zzbho();
            }
        }
    }

    public final void disconnect() {
        synchronized (this.lock) {
            CacheConnection cacheConnection = this.connection;
            if (cacheConnection == null) {
                return;
            }
            // Only a connected or connecting connection is told to disconnect, but the references
            // are cleared in every case so a later connect builds a new one.
            if (cacheConnection.isConnected() || this.connection.isConnecting()) {
                this.connection.disconnect();
            }
            this.connection = null;
            this.cacheService = null;
            // Pushes out Binder commands still queued on this thread once the connection is gone.
            Binder.flushPendingCommands();
        }
    }

    public final void init(Context context) {
        // A null context is ignored, and once appContext is set further calls return at once, so
        // init takes effect at most once.
        if (context == null) {
            return;
        }
        synchronized (this.lock) {
            if (this.appContext != null) {
                return;
            }
            this.appContext = context.getApplicationContext();
            if (((Boolean) zzba.zzc().l(ConfigKeys.CACHE_CONNECT_FLAG)).booleanValue()) {
                connect();
            } else if (((Boolean) zzba.zzc().l(ConfigKeys.CACHE_FORWARD_FLAG)).booleanValue()) {
                zzt.zzg().II(new BooleanCallbackAdapter(this));
            }
        }
    }

    public final void connect() {
        synchronized (this.lock) {
            // Does nothing before init has stored a context or while a connection already exists.
            if (this.appContext != null) {
                if (this.connection == null) {
                    CacheConnectedCallback connectedCallback = new CacheConnectedCallback(this);
                    CacheFailedCallback failedCallback = new CacheFailedCallback(14, this);
                    CacheConnection cacheConnection;
                    // The CacheConnection is built under this object's own monitor in addition to
                    // lock.
                    synchronized (this) {
                        cacheConnection = new CacheConnection(this.appContext, zzt.zzs().zza(), connectedCallback, failedCallback, 0);
                    }
                    this.connection = cacheConnection;
                    cacheConnection.checkAvailabilityAndConnect();
                }
            }
        }
    }
}
