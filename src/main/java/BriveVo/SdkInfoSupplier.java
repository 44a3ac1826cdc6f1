/*
 * Builds an SdkConstantsTask from four inputs: the holder's current context, the ExperimentFlags
 * from the lazy provider, the default executor reference and the package VersionInfoParcel. get()
 * delegates to zzb, so each call builds a new task and a new function.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzt;

public final class SdkInfoSupplier implements AggregateSupplier, ComponentProvider {
    public final ContextHolder holder;
    public final LazyProvider2 configSource;

    public SdkInfoSupplier(ContextHolder contextHolder, LazyProvider2 lazyProvider2) {
        this.holder = contextHolder;
        this.configSource = lazyProvider2;
    }

    /**
     * Builds an SdkConstantsTask around the SDK constants function, bound to the current context
     * and config.
     */
    @Override
    public final SdkConstantsTask zzb() {
        Context context = this.holder.getContext();
        ExperimentFlags experimentFlags = (ExperimentFlags) this.configSource.get();
        ExecutorRef executorRef = ExecutorHolder2.DEFAULT;
        // The executor reference is checked before any engine work.
        CacheInitializer.checkProvidesNonNull(executorRef);
        zzt.zzr().getEngine(context, VersionInfoParcel.forPackage(), experimentFlags);
        PooledArrayCache stringPool = MiscUtils.sMediumCache;
        // The function is created under the name string shown, with the same medium string cache
        // passed for both pool arguments.
        SdkFunction sdkFunction = zzt.zzr().getEngine(context, VersionInfoParcel.forPackage(), experimentFlags).createFunction("google.afma.sdkConstants.getSdkConstants", stringPool, stringPool);
        return new SdkConstantsTask(context, sdkFunction, VersionInfoParcel.forPackage(), executorRef);
    }

    @Override
    public final Object get() {
        return zzb();
    }
}
