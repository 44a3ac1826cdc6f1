/*
 * Assembles a new MobileAdsServiceImpl on each get() call from fifteen injected sources. The
 * constructor only stores them, and get() resolves them in turn. The context and version info come
 * through instance(), and each lazy provider through get() with a cast. The identity store is
 * built from a component value and the config options through ConfigOptions.create. All fifteen
 * results are then passed by position to the service constructor.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class MobileAdsServiceFactory implements AggregateSupplier {
    public final ContextProvider contextProvider;
    public final VersionInfoProvider versionInfoProvider;
    /**
     * The LazyProvider2 fields are typed only by their casts in get(): settingsProvider must yield
     * a RequestSource, userSettingsProvider a ResponseParser, and so on; the field names do not
     * name those types.
     */
    public final LazyProvider2 settingsProvider;
    public final LazyProvider2 userSettingsProvider;
    public final LazyProvider2 storageProvider;
    public final LazyProvider2 requestConfigProvider;
    public final LazyProvider2 networkProvider;
    public final LazyProvider2 locationProvider;
    public final LazyProvider2 cacheProvider;
    public final IdentityModule appInfoProvider;
    public final LazyProvider2 clockProvider;
    public final ConfigModule settingsHolderProvider;
    public final LazyProvider2 sessionProvider;
    public final LazyProvider2 eventProvider;
    public final LazyProvider2 pluginProvider;

    public MobileAdsServiceFactory(ContextProvider contextProvider, VersionInfoProvider versionInfoProvider, LazyProvider2 settingsProvider, LazyProvider2 userSettingsProvider, LazyProvider2 storageProvider, LazyProvider2 requestConfigProvider, LazyProvider2 networkProvider, LazyProvider2 locationProvider, LazyProvider2 cacheProvider, IdentityModule appInfoProvider, LazyProvider2 clockProvider, ConfigModule settingsHolderProvider, LazyProvider2 sessionProvider, LazyProvider2 eventProvider, LazyProvider2 pluginProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.settingsProvider = settingsProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.storageProvider = storageProvider;
        this.requestConfigProvider = requestConfigProvider;
        this.networkProvider = networkProvider;
        this.locationProvider = locationProvider;
        this.cacheProvider = cacheProvider;
        this.appInfoProvider = appInfoProvider;
        this.clockProvider = clockProvider;
        this.settingsHolderProvider = settingsHolderProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.instance();
        VersionInfoParcel versionInfo = this.versionInfoProvider.instance();
        // A provider wired to the wrong slot fails here with ClassCastException, before the
        // service is created.
        RequestSource requestSource = (RequestSource) this.settingsProvider.get();
        ResponseParser responseParser = (ResponseParser) this.userSettingsProvider.get();
        SignalRequestConfig signalRequestConfig = (SignalRequestConfig) this.storageProvider.get();
        AdapterInitManager adapterInitManager = (AdapterInitManager) this.requestConfigProvider.get();
        WrapperManager wrapperManager = (WrapperManager) this.networkProvider.get();
        PreloadManager preloadManager = (PreloadManager) this.locationProvider.get();
        AdDescriptor adDescriptor = (AdDescriptor) this.cacheProvider.get();
        // Unlike the other inputs, the identity store is constructed fresh on every call from the
        // module's component value rather than fetched from a provider.
        IdentityStore identityStore = new IdentityStore(this.appInfoProvider.component.value);
        ExperimentFlags experimentFlags = (ExperimentFlags) this.clockProvider.get();
        ConfigOptions configOptions = ConfigOptions.create(this.settingsHolderProvider.provider.instance());
        // Arguments follow the parameter order of the MobileAdsServiceImpl constructor; the last
        // three providers are resolved and cast inline.
        return new MobileAdsServiceImpl(context, versionInfo, requestSource, responseParser, signalRequestConfig, adapterInitManager, wrapperManager, preloadManager, adDescriptor, identityStore, experimentFlags, configOptions, (StartupTaskRunner) this.sessionProvider.get(), (ReferrerHost) this.eventProvider.get(), (InstallReferrerTask) this.pluginProvider.get());
    }
}
