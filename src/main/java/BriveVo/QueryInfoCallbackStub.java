/*
 * Binder stub for a signal callback that unmarshals incoming transactions and passes them to a
 * QueryInfoGenerationCallback, either as success with a built QueryInfo or as failure with a
 * message.
 */
package BriveVo;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallbackStub extends RemoteStub implements SignalCallback {
    public final QueryInfoGenerationCallback callback;

    public QueryInfoCallbackStub(JsContext context, QueryInfoGenerationCallback queryInfoGenerationCallback) {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
        this.callback = queryInfoGenerationCallback;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 reads and discards two strings, 2 reports failure with one string, and 3 reports
        // success with two strings and a Bundle; other codes return false without writing a reply.
        // Each handled code checks that the parcel was fully read before acting, then writes a
        // no-exception reply.
        if (i != 1) {
            if (i == 2) {
                String readString = parcel.readString();
                ParcelUtils3.checkFullyRead(parcel);
                zza(readString);
            } else if (i != 3) {
                return false;
            } else {
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                Bundle bundle = (Bundle) ParcelUtils3.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils3.checkFullyRead(parcel);
                onSignalsReady(readString2, bundle, readString3);
            }
        } else {
            parcel.readString();
            parcel.readString();
            ParcelUtils3.checkFullyRead(parcel);
        }
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onSignalsReady(String str, Bundle bundle, String str2) {
        // The two strings and the bundle are wrapped, in the order str, bundle, str2, into a
        // QueryInfo.
        QueryInfo queryInfo = new QueryInfo(new zzex(str, bundle, str2));
        this.callback.onSuccess(queryInfo);
    }

    @Override
    public final void zza(String str) {
        this.callback.onFailure(str);
    }
}
