// Stand-in for the Firebase Crashlytics internal settings-loading step of SettingsController.loadSettingsData (private in the served library; the network fetch is not rebuilt): publishes the cached settings, expired or not.
package BriveVo;

import com.google.firebase.crashlytics.internal.settings.Settings;

import java.util.concurrent.atomic.AtomicReference;

public final class CompositeHandler implements Runnable {
    public final SettingsLoader loader;
    public final int kind;
    public final CrashWorkers workers;

    public CompositeHandler(SettingsLoader loader, int kind, CrashWorkers workers) {
        this.loader = loader;
        this.kind = kind;
        this.workers = workers;
    }

    @Override
    public void run() {
        Settings settings = loader.loadCachedSettings(SettingsLoader.IGNORE_EXPIRATION);
        if (settings != null) {
            ((AtomicReference) loader.settingsRef).set(settings);
            ((TaskCompletionSource) ((AtomicReference) loader.taskSourceRef).get()).trySetResult(settings);
        }
    }
}
