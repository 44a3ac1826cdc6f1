/*
 * Receives full-screen app open ad events as binder transactions and relays them to a
 * FullScreenContentCallback. handleTransaction decodes each transaction code into one of the on*
 * methods. Each of those methods passes the event on only while the public callback field is set.
 */
package BriveVo;

import android.os.Parcel;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenFullScreenCallbackStub extends RemoteStub implements FullScreenContentCallback2 {
    public FullScreenContentCallback callback;

    public AppOpenFullScreenCallbackStub() {
        // The descriptor string names the remote interface whose transactions this stub accepts.
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Codes 1 to 5 map to showed, dismissed, failed to show, impression and clicked; any other
        // code returns false so the transaction is left unhandled.
        switch (code) {
            case 1:
                onAdShowed();
                reply.writeNoException();
                return true;
            case 2:
                onAdDismissed();
                reply.writeNoException();
                return true;
            case 3:
                zze error = (zze) ParcelUtils3.readParcelable(data, zze.CREATOR);
                // The error must be the last value in the parcel before the failure is dispatched.
                ParcelUtils3.checkFullyRead(data);
                onAdFailedToShow(error);
                reply.writeNoException();
                return true;
            case 4:
                onAdImpression();
                reply.writeNoException();
                return true;
            case 5:
                onAdClicked();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onAdFailedToShow(zze error) {
        // The callback gets the value of error.zza(), not the raw error object.
        if (callback != null) callback.onAdFailedToShowFullScreenContent(error.zza());
    }

    @Override
    public void onAdShowed() {
        if (callback != null) callback.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdImpression() {
        if (callback != null) callback.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.onAdClicked();
    }
}
