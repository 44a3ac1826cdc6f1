// Stand-in for a Firebase Remote Config internal of its rollouts subscription (not rebuilt: Firebase Remote Config is not served; only the members called; no config ever loads).
package BriveVo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Remote Config instances by namespace ("firebase" is the default one). */
public final class RemoteConfigComponent {
    public final Executor executor;
    public final Map<String, RemoteConfigInstance> modules = new HashMap<>();

    public RemoteConfigComponent(Executor executor) {
        this.executor = executor;
    }

    public synchronized RemoteConfigInstance getModule(String namespace) {
        RemoteConfigInstance instance = this.modules.get(namespace);
        if (instance == null) {
            instance = new RemoteConfigInstance(new RolloutsSubscriptionsHandler(new CachedTaskRunner(this.executor), this.executor));
            this.modules.put(namespace, instance);
        }
        return instance;
    }
}
