/*
 * Client-side binder proxy for the measurement IBundleReceiver interface: onCallbackResult writes
 * the bundle into a request parcel and sends it as transaction code 1.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends RemoteBinderProxy implements ResultCallback6 {
   public BundleReceiverProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 6);
   }

   @Override
   public final void onCallbackResult(Bundle bundle) {
      Parcel parcel = this.newRequestParcel();
      ParcelUtils3.writeParcelable(parcel, bundle);
      this.transactAndRecycle(parcel, 1);
   }
}
