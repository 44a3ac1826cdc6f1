// Stand-in for the Firebase Crashlytics internal CrashlyticsWorker (package-private constructor in the served library): posts work to one executor.
package BriveVo;

import java.util.concurrent.ExecutorService;

public final class SerialWorker {
    public final ExecutorService executor;

    public SerialWorker(ExecutorService executor) {
        this.executor = executor;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
