// Stand-in for the Mobile Ads SDK internal factory of the service client that TownPreferences' kind 9 provides (not rebuilt: the SDK is not served; the client is never connected; no ad ever fills).
package BriveVo;

/** The client built from its executor, its lazily read executor value, its config and a context provider. */
public class ServiceClientFactory {
    public final ServiceExecutor executor;
    public final ValueSupplier lazyExecutor;
    public final ServiceConfig config;
    public final ContextProvider contextProvider;

    public ServiceClientFactory(ServiceExecutor executor, ValueSupplier lazyExecutor, ServiceConfig config, ContextProvider contextProvider) {
        this.executor = executor;
        this.lazyExecutor = lazyExecutor;
        this.config = config;
        this.contextProvider = contextProvider;
    }

    public static ServiceClientFactory create(ServiceExecutor executor, ValueSupplier lazyExecutor, ServiceConfig config, ContextProvider contextProvider) {
        return new ServiceClientFactory(executor, lazyExecutor, config, contextProvider);
    }
}
