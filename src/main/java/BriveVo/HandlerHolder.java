/*
 * Pairs an Android Handler with the EventDispatcher that DelayedNotifier reports to, plus a
 * mutable pending flag.
 */
package BriveVo;

import android.os.Handler;

public final class HandlerHolder {
    public boolean pending;
    public final Handler handler;
    public final EventDispatcher owner;

    public HandlerHolder(Handler handler, EventDispatcher eventDispatcher) {
        this.handler = handler;
        this.owner = eventDispatcher;
    }
}
