/*
 * Decodes incoming binder transactions for the fused location provider callback interface and
 * dispatches them to the abstract zzq methods. Code 1 carries a zzk and metadata to zzd, and code
 * 2 carries metadata alone to zze. Subclasses supply those two methods.
 */
package BriveVo;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.internal.location.zzk;
import com.google.android.gms.internal.location.zzq;

public abstract class FusedLocationCallbackStub extends AbstractTransactBinder implements zzq {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
    }

    @Override
    public final boolean handleDefaultTransaction(Parcel parcel, int i) throws RemoteException {
        // Transaction codes other than 1 and 2 return false and are left unhandled.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // The metadata is passed on with the call; reading it consumes the parcel, so checkFullyRead passes.
            ApiMetadata metadata = (ApiMetadata) ParcelUtils3.readParcelable(parcel, ApiMetadata.CREATOR);
            ParcelUtils3.checkFullyRead(parcel);
            zze(metadata);
            return true;
        }
        // Reads must follow the sender's write order, result first and then metadata, before the
        // fully-read check.
        zzk result = (zzk) ParcelUtils3.readParcelable(parcel, zzk.CREATOR);
        ApiMetadata metadata = (ApiMetadata) ParcelUtils3.readParcelable(parcel, ApiMetadata.CREATOR);
        ParcelUtils3.checkFullyRead(parcel);
        zzd(result, metadata);
        return true;
    }
}
