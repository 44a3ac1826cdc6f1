package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.firebase.messaging.MessagingAccess;

/**
 * The bound connection FCM broadcasts go through when the messaging service can't be started
 * (ActionModeCallback.startWakefulService): the library's own connection, its send reported as a
 * PendingTask that completes when the service has handled the intent (or fails with its error).
 */
public final class MessagingConnection {
    public final ServiceConnection connection;

    public MessagingConnection(Context context) {
        this.connection = MessagingAccess.newConnection(context.getApplicationContext());
    }

    public PendingTask sendIntent(Intent intent) {
        PendingTask result = new PendingTask();
        MessagingAccess.sendIntent(this.connection, intent).addOnCompleteListener(Runnable::run, task -> {
            if (task.isSuccessful()) {
                result.setResult(null);
            } else {
                result.setException(task.getException());
            }
        });
        return result;
    }
}
