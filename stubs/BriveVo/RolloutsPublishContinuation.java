// Stand-in for a Firebase Remote Config internal of its rollouts subscription (not rebuilt: Firebase Remote Config is not served; only the members called; no config ever loads).
package BriveVo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * After the cached config task completes, tells the new subscriber the rollouts state of that
 * config; with no config (as here, Remote Config not being served) there is nothing to tell.
 */
public final class RolloutsPublishContinuation implements Continuation<Object, Object> {
    public final RolloutsSubscriptionsHandler handler;
    public final Task configTask;
    public final RolloutsStateSubscriber subscriber;

    public RolloutsPublishContinuation(RolloutsSubscriptionsHandler handler, Task configTask, RolloutsStateSubscriber subscriber) {
        this.handler = handler;
        this.configTask = configTask;
        this.subscriber = subscriber;
    }

    @Override
    public Object then(Task task) {
        Object config = task.isSuccessful() ? task.getResult() : null;
        if (config != null) {
            this.subscriber.onRolloutsStateChanged(config);
        }
        return null;
    }
}
