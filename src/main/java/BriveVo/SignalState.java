package BriveVo;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * The queue of a home view's card updates (PendingAction) that wait until their card is laid out
 * and scrolled into sight, so cards below the fold load only when the user gets to them.
 * pendingCount counts the queued actions not yet posted.
 */
public final class SignalState {
    public final Object hostView;
    public final Object actions = new ArrayList<PendingAction>();
    public int pendingCount;
    /** The home page's scroll view, set when the views are bound. */
    public Object scrollView;
    /** The scroll listener registered on scrollView while attached; null otherwise. */
    public Object scrollListener;

    public SignalState(View hostView) {
        this.hostView = hostView;
    }

    /** Posts every waiting action whose card is laid out and at least partly on screen. */
    public final void processPending() {
        if (pendingCount <= 0) return;
        Rect visible = new Rect();
        ArrayList items = (ArrayList) actions;
        for (int i = 0; i < items.size(); i++) {
            PendingAction action = (PendingAction) items.get(i);
            if (action.dispatched) continue;
            View target = action.target;
            // A card hidden or still without a size waits for the next layout or scroll.
            if (target.getWidth() > 0 && target.getHeight() > 0 && target.getGlobalVisibleRect(visible)) {
                action.dispatched = true;
                pendingCount--;
                ((View) hostView).post(new ActionRunnable2(17, action.runnable));
            }
        }
    }
}
