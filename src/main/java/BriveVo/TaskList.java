/*
 * TaskHandle over a list of AdResult futures; zzm attaches an IndexedCallback built from 14 to
 * each one, running on the completing thread through SameThreadExecutor.
 */
package BriveVo;

import java.util.Collections;
import java.util.List;

public final class TaskList implements TaskHandle {
    public final List sourceProviders;

    public TaskList(List list) {
        this.sourceProviders = list;
    }

    /**
     * Wraps one task with FeatureFlags.immediate into an immutable one-element list.
     */
    public TaskList(BaseTask baseTask) {
        this.sourceProviders = Collections.singletonList(FeatureFlags.immediate(baseTask));
    }

    @Override
    public final void zzm() {
        for (AdResult provider : (List<AdResult>) this.sourceProviders) {
            FeatureFlags.addCallback(provider, new IndexedCallback(14), SameThreadExecutor.INSTANCE);
        }
    }
}
