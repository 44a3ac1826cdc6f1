/*
 * Exposes the VersionInfoParcel from a VersionInfoHolder, passing it through checkProvidesNonNull
 * on every read. getVersionInfo returns it typed, and get returns the same object untyped for
 * AggregateSupplier callers.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionInfoProvider implements AggregateSupplier {
    public final VersionInfoHolder source;

    public VersionInfoProvider(VersionInfoHolder versionInfoHolder) {
        this.source = versionInfoHolder;
    }

    public final VersionInfoParcel getVersionInfo() {
        VersionInfoParcel versionInfoParcel = this.source.versionInfo;
        CacheInitializer.checkProvidesNonNull(versionInfoParcel);
        return versionInfoParcel;
    }

    @Override
    public final Object get() {
        VersionInfoParcel versionInfoParcel = this.source.versionInfo;
        CacheInitializer.checkProvidesNonNull(versionInfoParcel);
        return versionInfoParcel;
    }
}
