package BriveVo;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates handlers: on the calling thread's looper (the main looper when the thread has none), or
 * on a given looper wrapped in a MessagePool.
 */
public class HandlerFactory {

    /** A handler on the current thread's looper, or on the main looper if there is none. */
    public static Handler create() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public MessagePool createHandler(Looper looper, Handler.Callback callback) {
        return new MessagePool(new Handler(looper, callback));
    }
}
