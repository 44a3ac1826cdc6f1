package BriveVo;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

/**
 * Drag callback for the drawer on one edge, selected by gravity.
 */
public final class DrawerDragCallback extends DragCallback {
    public DragHelper dragHelper;
    public final DrawerLayout drawerLayout;
    public final DispatchRunnable4 peekRunnable;
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new DispatchRunnable4(11, this);
        this.gravity = gravity;
    }

    @Override
    public final int clampVertical(View view, int i) {
        // Vertical moves are pinned to the current top, so drags are horizontal only.
        return view.getTop();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        ((DrawerLayoutParams) view.getLayoutParams()).peeking = false;
        // Close the drawer on the opposite side (3 = left, 5 = right)
        int i2 = this.gravity == 3 ? 5 : 3;
        DrawerLayout layout = this.drawerLayout;
        View otherDrawer = layout.ll(i2);
        if (otherDrawer != null) {
            layout.Il(otherDrawer);
        }
    }

    @Override
    public final void onDragStateChanged(int i) {
        View capturedView = this.dragHelper.capturedView;
        DrawerLayout drawerLayout = this.drawerLayout;
        int i2 = drawerLayout.llII.dragState;
        int i3 = drawerLayout.llIl.dragState;
        int i4;
        // Combined state of both helpers: 1 wins over 2, and 2 wins over 0. For example, states 2
        // and 1 give 1.
        if (i2 == 1 || i3 == 1) {
            i4 = 1;
        } else if (i2 == 2 || i3 == 2) {
            i4 = 2;
        } else {
            i4 = 0;
        }
        // Open and closed transitions are committed only when the drag goes idle (state 0) at
        // exactly offset 0 or 1.
        if (capturedView != null && i == 0) {
            float f = ((DrawerLayoutParams) capturedView.getLayoutParams()).slideOffset;
            if (f == 0.0f) {
                DrawerLayoutParams layoutParams = (DrawerLayoutParams) capturedView.getLayoutParams();
                // Bit 1 stops listeners from being notified twice for the same close.
                if ((layoutParams.openState & 1) == 1) {
                    layoutParams.openState = 0;
                    ArrayList arrayList = drawerLayout.IlIIl;
                    if (arrayList != null) {
                        // Listeners in IlIIl are notified from last to first.
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            ((DrawerStateListener) drawerLayout.IlIIl.get(size)).onClosed(capturedView);
                        }
                    }
                    drawerLayout.IIll(capturedView, false);
                    drawerLayout.IIlI(capturedView);
                    if (drawerLayout.hasWindowFocus()) {
                        View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (f == 1.0f) {
                DrawerLayoutParams layoutParams2 = (DrawerLayoutParams) capturedView.getLayoutParams();
                if ((layoutParams2.openState & 1) == 0) {
                    layoutParams2.openState = 1;
                    ArrayList arrayList2 = drawerLayout.IlIIl;
                    if (arrayList2 != null) {
                        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                            ((DrawerStateListener) drawerLayout.IlIIl.get(size2)).onOpened(capturedView);
                        }
                    }
                    drawerLayout.IIll(capturedView, true);
                    drawerLayout.IIlI(capturedView);
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }
        if (i4 != drawerLayout.IIIII) {
            drawerLayout.IIIII = i4;
            ArrayList arrayList3 = drawerLayout.IlIIl;
            if (arrayList3 != null) {
                for (int size3 = arrayList3.size() - 1; size3 >= 0; size3--) {
                    ((DrawerStateListener) drawerLayout.IlIIl.get(size3)).getClass();
                }
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        int width = view.getWidth();
        DrawerLayout layout = this.drawerLayout;
        float width2;
        boolean z = layout.II(view, 3);
        if (z) {
            // The offset is visible width over drawer width. For example, a left drawer 300 wide
            // at x = -75 gives 225/300 = 0.75.
            width2 = (float) (i + width);
        } else {
            // For a right drawer with layout width 1000, left edge at 850 and width 300, the
            // offset is 150/300 = 0.5.
            width2 = (float) (layout.getWidth() - i);
        }
        float f = width2 / ((float) width);
        layout.IIIl(view, f);
        // A fully closed drawer is set to INVISIBLE (4); otherwise it is VISIBLE (0).
        view.setVisibility(f == 0.0f ? 4 : 0);
        layout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int i;
        int[] attrs = DrawerLayout.lIIll;
        float f3 = ((DrawerLayoutParams) view.getLayoutParams()).slideOffset;
        int width = view.getWidth();
        DrawerLayout layout = this.drawerLayout;
        if (layout.II(view, 3)) {
            // A fling toward open, or a release past halfway with no velocity, settles at 0;
            // otherwise it settles at -width.
            i = f > 0.0f || (f == 0.0f && f3 > 0.5f) ? 0 : -width;
        } else {
            i = layout.getWidth();
            // Negative velocity opens a right drawer, which then settles at layout width minus its
            // own width.
            if (f < 0.0f || (f == 0.0f && f3 > 0.5f)) {
                i -= width;
            }
        }
        this.dragHelper.settleAt(i, view.getTop());
        layout.invalidate();
    }

    @Override
    public final int getHorizontalRange(View view) {
        if (DrawerLayout.lIl(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // Capture requires a view accepted by lIl, on this callback's edge, with IIl returning 0.
        if (DrawerLayout.lIl(view) && this.drawerLayout.II(view, this.gravity) && this.drawerLayout.IIl(view) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampHorizontal(View view, int i) {
        DrawerLayout layout = this.drawerLayout;
        if (layout.II(view, 3)) {
            // The left drawer's edge stays within [-width, 0]; for example, with width 300, -400
            // clamps to -300.
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        int width = layout.getWidth();
        // The right drawer's edge stays within [layoutWidth - width, layoutWidth].
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    @Override
    public final void onEdgeTouched(int i, int i2) {
        int i3;
        View drawerView;
        // Edge bit 1 selects the left drawer (3); any other value selects the right drawer (5).
        if ((i & 1) == 1) {
            i3 = 3;
        } else {
            i3 = 5;
        }
        DrawerLayout layout = this.drawerLayout;
        drawerView = layout.ll(i3);
        if (drawerView != null) {
            if (layout.IIl(drawerView) == 0) {
                this.dragHelper.captureView(drawerView, i2);
            }
        }
    }

    @Override
    public final void onEdgeReset() {
        DispatchRunnable4 runnable = this.peekRunnable;
        DrawerLayout layout = this.drawerLayout;
        layout.postDelayed(runnable, 160);
    }
}
