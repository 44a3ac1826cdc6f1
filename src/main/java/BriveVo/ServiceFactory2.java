/*
 * Provider that builds a new store object on every get call, choosing among six constructions by
 * kind. Each construction pulls a context, an executor or version info, and a dependency from the
 * three stored sources. Kinds 0 and 2 make a StoreFactory, 1 and 3 make a SettingsStore, and 4 or
 * any other value makes a TokenStore.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements AggregateSupplier {
    public final int kind;
    public final LazyProvider2 contextProvider;
    public final ValueSource executorProvider;
    public final ValueHolder3 dependencyProvider;

    public ServiceFactory2(LazyProvider2 contextProvider, ValueSource executorProvider, ValueHolder3 dependencyProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Fills the same fields as the other constructor, with the parameters in a different order.
     */
    public ServiceFactory2(LazyProvider2 contextProvider, ValueHolder3 dependencyProvider, ValueSource executorProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueHolder3 dependencyProvider = this.dependencyProvider;
        ValueSource executorProvider = this.executorProvider;
        // The field named executorProvider is cast to VersionInfoProvider in kinds 1 and 3, so for
        // those kinds it must implement that type or get throws ClassCastException.
        LazyProvider2 contextProvider = this.contextProvider;
        switch (kind) {
            case 0:
                return new StoreFactory((Context) contextProvider.get(), (ConfigSource) dependencyProvider.value, (Executor) executorProvider.get(), 1);
            case 1:
                Context context = (Context) contextProvider.get();
                VersionInfoParcel parcel = ((VersionInfoProvider) executorProvider).getVersionInfo();
                AdRendererSource source = (AdRendererSource) dependencyProvider.value;
                CacheKey key = CacheConstants.key;
                // The shared cache key is checked for null before it is passed to the store.
                CacheInitializer.checkProvidesNonNull(key);
                return new SettingsStore(context, parcel, source, key);
            case 2:
                return new StoreFactory((Context) contextProvider.get(), (ConfigSource2) dependencyProvider.value, (Executor) executorProvider.get(), 2);
            case 3:
                return new SettingsStore((Context) contextProvider.get(), (ConfigSource2) dependencyProvider.value, ((VersionInfoProvider) executorProvider).getVersionInfo());
            case 4:
                return new TokenStore((Context) contextProvider.get(), (Executor) executorProvider.get(), (TokenSource) dependencyProvider.value, 0);
            default:
                // Any kind outside 0 to 4 lands here, giving a TokenStore with variant 1.
                return new TokenStore((Context) contextProvider.get(), (Executor) executorProvider.get(), (TokenSource) dependencyProvider.value, 1);
        }
    }
}
