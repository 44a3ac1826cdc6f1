/*
 * Drives dragging of one edge drawer inside a DrawerLayout through ViewDragHelper callbacks. An
 * edge touch posts a delayed peek runnable, and an edge drag or direct touch captures the drawer.
 * Position changes turn the drawer's left into a slide offset that is stored in its
 * DrawerLayoutParams and passed to listeners, and a release settles the drawer fully open or shut.
 * When dragging stops, the final offset decides whether the drawer is now open or closed, which
 * fires callbacks and resets accessibility state. The state reported to listeners merges both edge
 * helpers, so dragHelper must be assigned before events arrive, while otherDragHelper may stay
 * null.
 */
package BriveVo;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

/**
 * Drag callback for the drawer on one edge, selected by gravity. DrawerLayout keeps its own
 * draggers, listeners and drawer state private, so this callback holds the helper of its edge
 * (dragHelper) and the helper of the opposite edge (otherDragHelper), the listeners it notifies
 * and the combined drag state itself; the static helpers below do the layout's package-private
 * lookups (drawer by gravity, drawer edge) through its public API.
 */
public final class DrawerDragCallback extends ViewDragHelper.Callback {
    /**
     * Read for the captured view and its state, and used to capture and settle the drawer; it is
     * dereferenced without a null check.
     */
    public ViewDragHelper dragHelper;
    /**
     * May be null, in which case its state counts as idle (0) when the two states are merged.
     */
    public ViewDragHelper otherDragHelper;
    public final ArrayList listeners = new ArrayList();
    /**
     * Last merged state sent to listeners, using ViewDragHelper values 0 idle, 1 dragging and 2
     * settling.
     */
    public int drawerState;
    public final DrawerLayout drawerLayout;
    /**
     * Posted 160 ms after each edge touch by onEdgeTouched.
     */
    public final DispatchRunnable4 peekRunnable;
    /**
     * Edge this callback serves, as a Gravity value such as 3 (left) or 5 (right).
     */
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new DispatchRunnable4(11, this);
        this.gravity = gravity;
    }

    /**
     * Vertical motion is pinned, because the view always keeps its current top.
     */
    @Override
    public final int clampViewPositionVertical(View view, int i, int dy) {
        return view.getTop();
    }

    /**
     * On capture the drawer stops counting as peeking, and any drawer found on the opposite edge
     * is closed.
     */
    @Override
    public final void onViewCaptured(View view, int i) {
        ((DrawerLayoutParams) view.getLayoutParams()).peeking = false;
        // Close the drawer on the opposite side (3 = left, 5 = right)
        int i2 = this.gravity == 3 ? 5 : 3;
        DrawerLayout layout = this.drawerLayout;
        View otherDrawer = findDrawerWithGravity(layout, i2);
        if (otherDrawer != null) {
            layout.closeDrawer(otherDrawer);
        }
    }

    /**
     * Dragging outranks settling, which outranks idle: this helper settling (2) while the other is
     * dragging (1) gives 1. The open and closed check runs only when the new state is idle (i ==
     * 0) and a view is captured. An offset of 0 marks the drawer closed, 1 marks it open, and any
     * value between leaves openState alone.
     */
    @Override
    public final void onViewDragStateChanged(int i) {
        View capturedView = this.dragHelper.getCapturedView();
        DrawerLayout drawerLayout = this.drawerLayout;
        int i2 = this.dragHelper.getViewDragState();
        int i3 = this.otherDragHelper != null ? this.otherDragHelper.getViewDragState() : 0;
        int i4;
        if (i2 == 1 || i3 == 1) {
            i4 = 1;
        } else if (i2 == 2 || i3 == 2) {
            i4 = 2;
        } else {
            i4 = 0;
        }
        if (capturedView != null && i == 0) {
            float f = ((DrawerLayoutParams) capturedView.getLayoutParams()).slideOffset;
            if (f == 0.0f) {
                DrawerLayoutParams layoutParams = (DrawerLayoutParams) capturedView.getLayoutParams();
                // Bit 0 of openState is the open flag, and close work runs only if it was set, so
                // a drawer that is already shut fires no second onDrawerClosed.
                if ((layoutParams.openState & 1) == 1) {
                    layoutParams.openState = 0;
                    ArrayList arrayList = this.listeners;
                    if (arrayList != null) {
                        // Listeners are notified from last to first.
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            ((DrawerLayout.DrawerListener) this.listeners.get(size)).onDrawerClosed(capturedView);
                        }
                    }
                    // Once closed, content children are visible to accessibility again and the
                    // drawer's dismiss action is removed.
                    updateChildrenImportantForAccessibility(drawerLayout, capturedView, false);
                    updateChildAccessibilityAction(drawerLayout, capturedView);
                    if (drawerLayout.hasWindowFocus()) {
                        View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            // Type 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; on close it
                            // is sent from the root view.
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (f == 1.0f) {
                DrawerLayoutParams layoutParams2 = (DrawerLayoutParams) capturedView.getLayoutParams();
                // Open work runs only while the open bit is clear, which keeps onDrawerOpened from
                // repeating.
                if ((layoutParams2.openState & 1) == 0) {
                    layoutParams2.openState = 1;
                    ArrayList arrayList2 = this.listeners;
                    if (arrayList2 != null) {
                        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                            ((DrawerLayout.DrawerListener) this.listeners.get(size2)).onDrawerOpened(capturedView);
                        }
                    }
                    // Once open, only this drawer stays visible to accessibility and it gains a
                    // dismiss action.
                    updateChildrenImportantForAccessibility(drawerLayout, capturedView, true);
                    updateChildAccessibilityAction(drawerLayout, capturedView);
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }
        // onDrawerStateChanged fires only when the merged state differs from the last one
        // reported.
        if (i4 != this.drawerState) {
            this.drawerState = i4;
            ArrayList arrayList3 = this.listeners;
            if (arrayList3 != null) {
                for (int size3 = arrayList3.size() - 1; size3 >= 0; size3--) {
                    ((DrawerLayout.DrawerListener) this.listeners.get(size3)).onDrawerStateChanged(i4);
                }
            }
        }
    }

    /**
     * The slide offset is the fraction of the drawer that is visible. A left drawer 300 wide at
     * left -120 gives (-120 + 300) / 300 = 0.6. A right drawer 300 wide at left 820 in a 1000-wide
     * layout gives (1000 - 820) / 300 = 0.6.
     */
    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        int width = view.getWidth();
        DrawerLayout layout = this.drawerLayout;
        float width2;
        boolean z = checkDrawerViewAbsoluteGravity(view, 3);
        if (z) {
            width2 = (float) (i + width);
        } else {
            width2 = (float) (layout.getWidth() - i);
        }
        float f = width2 / ((float) width);
        ((DrawerLayoutParams) view.getLayoutParams()).slideOffset = f;
        for (int size = this.listeners.size() - 1; size >= 0; size--) {
            ((DrawerLayout.DrawerListener) this.listeners.get(size)).onDrawerSlide(view, f);
        }
        // A fully hidden drawer (offset 0) becomes INVISIBLE (4), and any visible part makes it
        // VISIBLE (0).
        view.setVisibility(f == 0.0f ? 4 : 0);
        layout.invalidate();
    }

    /**
     * Settles the drawer fully open or fully closed. A left drawer opens at left 0 when flung
     * rightward, or when the velocity is zero and more than half of it is shown; otherwise it
     * closes at -width. A right drawer uses the mirrored rule, opening at layoutWidth - width or
     * else parking at layoutWidth. With zero velocity, an offset of 0.6 opens and exactly 0.5
     * closes.
     */
    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int i;
        int[] attrs = {android.R.attr.layout_gravity};
        float f3 = ((DrawerLayoutParams) view.getLayoutParams()).slideOffset;
        int width = view.getWidth();
        DrawerLayout layout = this.drawerLayout;
        if (checkDrawerViewAbsoluteGravity(view, 3)) {
            i = f > 0.0f || (f == 0.0f && f3 > 0.5f) ? 0 : -width;
        } else {
            i = layout.getWidth();
            if (f < 0.0f || (f == 0.0f && f3 > 0.5f)) {
                i -= width;
            }
        }
        // The settle target keeps the current top, matching the pinned vertical clamp.
        this.dragHelper.settleCapturedViewAt(i, view.getTop());
        layout.invalidate();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // Drawer views report their width as the drag range, and every other child reports 0.
        if (isDrawerView(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // Capture requires a drawer view, on this callback's edge, whose drawer is not locked.
        if (isDrawerView(view) && checkDrawerViewAbsoluteGravity(view, this.gravity) && this.drawerLayout.getDrawerLockMode(view) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the drawer between fully hidden and fully shown. A left drawer 300 wide is held to
     * [-300, 0], so a drag to 50 clamps to 0. A right drawer 300 wide in a 1000-wide layout is
     * held to [700, 1000].
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx) {
        DrawerLayout layout = this.drawerLayout;
        if (checkDrawerViewAbsoluteGravity(view, 3)) {
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        int width = layout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    @Override
    public final void onEdgeDragStarted(int i, int i2) {
        int i3;
        View drawerView;
        // Edge bit 1 (ViewDragHelper.EDGE_LEFT) selects the left drawer (3), and any other edge
        // selects the right (5).
        if ((i & 1) == 1) {
            i3 = 3;
        } else {
            i3 = 5;
        }
        DrawerLayout layout = this.drawerLayout;
        drawerView = findDrawerWithGravity(layout, i3);
        if (drawerView != null) {
            // The drawer is captured with the given pointer only when it exists and its lock mode
            // is 0 (unlocked).
            if (layout.getDrawerLockMode(drawerView) == 0) {
                this.dragHelper.captureChildView(drawerView, i2);
            }
        }
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        DispatchRunnable4 runnable = this.peekRunnable;
        DrawerLayout layout = this.drawerLayout;
        // Every edge touch schedules the peek runnable, and the edge and pointer arguments are not
        // used.
        layout.postDelayed(runnable, 160);
    }

    /** The edge (left 3 / right 5 and so on) a child is laid out on, after the layout direction. */
    public static int absoluteGravity(View view) {
        return GravityCompat.getAbsoluteGravity(((DrawerLayoutParams) view.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(view));
    }

    /** True when the drawer view sits on the given edge (3 left, 5 right). */
    public static boolean checkDrawerViewAbsoluteGravity(View view, int checkFor) {
        // Every bit of checkFor must be present: right (5) & left (3) = 1, not 3, so a right
        // drawer fails the left check.
        return (absoluteGravity(view) & checkFor) == checkFor;
    }

    /** A drawer is a child laid out on the left or right edge. */
    public static boolean isDrawerView(View view) {
        return (absoluteGravity(view) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    /** The child of the layout that is the drawer on the given edge, or null. */
    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        // The requested gravity is resolved against the layout's direction and masked to its
        // horizontal part, then compared with each child's resolved horizontal gravity, and the
        // first match in child order wins.
        int absHorizontalGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(layout)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            if ((absoluteGravity(child) & Gravity.HORIZONTAL_GRAVITY_MASK) == absHorizontalGravity) {
                return child;
            }
        }
        return null;
    }

    /**
     * An open drawer is the only child accessibility sees; with it closed, every child but the
     * drawers is seen again.
     */
    public static void updateChildrenImportantForAccessibility(DrawerLayout layout, View drawerView, boolean isDrawerOpen) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            if ((!isDrawerOpen && !isDrawerView(child)) || (isDrawerOpen && child == drawerView)) {
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    /** An open drawer that is not locked open offers accessibility a dismiss action that closes it. */
    public static void updateChildAccessibilityAction(DrawerLayout layout, View drawerView) {
        AccessibilityNodeInfoCompat.AccessibilityActionCompat dismiss = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS;
        // Any earlier dismiss action is removed first, so a closed or locked-open drawer is left
        // with none.
        ViewCompat.removeAccessibilityAction(drawerView, dismiss.getId());
        if (layout.isDrawerOpen(drawerView) && layout.getDrawerLockMode(drawerView) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            ViewCompat.replaceAccessibilityAction(drawerView, dismiss, null, (view, arguments) -> {
                // Checked again when the action is invoked, because the drawer may have closed or
                // been locked open since the action was added.
                if (!layout.isDrawerOpen(view) || layout.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    return false;
                }
                layout.closeDrawer(view);
                return true;
            });
        }
    }
}
