/*
 * Supplies the module's response config after passing it through checkProvidesNonNull;
 * getAdResponse and get return the same object, one typed and one as Object.
 */
package BriveVo;

public final class ResponseSupplier implements AggregateSupplier {
    public final ProviderModule module;

    public ResponseSupplier(ProviderModule module) {
        this.module = module;
    }

    public final AdRequestConfig2 getAdResponse() {
        AdRequestConfig2 configResponse = this.module.response;
        CacheInitializer.checkProvidesNonNull(configResponse);
        return configResponse;
    }

    @Override
    public final Object get() {
        AdRequestConfig2 configResponse = this.module.response;
        CacheInitializer.checkProvidesNonNull(configResponse);
        return configResponse;
    }
}
