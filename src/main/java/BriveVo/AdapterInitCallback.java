/*
 * Receives an adapter-initialization result over a Binder transaction and turns it into a success
 * or failure record on the shared AdapterInitManager. handleTransaction maps transaction code 2 to
 * onSuccess and code 3 to onFailure, which gets a message read from the parcel. Both callbacks run
 * under the supplied lock: they record latency and status, notify the reporter and signal logger,
 * log one event, and finally complete future with TRUE or FALSE. TimeoutTask takes the same
 * constructor arguments; when it shares this lock and future, it writes a timeout failure only if
 * future is not yet done.
 */
package BriveVo;

import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;

public final class AdapterInitCallback extends RemoteStub implements AdapterInitListener {
   public final AdapterInitManager manager;
   public final String adapterClassName;
   public final long startTimeMillis;
   public final SignalBuilder logger;
   public final ResponseSink future;
   public final Object lock;

   public AdapterInitCallback(
           long startTimeMillis,
           ResponseSink future,
           AdapterInitManager manager,
           SignalBuilder logger,
           Object lock,
           String adapterClassName
   ) {
      super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
      this.lock = lock;
      this.adapterClassName = adapterClassName;
      this.startTimeMillis = startTimeMillis;
      this.logger = logger;
      this.future = future;
      // manager is dereferenced in both callbacks, so a null is rejected at construction rather
      // than at the first transaction.
      this.manager = Objects.requireNonNull(manager);
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      switch(code) {
         case 2:
            this.onSuccess();
            break;
         case 3:
            String errorMessage = data.readString();
            // Runs before onFailure, so whatever it does about leftover parcel data happens before
            // any status is recorded.
            ParcelUtils3.checkFullyRead(data);
            this.onFailure(errorMessage);
            break;
         default:
            // Unknown codes return false without touching reply, leaving the transaction unhandled
            // by this stub.
            return false;
      }

      reply.writeNoException();
      return true;
   }

   @Override
   public final void onSuccess() {
      synchronized(this.lock) {
         // Latency is the elapsed-realtime difference cast to int; for example, a start of 1000
         // and a current time of 1250 give 250. The empty description and true mark the adapter as
         // ready.
         manager.recordAdapterStatus(adapterClassName, (int) (zzt.zzk().elapsedRealtime() - startTimeMillis), "", true);
          manager.reporter.markAdapterReady(this.adapterClassName);
          manager.signalLogger.recordSuccess(this.adapterClassName);
          this.logger.withDebugMode(true);
          manager.eventLogger.logEvent(this.logger.build());
          this.future.set(Boolean.TRUE);
      }
   }

   @Override
   public final void onFailure(String message) {
      synchronized(this.lock) {
         manager.recordAdapterStatus(adapterClassName, (int) (zzt.zzk().elapsedRealtime() - startTimeMillis), message, false);
         manager.reporter.markAdapterFailed(this.adapterClassName, "error");
          manager.signalLogger.recordFailure(this.adapterClassName, "error");
          // The failure message becomes the event's context tag, so the logged event carries the
          // adapter's own error text.
          this.logger.withContextTag(message);
          this.logger.withDebugMode(false);
          manager.eventLogger.logEvent(this.logger.build());
          this.future.set(Boolean.FALSE);
      }
   }
}
