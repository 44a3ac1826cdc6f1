/*
 * Runs a queued task from the decor view's draw pass, then removes itself from the view tree
 * observer. execute stores the task. Once attach has registered the draw listener, execute forces
 * a redraw: it invalidates directly on the main thread and posts the invalidation from other
 * threads. onDraw runs the task and clears it. It stops listening once the activity's fully-drawn
 * reporter says drawing was reported, or when no task is pending after the deadline. To stop, it
 * clears the flag and posts itself, and run then removes the listener. The activity's destroy
 * handling also removes it.
 */
package BriveVo;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/** Runs a task on the next draw and detaches once drawing is reported or 10 seconds have passed. */
public final class DrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor
{
    /**
     * Holds at most one task, so a second execute before the next draw replaces the first.
     */
    public Runnable pendingRunnable;
    public final BaseActivity activity;
    public final long deadline;
    public boolean drawListenerAdded;
    
    public DrawExecutor(final BaseActivity activity) {
        this.activity = activity;
        // Set 10000 ms after construction on the uptime clock, which does not advance during deep
        // sleep.
        this.deadline = SystemClock.uptimeMillis() + 10000L;
        this.drawListenerAdded = false;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        this.pendingRunnable = runnable;
        final View decorView = this.activity.getWindow().getDecorView();
        if (this.drawListenerAdded) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            }
            else {
                decorView.postInvalidate();
            }
        }
        else {
            decorView.postOnAnimation(new TaskRunner(15, this));
        }
    }
    
    public final void attach(final View view) {
        // The flag keeps the listener from being added twice.
        if (!this.drawListenerAdded) {
            this.drawListenerAdded = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }
    
    @Override
    public final void onDraw() {
        final Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            final androidx.activity.FullyDrawnReporter dispatcher = this.activity.fullyDrawnDispatcher;
            final boolean reported;
            // The reporter reads its flag under its own lock.
            reported = dispatcher.isFullyDrawnReported();
            if (reported) {
                this.drawListenerAdded = false;
                // ViewTreeObserver does not allow a draw listener to be removed inside onDraw, so
                // removal is posted to run after the draw.
                this.activity.getWindow().getDecorView().post(this);
            }
        }
        else if (SystemClock.uptimeMillis() > this.deadline) {
            this.drawListenerAdded = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }
    
    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
