package BriveVo;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 攔截所有觸控事件，不讓子 View 收到。
 */
public final class TouchBlockingLayout extends FrameLayout {

    /**
     * Children still draw, but intercepted touches go to this layout's own onTouchEvent.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true; // intercept every touch event so child views never receive it
    }

    public TouchBlockingLayout(Context context) {
        super(context);
    }
}
