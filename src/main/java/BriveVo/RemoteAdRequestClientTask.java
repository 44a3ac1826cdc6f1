/*
 * Connects to a remote service and, once connected, sends the stored request: mode 0 calls
 * requestAd, other modes call requestSignals. startRequest stores the request, starts the
 * connection and returns resultFuture; onResult sends the request, and every failure path shown
 * sets a zzehp(1) exception on that future. Flags.directCallbackEnabled picks whether results
 * reach the future through RemoteAdCallback or LocalAdCallback.
 */
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

public final class RemoteAdRequestClientTask extends RemoteClientBase {
    /**
     * 0 selects requestAd and its connection-failure message; any other value selects
     * requestSignals.
     */
    public final int mode;
    public final Context context;
    public final ExecutorRef executor;

    public RemoteAdRequestClientTask(Context context, ExecutorRef executor, int mode) {
        this.mode = mode;
        // Both branches build the same connection client, with this task as both result and
        // failure listener.
        switch (mode) {
            case 1:
                this.context = context;
                this.executor = executor;
                Looper mainLooper = zzt.zzs().zza();
                this.connectionClient = new ConnectionClient(context, mainLooper, this, this, 2);
                break;
            default:
                this.context = context;
                this.executor = executor;
                Looper mainLooper2 = zzt.zzs().zza();
                this.connectionClient = new ConnectionClient(context, mainLooper2, this, this, 2);
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        int action = this.mode;
        switch (action) {
            case 0: {
                int unusedFlag = zze.zza;
                zzo.zzd("Cannot connect to remote service, fallback to local instance.");
                zzehp failure = new zzehp(1);
                this.resultFuture.setException(failure);
                return;
            }
            default:
                super.onConnectionFailed(connectionResult);
                return;
        }
    }

    /**
     * Only the first call does work; a later call with a different request still gets the future
     * for the first one.
     */
    public ListenableFuture startRequest(zzcbv adRequest) {
        synchronized (this.lock) {
            if (!this.requested) {
                this.requested = true;
                // The request is stored before connecting so onResult can read it once the
                // connection is made.
                this.request = adRequest;
                this.connectionClient.checkAvailabilityAndConnect();
                ResponseSink future = this.resultFuture;
                // DisconnectRunnable is attached here and runs on the callback executor once the
                // future completes, with any result.
                future.addListener(new DisconnectRunnable(8, this), ExecutorHolder2.callbackExecutor);
                // Adds the fallback listener only when one of the fallback flags is on.
                RemoteClientBase.scheduleFallback(this.context, future, this.executor);
                return this.resultFuture;
            }
            return this.resultFuture;
        }
    }

    @Override
    public final void onResult(Bundle bundle) {
        int action = this.mode;
        BaseAdCallback local;
        switch (action) {
            case 0:
                synchronized (this.lock) {
                    if (this.cancelled) {
                        return;
                    }
                    this.cancelled = true;
                    try {
                        RemoteAdService service = (RemoteAdService) this.connectionClient.getService();
                        zzcbv adRequest = this.request;
                        // RemoteAdCallback writes through this task; LocalAdCallback keeps the
                        // future and request captured now.
                        if (!((Boolean) zzba.zzc().get(Flags.directCallbackEnabled)).booleanValue()) {
                            local = new RemoteAdCallback(this);
                        } else {
                            local = new LocalAdCallback(this.resultFuture, this.request);
                        }
                        service.requestAd(adRequest, local);
                        return;
                    } catch (RemoteException | IllegalArgumentException e) {
                        this.resultFuture.setException(new zzehp(1));
                        return;
                    } catch (Throwable th) {
                        zzt.zzh().ll("RemoteAdRequestClientTask.onConnected", th);
                        this.resultFuture.setException(new zzehp(1));
                        return;
                    }
                }
            // Same flow as mode 0 but calls requestSignals and reports under a different tag.
            default:
                synchronized (this.lock) {
                    if (this.cancelled) {
                        return;
                    }
                    this.cancelled = true;
                    try {
                        RemoteAdService service2 = (RemoteAdService) this.connectionClient.getService();
                        zzcbv adRequest2 = this.request;
                        if (!((Boolean) zzba.zzc().get(Flags.directCallbackEnabled)).booleanValue()) {
                            local = new RemoteAdCallback(this);
                        } else {
                            local = new LocalAdCallback(this.resultFuture, this.request);
                        }
                        service2.requestSignals(adRequest2, local);
                        return;
                    } catch (RemoteException | IllegalArgumentException e2) {
                        this.resultFuture.setException(new zzehp(1));
                        return;
                    } catch (Throwable th2) {
                        zzt.zzh().ll("RemoteSignalsClientTask.onConnected", th2);
                        this.resultFuture.setException(new zzehp(1));
                        return;
                    }
                }
        }
    }
}
