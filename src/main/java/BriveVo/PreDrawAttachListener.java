/*
 * Runs an action once, just before the view's next draw, then unregisters itself. runOnNextDraw
 * registers one instance both as a pre-draw listener and as an attach-state listener. The first
 * pre-draw removes both registrations and runs the action. Detaching the view removes them without
 * running it. The stored observer is refreshed on attach, since a view's tree observer can change
 * when it is attached to a window.
 */
package BriveVo;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawAttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;
    /**
     * Refreshed in onViewAttachedToWindow; it can go stale after the view moves to another window.
     */
    public ViewTreeObserver observer;

    public PreDrawAttachListener(View view2, Runnable runnable) {
        this.view = view2;
        this.observer = view2.getViewTreeObserver();
        this.action = runnable;
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        this.observer = view2.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view2) {
        // A dead observer can no longer remove listeners, so removal goes through the view's
        // current observer instead.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    /**
     * A null view registers nothing and is passed to the helper with the message "view == null".
     */
    public static void runOnNextDraw(View view2, Runnable runnable) {
        if (view2 != null) {
            PreDrawAttachListener preDrawAttachListener = new PreDrawAttachListener(view2, runnable);
            view2.getViewTreeObserver().addOnPreDrawListener(preDrawAttachListener);
            view2.addOnAttachStateChangeListener(preDrawAttachListener);
            return;
        }
        ScreenCaptureHelper.throwNullPointer("view == null");
    }
}
