/*
 * Adapts the zzck app-event hook to an AppEventListener, passing each event name and info string
 * straight through unchanged.
 */
package BriveVo;

import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zzck;

public final class AppEventForwarder extends zzck {
   public final AppEventListener listener;

   public AppEventForwarder(AppEventListener listener) {
      this.listener = listener;
   }

   @Override
   public final void zza(String name, String info) {
      this.listener.onAppEvent(name, info);
   }
}
