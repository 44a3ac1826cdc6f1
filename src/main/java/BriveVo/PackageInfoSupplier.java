/*
 * Supplies one of three values depending on kind, using the holder's context and the lazy
 * provider. Kind 0 looks up package info through a PackageManager wrapper for the provided
 * ApplicationInfo's package name. Kind 1 builds a zzu from the context and a provided string. Any
 * other kind builds a PreloadEventLogger from a provided LogEventFactory.
 */
package BriveVo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.util.client.zzu;

/**
 * kind 0 yields the PackageInfo for the provided ApplicationInfo, kind 1 a zzu for the provided
 * string, and kind 2 an AppUtil.
 */
public final class PackageInfoSupplier implements AggregateSupplier {
    public final ContextHolder holder;
    public final LazyProvider2 provider;
    /**
     * 0 and 1 pick the lookup and zzu branches; any other value, including the 2 set by the
     * two-argument constructor, goes to buildLogger().
     */
    public final int kind;

    public PackageInfoSupplier(ContextHolder contextHolder, LazyProvider2 lazyProvider2, int i) {
        this.kind = i;
        this.holder = contextHolder;
        this.provider = lazyProvider2;
    }

    @Override
    public final Object get() {
        PackageInfo packageInfo;
        int i = this.kind;
        LazyProvider2 lazyProvider2 = this.provider;
        ContextHolder contextHolder = this.holder;
        switch (i) {
            case 0:
                Context context = contextHolder.getContext();
                ApplicationInfo applicationInfo = (ApplicationInfo) lazyProvider2.get();
                try {
                    // An unknown package name is turned into a null result instead of an
                    // exception, so callers of kind 0 must handle null.
                    packageInfo = PackageManagerWrappers.of(context).getPackageInfo(0, applicationInfo.packageName);
                } catch (PackageManager.NameNotFoundException unused) {
                    packageInfo = null;
                }
                return packageInfo;
            case 1:
                Context context2 = contextHolder.getContext();
                String str = (String) lazyProvider2.get();
                return new zzu(context2, str);
            // Covers every kind except 0 and 1.
            default:
                return buildLogger();
        }
    }

    /**
     * This constructor always sets kind 2, so get() builds an AppUtil.
     */
    public PackageInfoSupplier(ContextHolder contextHolder, LazyProvider2 lazyProvider2) {
        this.kind = 2;
        this.provider = lazyProvider2;
        this.holder = contextHolder;
    }

    /**
     * Used by get() for every kind except 0 and 1; the provider must yield a LogEventFactory or
     * the cast throws ClassCastException.
     */
    public PreloadEventLogger buildLogger() {
        LogEventFactory factory = (LogEventFactory) provider.get();
        holder.getContext();
        return new PreloadEventLogger(factory);
    }
}
