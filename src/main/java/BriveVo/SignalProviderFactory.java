/*
 * Builds a new SignalGeneratorImpl on every get call, from the shared default executor and the
 * values its three providers return at that moment.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class SignalProviderFactory implements AggregateSupplier {

    public final ValueSource contextProvider;

    public final ValueSource parcelProvider;

    public final ValueSource stringProvider;

    /**
     * Kept as ValueSource but cast back in get to the concrete types this constructor accepts, so
     * those casts cannot fail for instances built here.
     */
    public SignalProviderFactory(ContextHolder aSupplier, VersionInfoProvider bSupplier, SourceIdProvider cSupplier) {
        this.contextProvider = aSupplier;
        this.parcelProvider = bSupplier;
        this.stringProvider = cSupplier;
    }

    @Override
    public final SignalGeneratorImpl get() {
        Executor executor = ExecutorHolder2.DEFAULT;
        // The shared executor goes through CacheInitializer.checkProvidesNonNull before it is
        // used.
        CacheInitializer.checkProvidesNonNull(executor);
        Context aContext = ((ContextHolder) this.contextProvider).getContext();
        VersionInfoParcel aVersionInfoParcel = ((VersionInfoProvider) this.parcelProvider).getVersionInfo();
        String aString = ((SourceIdProvider) this.stringProvider).getSourceId();
        return new SignalGeneratorImpl(executor, aContext, aVersionInfoParcel, aString, 7);
    }
}
