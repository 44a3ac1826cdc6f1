package BriveVo;

import kotlin.jvm.functions.Function1;

/**
 * A completion callback (a Kotlin function, called with null when the task it waits for is
 * complete) together with the request it belongs to.
 */
public final class CallbackHolder {
    public final Function1 callback;
    /** The request the callback answers. */
    public final Object kind;

    public CallbackHolder(Function1 callback, Object kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
