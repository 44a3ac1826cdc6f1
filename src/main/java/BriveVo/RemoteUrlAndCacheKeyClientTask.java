/*
 * Completes resultFuture from a remote ad service once a connection result arrives, choosing the
 * call by requestType. A type of 2 fetches for the stored zzcbv request, 3 fetches for remoteUrl,
 * and any other value fails the future. The cancelled flag, checked and set under lock, lets only
 * the first onResult do any work. The useLocalAdCallback flag chooses between a LocalAdCallback
 * bound to the future and request and a RemoteAdCallback bound to this task.
 */
package BriveVo;
import com.google.android.gms.ads.internal.client.FlagKey;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

public final class RemoteUrlAndCacheKeyClientTask extends RemoteClientBase {

    /**
     * Read only when requestType is 3.
     */
    public String remoteUrl;

    public int requestType;

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        int i = zze.zza;
        zzo.zzd("Cannot connect to remote service, fallback to local instance.");
        // Fails the future with zzehp(1), the same error every failure path in this class uses.
        this.resultFuture.setException(new zzehp(1));
    }

    @Override
    public final void onResult(Bundle bundle) {
        synchronized (this.lock) {
            if (this.cancelled) {
                return;
            }
            // Set before the fetch starts, so a later onResult returns early even if this attempt
            // throws.
            this.cancelled = true;
            try {
                int i = this.requestType;
                if (i != 2) {
                    if (i == 3) {
                        RemoteAdService service = (RemoteAdService) this.connectionClient.getService();
                        String str = this.remoteUrl;
                        FlagKey flagKey = Flags.useLocalAdCallback;
                        service.fetchForUrl(str, ((Boolean) zzba.zzc().get(flagKey)).booleanValue() ? new LocalAdCallback(this.resultFuture, this.request) : new RemoteAdCallback(this));
                    } else {
                        // Any requestType other than 2 or 3 fails the future without contacting
                        // the service.
                        this.resultFuture.setException(new zzehp(1));
                    }
                } else {
                    RemoteAdService service2 = (RemoteAdService) this.connectionClient.getService();
                    zzcbv zzcbv = this.request;
                    FlagKey flagKey2 = Flags.useLocalAdCallback;
                    service2.fetchForRequest(zzcbv, ((Boolean) zzba.zzc().get(flagKey2)).booleanValue() ? new LocalAdCallback(this.resultFuture, this.request) : new RemoteAdCallback(this));
                }
            } catch (RemoteException | IllegalArgumentException unused) {
                this.resultFuture.setException(new zzehp(1));
            } catch (Throwable th) {
                // Any other throwable is passed to zzt.zzh().ll under the onConnected tag before
                // the future fails.
                zzt.zzh().ll("RemoteUrlAndCacheKeyClientTask.onConnected", th);
                this.resultFuture.setException(new zzehp(1));
            }
        }
    }
}
