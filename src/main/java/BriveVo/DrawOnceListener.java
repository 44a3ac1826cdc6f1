/*
 * Runs a callback once, just after the first draw of a view. The first onDraw takes the view out
 * of the shared reference and adds a global-layout listener built from this listener and that
 * view. It then posts the callback to the front of the main thread's queue.
 */
package BriveVo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public final Runnable callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference viewRef;

    public DrawOnceListener(View view, Runnable callback) {
        this.viewRef = new AtomicReference(view);
        this.callback = callback;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // getAndSet(null) lets only one onDraw call claim the view, and every later draw finds
        // null and returns at once.
        View containerView = (View) this.viewRef.getAndSet(null);
        if (containerView == null) {
            return;
        }
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new DrawLayoutListener(this, containerView));
        this.handler.postAtFrontOfQueue(this.callback);
    }
}
