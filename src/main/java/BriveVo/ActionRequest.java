package BriveVo;

import android.content.Intent;

/**
 * A request to act on an intent: the intent that asked for it and the callback that completes it
 * (DeferredActionRunnable action 2 completes it with null).
 */
public final class ActionRequest {
    public final Intent source;
    public final ResultCallback8 callback;

    public ActionRequest(Intent source, ResultCallback8 callback) {
        this.source = source;
        this.callback = callback;
    }
}
