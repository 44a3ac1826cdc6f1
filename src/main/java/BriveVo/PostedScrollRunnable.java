package BriveVo;

/**
 * Work posted to a view's UI thread, chosen by kind. kind 9: a fragment's exit animation has
 * ended (FragmentTransitionListener); its container stops keeping the animated view for the
 * transition, so the view is finally removed.
 */
public final class PostedScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostedScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        FragmentTransitionListener listener = (FragmentTransitionListener) this.target;
        listener.container.endViewTransition(listener.view);
    }
}
