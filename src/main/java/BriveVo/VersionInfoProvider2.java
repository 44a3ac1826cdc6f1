package BriveVo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionInfoProvider2
implements AggregateSupplier {
    public final Supplier delegate;

    public VersionInfoProvider2(VersionInfoProvider versionInfoProvider) {
        this.delegate = versionInfoProvider;
    }

    /**
     * Each call builds a new holder from the delegate's version info and the shared ToastHelper2
     * executor, which is checked for non-null.
     */
    @Override
    public final VersionInfoHolder get() {
        VersionInfoParcel versionInfoParcel = ((VersionInfoProvider)this.delegate).getVersionInfo();
        Executor executor = ToastHelper2.instance;
        MediaBlockHelper.checkProvidesNonNull(executor);
        return new VersionInfoHolder(versionInfoParcel, executor);
    }
}
