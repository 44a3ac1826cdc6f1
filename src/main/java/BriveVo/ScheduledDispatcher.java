/*
 * Holds an ActionHost, a scheduled executor and a SetWrapper of callbacks, and creates
 * DispatchRequests bound to this dispatcher. DEFAULT_MODE exposes DispatchMode.DEFAULT.
 */
package BriveVo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledDispatcher {
    public static final DispatchMode DEFAULT_MODE = DispatchMode.DEFAULT;
    public final ActionHost config;
    public final ScheduledExecutorService executor;
    public final SetWrapper callbacks;

    public ScheduledDispatcher(ActionHost config, ScheduledExecutorService scheduledExecutorService, SetWrapper callbacks) {
        this.config = config;
        this.executor = scheduledExecutorService;
        this.callbacks = callbacks;
    }

    public final DispatchRequest newRequest(AdResult result, Object payload) {
        // The single result is passed three ways: twice directly and once as a one-element
        // immutable list, with null as the third argument.
        List list = Collections.singletonList(result);
        return new DispatchRequest(this, payload, null, result, list, result);
    }
}
