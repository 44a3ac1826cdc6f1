package BriveVo;

import android.view.ViewTreeObserver;

/**
 * Scroll listener shared by several owners; kind picks the action. Kind 1: a home view's scroll
 * view moved, so the card updates that came into sight are posted (SignalState).
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final Object target;

    public ScrollChangedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        switch (kind) {
            default:
                ((SignalState) target).processPending();
        }
    }
}
