// Stand-in for a Firebase Sessions internal: the factory of the sessions client (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used; this graph is never built).
package BriveVo;

public class ClientFactory {
    public final Object[] providers;

    public ClientFactory(InstanceProvider contextProvider, CachedProvider executorProvider, InstanceProvider configInstance,
            ProviderBundle bundle, CachedProvider derivedProvider, CachedProvider flagProvider) {
        this.providers = new Object[] {contextProvider, executorProvider, configInstance, bundle, derivedProvider, flagProvider};
    }
}
