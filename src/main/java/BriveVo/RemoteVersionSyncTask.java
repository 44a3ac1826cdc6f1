/*
 * Reports versionInfo.afmaVersion to the remote service once a connection is made and tells the
 * callback how it went. Success calls callback.zza(); suspension, connection failure and a
 * RemoteException from the call each pass a RemoteException to onFailure. The inherited cancelled
 * flag makes the report go out at most once.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.ConnectionResult;

public final class RemoteVersionSyncTask extends RemoteClientBase {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final VersionSyncCallback callback;

    public RemoteVersionSyncTask(Context context, VersionInfoParcel versionInfoParcel, VersionSyncCallback syncCallback) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.callback = syncCallback;
    }

    @Override
    public final void onError(int i) {
        int unusedFlag = zze.zza;
        zzo.zzd("Cannot connect to remote service, fallback to local instance.");
        // 33 is the length of "Connection suspended with cause: "; for i = 2 the buffer holds
        // "Connection suspended with cause: 2", and a minus sign is counted in the digits.
        int length = String.valueOf(i).length() + 33;
        String message = StringUtils.appendAndBuild(i, "Connection suspended with cause: ", new StringBuilder(length));
        final RemoteException exception = new RemoteException(message);
        this.callback.onFailure(exception);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The base call fails resultFuture first; the callback then gets e.g. "Connection failed:
        // 16" for error code 16.
        super.onConnectionFailed(connectionResult);
        final String errorCode = String.valueOf(connectionResult.getErrorCode());
        final RemoteException exception = new RemoteException("Connection failed: ".concat(errorCode));
        this.callback.onFailure(exception);
    }

    @Override
    public final void onResult(Bundle bundle) {
        synchronized (this.lock) {
            // An earlier onResult or a cancel() sets the flag, so the version is never sent twice.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            try {
                RemoteAdService service = (RemoteAdService) this.connectionClient.getService();
                service.reportVersion(this.versionInfo.afmaVersion);
                // zza is called only after reportVersion returns without a RemoteException.
                this.callback.zza();
            } catch (RemoteException e) {
                this.callback.onFailure(e);
            }
        }
    }
}
