/*
 * On dismiss, runs the given runnable only if the stored "version" preference now differs from the
 * version captured when the listener was built.
 */
package BriveVo;

import android.content.DialogInterface;

public final class VersionChangeDismissListener implements DialogInterface.OnDismissListener {
    public final Runnable runnable;
    public final PreferenceStore prefs;
    public final long savedVersion;

    public VersionChangeDismissListener(Runnable runnable, PreferenceStore preferenceStore, long j) {
        this.runnable = runnable;
        this.prefs = preferenceStore;
        this.savedVersion = j;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Runnable runnable = this.runnable;
        PreferenceStore preferenceStore = this.prefs;
        long j = this.savedVersion;
        // A null runnable makes dismissal a no-op that never reads preferences.
        if (runnable != null) {
            long versionCode;
            synchronized (preferenceStore) {
                // Read under the store's lock. A missing key reads as 0, so a captured 0 with no
                // stored version does not fire.
                versionCode = ((SettingsStore) preferenceStore.delegate).getLong("version", 0L);
            }
            if (versionCode != j) {
                runnable.run();
            }
        }
    }
}
