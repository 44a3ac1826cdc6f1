/*
 * Builds an ad-related result only when get runs, reading each provider at that point. Mode 0
 * submits a ServiceCallTask to the shared executor and returns the pending task. That task gets
 * variant 1 when the request passes a configured id filter and the timestamp from extraSource is
 * recent enough, and variant 0 otherwise. Mode 1 builds a SignalRequest from the same kinds of
 * sources.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

public final class CachedAdSupplier implements AggregateSupplier {
    public final ValueProvider primary;
    public final ValueProvider contextSource;
    public final ResponseSupplier responseSupplier;
    public final ValueProvider extraSource;
    public final int mode;

    /**
     * Mode 0 constructor. contextSource must be a ContextHolder at run time, because get casts it.
     * extraSource must yield a Long timestamp in milliseconds.
     */
    public CachedAdSupplier(ValueProvider primary, ValueProvider contextSource, ResponseSupplier responseSupplier, ValueProvider extraSource) {
        this.mode = 0;
        this.primary = primary;
        this.contextSource = contextSource;
        this.responseSupplier = responseSupplier;
        this.extraSource = extraSource;
    }

    /**
     * Mode 1 constructor, used by buildFallback. primary must yield an ExpiringValueSupplier and
     * extraSource a SignalConfig.
     */
    public CachedAdSupplier(LazyProvider2 primary, ResponseSupplier responseSupplier, ContextHolder contextSource, LazyProvider2 extraSource) {
        this.mode = 1;
        this.primary = primary;
        this.responseSupplier = responseSupplier;
        this.contextSource = contextSource;
        this.extraSource = extraSource;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                WebViewDescriptor wrappedAdRequest = (WebViewDescriptor) this.primary.get();
                Context context = ((ContextHolder) this.contextSource).getContext();
                AdRequestConfig2 adResponse = this.responseSupplier.getAdResponse();
                long longValue = ((Long) this.extraSource.get()).longValue();
                TaskExecutor taskExecutor = ExecutorHolder2.executor;
                CacheInitializer.checkProvidesNonNull(taskExecutor);
                int intValue = ((Integer) zzba.zzc().get(ConfigKeys.REQUEST_ID_FILTER)).intValue();
                PendingTask pendingTask;
                // Mode 1 only for requests passing the filter (-1 = any) and within the configured age
                if (intValue == -1 || Integer.toString(intValue).equals(zzv.zzb(zzv.zzc(adResponse.adRequest)))) {
                    zzt.zzk().getClass();
                    // Age check example: with the stored time 4000 ms ago and a configured maximum
                    // of 5000, 4000 < 5000 picks variant 1. At 5000 ms or more it falls through to
                    // variant 0.
                    if (System.currentTimeMillis() - longValue < ((long) ((Integer) zzba.zzc().get(ConfigKeys.CACHE_MAX_AGE_MS)).intValue())) {
                        pendingTask = taskExecutor.submit(new ServiceCallTask(wrappedAdRequest, context, 1));
                        CacheInitializer.checkProvidesNonNull(pendingTask);
                        return pendingTask;
                    }
                }
                pendingTask = taskExecutor.submit(new ServiceCallTask(wrappedAdRequest, context, 0));
                CacheInitializer.checkProvidesNonNull(pendingTask);
                return pendingTask;
            default:
                return buildFallback();
        }
    }

    /**
     * Reads all four sources on each call, so every call builds a new SignalRequest.
     */
    public SignalRequest buildFallback() {
        ExpiringValueSupplier expiringValueSupplier = (ExpiringValueSupplier) this.primary.get();
        AdRequestConfig2 adResponse = this.responseSupplier.getAdResponse();
        Context context = ((ContextHolder) this.contextSource).getContext();
        return new SignalRequest(expiringValueSupplier, adResponse, context, (SignalConfig) this.extraSource.get(), 1);
    }
}
