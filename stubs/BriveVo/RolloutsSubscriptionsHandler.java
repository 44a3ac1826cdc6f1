// Stand-in for a Firebase Remote Config internal of its rollouts subscription (not rebuilt: Firebase Remote Config is not served; only the members called; no config ever loads).
package BriveVo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/** The subscribers of one Remote Config instance, its cached config task runner and executor. */
public final class RolloutsSubscriptionsHandler {
    public final Object listeners = new CopyOnWriteArraySet<RolloutsStateSubscriber>();
    public final Object taskRunner;
    public final Object executor;

    public RolloutsSubscriptionsHandler(CachedTaskRunner taskRunner, Executor executor) {
        this.taskRunner = taskRunner;
        this.executor = executor;
    }
}
