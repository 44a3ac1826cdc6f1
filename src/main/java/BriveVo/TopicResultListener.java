package BriveVo;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of one topic (un)subscription of PushTopicSubscriber.subscribe. The first failure's
 * message is kept in lastErr; when the last of the topics completes, the result is recorded
 * through PushTopicSubscriber.finish.
 */
public final class TopicResultListener implements OnCompleteListener<Void> {

    public final boolean enable;
    public final String topic;
    public final String[] lastErr;
    public final Context app;
    public final int[] done;
    public final int total;
    public final ActionDispatcher cb;

    public TopicResultListener(boolean enable, String topic, String[] lastErr, Context app, int[] done,
            int total, ActionDispatcher cb) {
        this.enable = enable;
        this.topic = topic;
        this.lastErr = lastErr;
        this.app = app;
        this.done = done;
        this.total = total;
        this.cb = cb;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Only the first failure's message is kept.
        if (!task.isSuccessful() && this.lastErr[0] == null) {
            this.lastErr[0] = PushTopicSubscriber.errorMessage(this.app, task.getException());
        }
        int i = this.done[0] + 1;
        this.done[0] = i;
        if (i == this.total) {
            PushTopicSubscriber.finish(this.lastErr[0], this.cb);
        }
    }
}
