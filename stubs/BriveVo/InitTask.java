// Stand-in for the Firebase Crashlytics internal CrashlyticsCore background initialization (private in the served library; report sending not rebuilt): marks initialization started, then complete.
package BriveVo;

import java.io.File;
import java.io.IOException;

public final class InitTask implements Runnable {
    public final CrashCore core;
    public final SettingsLoader settings;
    /** 1 when run synchronously at start-up, 0 when posted. */
    public final int kind;

    public InitTask(CrashCore core, SettingsLoader settings, int kind) {
        this.core = core;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        File marker = core.fileStore.getCommonFile((String) core.initMarker.fileName);
        try {
            marker.createNewFile();
        } catch (IOException e) {
            // A marker that can't be written only means a failed start isn't detected next time.
        }
        marker.delete();
    }
}
