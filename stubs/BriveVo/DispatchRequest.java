// Stand-in for the Mobile Ads SDK internal step of a chain of ad tasks, built by its dispatcher (not rebuilt: the SDK is not served; only the constructor called; no ad ever fills).
package BriveVo;

import java.util.List;

public final class DispatchRequest {
    public final ScheduledDispatcher owner;
    /** What the step is for. */
    public final Object task;
    public final String name;
    /** The result the step waits on, and those it depends on. */
    public final AdResult input;
    public final List dependencies;
    /** The step's own result. */
    public final AdResult future;

    public DispatchRequest(ScheduledDispatcher owner, Object task, String name, AdResult input, List dependencies, AdResult future) {
        this.owner = owner;
        this.task = task;
        this.name = name;
        this.input = input;
        this.dependencies = dependencies;
        this.future = future;
    }
}
