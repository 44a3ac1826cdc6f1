// Stand-in for the Firebase Crashlytics internal CrashlyticsCore.checkForPreviousCrash (private in the served library): whether the last run left a crash marker, which it removes.
package BriveVo;

import java.io.File;
import java.util.concurrent.Callable;

public final class PreviousCrashCheck implements Callable<Boolean> {
    public final CrashCore core;

    public PreviousCrashCheck(CrashCore core) {
        this.core = core;
    }

    @Override
    public Boolean call() {
        File marker = core.fileStore.getCommonFile((String) core.crashMarker.fileName);
        boolean present = marker.exists();
        if (present) {
            marker.delete();
        }
        return present;
    }
}
