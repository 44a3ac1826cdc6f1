// Stand-in for the Firebase Crashlytics internal listener that logs a failed settings load (Crashlytics logs it and goes on).
package BriveVo;

import android.util.Log;

public final class ResultLogger implements OnCompleteContinuation {
    public final int kind;

    public ResultLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
    }
}
