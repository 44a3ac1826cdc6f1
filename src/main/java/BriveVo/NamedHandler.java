package BriveVo;

import android.os.Handler;

/**
 * Handler wrapper whose handler is never null. The name may be null.
 */
public final class NamedHandler {
    public final Handler handler;
    public final String name;

    public NamedHandler(String name, Handler handlerTarget) {
        if (handlerTarget == null) {
            throw new NullPointerException();
        }
        this.name = name;
        this.handler = handlerTarget;
    }
}
