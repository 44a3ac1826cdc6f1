package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class SignalProviderFactory implements AggregateSupplier {

    public final Supplier contextProvider;

    public final Supplier parcelProvider;

    public final Supplier stringProvider;

    public SignalProviderFactory(ContextHolder aSupplier, VersionInfoProvider bSupplier, SourceIdProvider cSupplier) {
        this.contextProvider = aSupplier;
        this.parcelProvider = bSupplier;
        this.stringProvider = cSupplier;
    }

    @Override
    public final SignalGeneratorImpl get() {
        Executor executor = ExecutorHolder2.DEFAULT_REF;
        CacheInitializer.checkProvidesNonNull(executor);
        Context aContext = ((ContextHolder) this.contextProvider).getContext();
        VersionInfoParcel aVersionInfoParcel = ((VersionInfoProvider) this.parcelProvider).getVersionInfo();
        String aString = ((SourceIdProvider) this.stringProvider).getSourceId();
        return new SignalGeneratorImpl(executor, aContext, aVersionInfoParcel, aString, 7);
    }
}
