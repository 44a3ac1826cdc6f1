/*
 * Decides, for each touch gesture, whether a horizontal swipe belongs to the embedded ViewPager2
 * or to the outer parent. On down it stops the parent from intercepting. During moves it lifts
 * that block only for a leftward, mostly horizontal drag past the touch slop, and only once the
 * inner pager cannot scroll forward. The view never intercepts itself, because it always returns
 * the FrameLayout default.
 */
package com.drameto.TaiwanWeatherInformation.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class HomeSwipeHost extends FrameLayout {
    /**
     * Must be assigned by the caller; while it is null, events go straight to the default
     * handling.
     */
    public ViewPager2 viewPager;

    public final int touchSlop;
    public float downX, downY;

    // 0：尚未判斷，1：主頁不接手，2：交由 parent 水平切頁
    public int interceptState = 0;

    public HomeSwipeHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent == null || viewPager == null) return super.onInterceptTouchEvent(ev);

        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // If the inner pager can still scroll right, this gesture stays with it (state 1).
                // Otherwise the state stays 0 so the move events can decide. Either way the parent
                // may not intercept yet.
                boolean innerAwaiting = viewPager.canScrollHorizontally(1);
                interceptState = innerAwaiting ? 1 : 0;
                parent.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // 尚未判斷時，在移動事件中決定主頁是否要接手
                if (interceptState != 0) break;
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean canWait = viewPager.canScrollHorizontally(1);

                float adx = Math.abs(dx);
                float ady = Math.abs(dy);
                // A drag past the slop on either axis counts; e.g. with slop 16, dx -20 and dy 5
                // are past it, mostly horizontal and leftward, so the state becomes 2 if the pager
                // is at its end.
                boolean beyond = (adx > touchSlop || ady > touchSlop);
                if (!beyond) {
                    interceptState = 0;
                } else if (ady >= adx) {
                    // 較靠近垂直方向 → 放行縱向
                    interceptState = 1;
                } else {
                    // 較靠近水平方向
                    if (dx < 0 && !canWait) {
                        // 左滑且內層已到末端 → 主頁接手（水平切頁）
                        interceptState = 2;
                    } else {
                        interceptState = 1;
                    }
                }
                // States 0 and 1 leave the parent blocked and only state 2 releases it; states 1
                // and 2 hold until the next down event resets them.
                if (interceptState == 2) {
                    // 允許由 parent 攔截
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
