package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzt;

public final class SdkInfoSupplier implements AggregateSupplier {
    public final ContextHolder holder;
    public final LazyProvider2 configSource;

    public SdkInfoSupplier(ContextHolder contextHolder, LazyProvider2 lazyProvider2) {
        this.holder = contextHolder;
        this.configSource = lazyProvider2;
    }

    /**
     * Builds a PurchaseSyncTask around the SDK constants function, bound to the current context
     * and config.
     */
    @Override
    public final PurchaseSyncTask zzb() {
        Context context = this.holder.getContext();
        ExperimentFlags experimentFlags = (ExperimentFlags) this.configSource.zzb();
        ExecutorRef executorRef = ExecutorHolder2.executor;
        // Fails here if the shared executor has not been set up.
        CacheInitializer.checkProvidesNonNull(executorRef);
        zzt.zzr().l(context, VersionInfoParcel.forPackage(), experimentFlags);
        StringPool stringPool = MiscUtils.sMediumCache;
        // The same medium string pool is passed for both pool arguments.
        SdkFunction sdkFunction = zzt.zzr().l(context, VersionInfoParcel.forPackage(), experimentFlags).l("google.afma.sdkConstants.getSdkConstants", stringPool, stringPool);
        return new PurchaseSyncTask(context, sdkFunction, VersionInfoParcel.forPackage(), executorRef);
    }
}
