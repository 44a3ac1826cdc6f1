package BriveVo;

import android.view.ViewTreeObserver;

import com.drameto.parallaxscrollimageview.NotifyScrollView;

import org.greenrobot.eventbus.EventBus;

/**
 * Scroll listener shared by several owners; kind picks the action. Kind 1: a home view's scroll
 * view moved, so the card updates that came into sight are posted (SignalState). Kind 7: the
 * older home page's scroll view (NotifyScrollView) moved or hid/showed its controls, which the
 * older main screen's header and parallax background follow (HeaderAnimEvent).
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener, NotifyScrollView.onScrollChangedListener {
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

    @Override
    public final void onHide() {
        EventBus.getDefault().post(new HeaderAnimEvent(3, 0));
    }

    @Override
    public final void onShow() {
        EventBus.getDefault().post(new HeaderAnimEvent(2, 0));
    }

    @Override
    public final void onScrollChanged(NotifyScrollView scrollView, int x, int y, int oldX, int oldY) {
        EventBus.getDefault().post(new HeaderAnimEvent(4, y));
    }
}
