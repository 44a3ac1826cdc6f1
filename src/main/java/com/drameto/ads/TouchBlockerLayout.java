/*
 * FrameLayout whose intercept hook answers yes unconditionally, so children only display and never
 * receive touches.
 */
package com.drameto.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// 攔截所有觸控，子 View 收不到觸控事件
public final class TouchBlockerLayout extends FrameLayout {
    public TouchBlockerLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // true = 攔截，事件不往下傳給子 View
        return true;
    }
}
