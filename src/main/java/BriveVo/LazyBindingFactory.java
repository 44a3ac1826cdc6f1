/*
 * Builds one object per get() call from two injected sources, with caseId choosing both the object
 * and how the sources are read. Both constructors only store their arguments and differ just in
 * argument order. Each case casts what the sources return, so a source of the wrong type throws
 * ClassCastException on get().
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.zzb;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class LazyBindingFactory implements AggregateSupplier {
   public final int caseId;
   public final LazyProvider2 lazy;
   public final ValueSource supplier;

   public LazyBindingFactory(final ValueSource supplier, final LazyProvider2 lazy, final int caseId) {
      this.caseId = caseId;
      this.supplier = supplier;
      this.lazy = lazy;
   }

   public LazyBindingFactory(final LazyProvider2 lazy, final ValueSource supplier, final int caseId) {
      this.caseId = caseId;
      this.lazy = lazy;
      this.supplier = supplier;
   }

   /**
    * Reads a KeyedRegistry from lazy and a TaskExecutor from supplier on every call; case 11 uses
    * it.
    */
   public AdapterSource createAdapterSource() {
      KeyedRegistry registry = (KeyedRegistry)this.lazy.get();
      TaskExecutor executor = (TaskExecutor)this.supplier.get();
      return new AdapterSource(registry, executor);
   }

   @Override
   public final Object get() {
      int caseId = this.caseId;
      LazyProvider2 lazy = this.lazy;
      ValueSource supplier = this.supplier;
      switch (caseId) {
         case 0: {
            // Case 0 reads supplier as a ContextHolder through getContext rather than get.
            Context context = ((ContextHolder)supplier).getContext();
            ConfigSource source = (ConfigSource)lazy.get();
            return new ConfigBinder(context, source);
         }
         case 1: {
            ClockSource2 clock = (ClockSource2)supplier.get();
            CacheEntryState state = (CacheEntryState)lazy.get();
            return new ValueSource(clock, state);
         }
         case 2: {
            Context context = (Context)supplier.get();
            CacheSettings settings = (CacheSettings)lazy.get();
            return new zzb(context, settings, null);
         }
         // Cases 3 to 10 all give the same result: a ListenerExecutorPair of the listener from
         // lazy and the executor from supplier.
         case 3:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 4:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 5:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 6:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 7:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 8:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 9:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 10:
            return new ListenerExecutorPair((ForwardingAdListener)lazy.get(), (Executor)supplier.get());
         case 11:
            return this.createAdapterSource();
         case 12: {
            TaskSource source = (TaskSource)lazy.get();
            ExecutorRef executorRef = ExecutorHolder2.instance;
            // Case 12 throws if the shared ExecutorHolder2 instance is null, after lazy has
            // already been read but before supplier is.
            ProvisionChecks.checkNotNull(executorRef);
            ScheduledExecutorService service = (ScheduledExecutorService)supplier.get();
            return new ScheduledExecutorRef(0, source, executorRef, service);
         }
         // Any caseId not listed above, including a negative one, lands here and returns
         // detectCpuArch's result.
         default:
            return DeviceUtils.detectCpuArch((Context)supplier.get(), (Logger2)lazy.get());
      }
   }
}
