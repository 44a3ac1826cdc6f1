package BriveVo;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Pending FCM topic operations, saved in preferences under "topic_operation_queue" (the work of
 * Firebase Messaging's package-private shared-preferences queue; TaskRunnable3 kind 11 saves it).
 */
public final class TopicOperationQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;

    public TopicOperationQueue(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
