/*
 * Wraps a clearcut logger. create loads the ads dynamite module, instantiates the logger binder,
 * and uses the binder's local interface or a GassClearcutProxy around it. It then sends one
 * logEvent carrying the context and log source. Any of the caught exception types yields a client
 * around FallbackGassClearcutLogger instead.
 */
package BriveVo;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zzfzh;

public final class GassClearcutClient {
  public final GassClearcutLogger logger;
  /**
   * Set by the only constructor, so it is true for the fallback logger too.
   */
  public final boolean available;

  public GassClearcutClient(GassClearcutLogger logger) {
    this.logger = logger;
    this.available = true;
  }

  /**
   * Loads the clearcut logger from the ads dynamite module; any failure falls back to a local logger.
   */
  public static GassClearcutClient create(Context context, String logSource) {
    try {
      DynamiteModule module;
      try {
        module = DynamiteModule.load(
            context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
      } catch (Exception e) {
        throw new zzfzh(e);
      }
      GassClearcutLogger logger;
      try {
        IBinder binder = (IBinder) module.instantiate("com.google.android.gms.gass.internal.clearcut.GassDynamiteClearcutLogger");
        if (binder == null) {
          // A null binder leaves logger null, so the logEvent call below throws
          // NullPointerException and the catch picks the fallback.
          logger = null;
        } else {
          IInterface local = binder.queryLocalInterface("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
          if (local instanceof GassClearcutLogger) {
            logger = (GassClearcutLogger) local;
          } else {
            logger = new GassClearcutProxy(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut");
          }
        }
      } catch (Exception e) {
        throw new zzfzh(e);
      }
      logger.logEvent(ObjectWrapper.wrap(context), logSource);
      return new GassClearcutClient(logger);
    } catch (zzfzh | RemoteException | NullPointerException | SecurityException e) {
      return new GassClearcutClient(new FallbackGassClearcutLogger());
    }
  }

}
