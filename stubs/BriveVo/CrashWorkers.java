// Stand-in for the Firebase Crashlytics internal CrashlyticsWorkers as the copied start-up uses it (its worker fields differ in the served library).
package BriveVo;

import java.util.concurrent.ExecutorService;

public final class CrashWorkers {
    /** Runs start-up and settings work on the background executor. */
    public final SerialWorker worker;
    public final ExecutorService blocking;

    public CrashWorkers(ExecutorService background, ExecutorService blocking) {
        this.worker = new SerialWorker(background);
        this.blocking = blocking;
    }
}
