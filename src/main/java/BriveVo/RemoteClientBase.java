/*
 * Shared state and callbacks for the remote client tasks: the stored request, the connection
 * client, one result future, a lock and the requested and cancelled flags. A connection failure
 * fails the future with zzehp(1), while onError only logs. cancel() marks the task cancelled and
 * drops the connection, which stops subclasses' onResult from sending. scheduleFallback attaches a
 * WeatherNotificationManager callback to the future when a fallback flag is on.
 */
package BriveVo;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

public abstract class RemoteClientBase implements ResultListener, ConnectionFailedListener2 {
    public zzcbv request;
    public ConnectionClient connectionClient;
    /**
     * One future per instance, returned by every startRequest call on it.
     */
    public final ResponseSink resultFuture = new ResponseSink();
    public final Object lock = new Object();
    public boolean requested = false;
    public boolean cancelled = false;

    public RemoteClientBase() {
    }

    public static void scheduleFallback(Context context, ResponseSink sink, ExecutorRef executor) {
        // Both flags false means no listener is attached; either one true is enough.
        if (!((Boolean) Flags.primaryFallbackFlag.value()).booleanValue()) {
            if (!((Boolean) Flags.secondaryFallbackFlag.value()).booleanValue()) {
                return;
            }
        }

        WeatherNotificationManager callback = new WeatherNotificationManager(context);
        sink.addListener(new AdResponseCallback(sink, 0, callback), executor);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        int unusedFlag = zze.zza;
        zzo.zzd("Disconnected from remote ad request service.");
        zzehp fail = new zzehp(1);
        this.resultFuture.setException(fail);
    }

    @Override
    public void onError(int i) {
        int unusedFlag = zze.zza;
        zzo.zzd("Cannot connect to remote service, fallback to local instance.");
    }

    public final void cancel() {
        // Taking the lock keeps cancel from interleaving with a subclass's onResult, which checks
        // cancelled under the same lock.
        synchronized (this.lock) {
            this.cancelled = true;
            if (this.connectionClient.isConnected() || this.connectionClient.isConnecting()) {
                this.connectionClient.disconnect();
            }
            // Sends any Binder commands queued on this thread to the driver now rather than later.
            Binder.flushPendingCommands();
        }
    }
}
