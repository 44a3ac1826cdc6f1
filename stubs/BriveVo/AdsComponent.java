// Stand-in for a Firebase Sessions internal: the parent component whose providers the sessions graph is built from (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used; this graph is never built).
package BriveVo;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class AdsComponent {
    public CachedProvider schedulerProvider;
    public CachedProvider clockProvider;
    public CachedProvider executorProvider;
    public InstanceProvider configInstance;
    public SettingsProvider settingsFactory;
    public CachedProvider storeProvider;
    public CachedProvider loggerProvider;
}
