// Stand-in for a Firebase Sessions internal: the factory of the session binding (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used; this graph is never built).
package BriveVo;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class SessionFactory {
    public final Object[] providers;

    public SessionFactory(InstanceProvider nameProvider, CachedProvider clientProvider, InstanceProvider contextProvider,
            CachedProvider derivedProvider, CachedProvider flagProvider, SettingsProvider settingsFactory,
            CachedProvider storeProvider, CachedProvider loggerProvider) {
        this.providers = new Object[] {nameProvider, clientProvider, contextProvider, derivedProvider, flagProvider,
                settingsFactory, storeProvider, loggerProvider};
    }
}
