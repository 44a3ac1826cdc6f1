/*
 * Filters event maps by their "hashCode" entry and, when it equals the owning registry's key,
 * posts a RetryRunnable to the registry's executor. The action number fixed at construction picks
 * the runnable's kind: 0 posts kind 22, and any other value posts kind 23. A null map, a missing
 * or empty entry, or a different hash code does nothing.
 */
package BriveVo;

import android.text.TextUtils;

import java.util.Map;

/**
 * Handles HashCode Message events by dispatching actions to the executor.
 */
public final class HashCodeMessageListener implements MessageHandler {

    /**
     * Shared with the sibling listener; key and executor are read from it at event time, not
     * copied at construction.
     */
    public final ListenerRegistry owner;
    public final int action;


    public HashCodeMessageListener(ListenerRegistry registry, int action) {
        this.action = action;
        this.owner = registry;
    }

    @Override
    public final void onEvent(Object params, Map map) {
        switch(this.action) {
            case 0: {
                if (map != null) {
                    String hashCodeEvent = (String)map.get("hashCode");
                    String key = owner.key;
                    // TextUtils.isEmpty treats null as empty, so a map without a "hashCode" entry
                    // stops here as well.
                    if (!(!TextUtils.isEmpty(hashCodeEvent) && hashCodeEvent.equals(key))) {
                        break;
                    }
                    RetryRunnable retryRunnable = new RetryRunnable(22, this);
                    ExecutorRef excRef = owner.executor;
                    excRef.execute(retryRunnable);
                }
                break;
            }
            // Covers action 1 as created by ListenerRegistry, and any other non-zero action.
            default: {
                if (map != null) {
                    String hashCodeEvent = (String)map.get("hashCode");
                    String targetKey = owner.key;
                    if (!(!TextUtils.isEmpty(hashCodeEvent) && hashCodeEvent.equals(targetKey))) {
                        break;
                    }
                    RetryRunnable retryRunnable = new RetryRunnable(23, this);
                    ExecutorRef repeatRef = owner.executor;
                    repeatRef.execute(retryRunnable);
                }
            }
        }
    }
}
