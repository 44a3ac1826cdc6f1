package BriveVo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class VersionInfoProvider2
implements AggregateSupplier {
    public final ValueSource delegate;

    public VersionInfoProvider2(VersionInfoProvider versionInfoProvider) {
        this.delegate = versionInfoProvider;
    }

    /**
     * Each call builds a new holder from the delegate's version info and the shared ExecutorHolder2
     * executor, which is checked for non-null.
     */
    @Override
    public final VersionInfoHolder get() {
        VersionInfoParcel versionInfoParcel = ((VersionInfoProvider)this.delegate).getVersionInfo();
        Executor executor = ExecutorHolder2.background;
        CacheInitializer.checkProvidesNonNull(executor);
        return new VersionInfoHolder(versionInfoParcel, executor);
    }
}
