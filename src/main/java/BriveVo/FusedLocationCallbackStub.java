package BriveVo;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.internal.location.zzk;

/**
 * Binder stub for fused-location callbacks. It handles codes 1 and 2 and leaves other codes to
 * default handling.
 */
public abstract class FusedLocationCallbackStub extends AbstractTransactBinder implements ResultCallback12 {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
    }

    @Override
    public final boolean handleDefaultTransaction(Parcel parcel, int i) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // The metadata is read only to consume the parcel, so checkFullyRead passes.
            ApiMetadata metadata = (ApiMetadata) ParcelReader.readTyped(parcel, ApiMetadata.CREATOR);
            ParcelReader.checkFullyRead(parcel);
            zze();
            return true;
        }
        // Code 1 carries a result followed by metadata. Both must be read in this order.
        zzk result = (zzk) ParcelReader.readTyped(parcel, zzk.CREATOR);
        ApiMetadata metadata = (ApiMetadata) ParcelReader.readTyped(parcel, ApiMetadata.CREATOR);
        ParcelReader.checkFullyRead(parcel);
        onResult(result);
        return true;
    }
}
