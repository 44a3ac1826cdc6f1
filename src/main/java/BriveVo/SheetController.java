package BriveVo;

import android.animation.ValueAnimator;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWCustomScreenLayout;

/**
 * Drag state of the EEW custom screen's sheet. EEWCustomScreenLayout reads and moves the gesture
 * fields in dispatchTouchEvent; this class keeps the snap stops and applies heights. States: 1 is
 * the sheet at its natural height, 6 the sheet filling the content height (fully open). A
 * portrait sheet (mode 0) stops at both, the side sheet of the landscape layout (mode 1) only
 * at 6. snapStates and snapHeights are parallel and ascending; heights count the guide above the
 * sheet, as the layout's drag height does.
 */
public final class SheetController implements SheetGestureListener {
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_OPEN = 6;

    public final EEWCustomScreenLayout layout;
    public final View sheet;
    public final View primaryScroller;
    public final View secondaryScroller;
    /** Where the settled state is saved; null when the screen keeps none (e.g. a preview). */
    public final SettingsStore settings;
    public final SheetStateListener stateListener;
    public final int touchSlop;
    public final float density;

    public int[] snapStates = {STATE_COLLAPSED};
    public int[] snapHeights = {0};
    public int snapIndex;
    public int currentState;
    public float sheetHeight;

    public int activePointerId = -1;
    public boolean tracking;
    public boolean dragging;
    public boolean resizing;
    public boolean scrollingContent;
    public View scrollTarget;
    public VelocityTracker velocityTracker;
    public float downX;
    public float downY;
    public float lastY;
    public ValueAnimator offsetAnimator;

    public SheetController(EEWCustomScreenLayout layout, View sheet, View primaryScroller, View secondaryScroller,
                           SettingsStore settings, SheetStateListener stateListener) {
        this.layout = layout;
        this.sheet = sheet;
        this.primaryScroller = primaryScroller;
        this.secondaryScroller = secondaryScroller;
        this.settings = settings;
        this.stateListener = stateListener;
        this.touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        this.density = layout.getResources().getDisplayMetrics().density;
        // The last settled state comes back; without one the sheet starts at its natural height.
        this.currentState = settings != null ? settings.getInt(SaveSheetStateTask.KEY, STATE_COLLAPSED) : STATE_COLLAPSED;
    }

    /** The state in states nearest to state (itself when present; the lower one on a tie). */
    public static int closestState(int[] states, int state) {
        int best = states[0];
        for (int candidate : states) {
            if (Math.abs(candidate - state) < Math.abs(best - state)) {
                best = candidate;
            }
        }
        return best;
    }

    /** The stops of a sheet mode; without allowOpen a portrait sheet keeps its natural height. */
    public static int[] statesForMode(int mode, boolean allowOpen) {
        if (mode == 1) {
            return new int[]{STATE_OPEN};
        }
        return allowOpen ? new int[]{STATE_COLLAPSED, STATE_OPEN} : new int[]{STATE_COLLAPSED};
    }

    /** The position of state in states, or -1. */
    public static int indexOf(int[] states, int state) {
        for (int index = 0; index < states.length; index++) {
            if (states[index] == state) {
                return index;
            }
        }
        return -1;
    }

    /** 0 for the portrait bottom sheet, 1 for the side sheet of the landscape layout. */
    public int getSheetMode() {
        return layout.landscape ? 1 : 0;
    }

    /** Rebuilds the stops and their heights for the layout as it is now measured. */
    public void onLayoutChanged() {
        int guide = layout.guideHidden ? 0 : layout.guideHeight();
        int full = Math.max(0, layout.contentHeight);
        int natural = Math.min(layout.measureSheet(full), full);
        snapStates = statesForMode(getSheetMode(), true);
        snapHeights = new int[snapStates.length];
        for (int index = 0; index < snapStates.length; index++) {
            snapHeights[index] = (snapStates[index] == STATE_OPEN ? full : natural) + guide;
        }
        currentState = closestState(snapStates, currentState);
    }

    /**
     * Points the snap index at the current state (narrowed to a stop), takes its height and lets
     * the layout expand the sheet in the open state.
     */
    public void updateSnapIndex() {
        currentState = closestState(snapStates, currentState);
        snapIndex = indexOf(snapStates, currentState);
        if (!resizing && offsetAnimator == null) {
            sheetHeight = snapHeights[snapIndex];
        }
        layout.setSheetExpanded(currentState == STATE_OPEN);
    }

    /** The sheet takes the drag height; the layout measures it at that height. */
    public void applySheetHeight() {
        layout.setSheetDragHeight(Math.round(sheetHeight));
    }

    /**
     * Whether a vertical move by dy should move the sheet rather than scroll the touched content:
     * up grows the sheet unless it is already at its last stop over scrollable content; down
     * shrinks it once the content is back at its top, unless it is at its first stop.
     */
    public boolean canDrag(float dy) {
        View target = scrollTarget;
        if (dy < 0.0F) {
            return target == null || currentState != snapStates[snapStates.length - 1];
        }
        return currentState != snapStates[0] && (target == null || !target.canScrollVertically(-1));
    }

    /** Starts moving the sheet with the finger: a running snap stops and the parent keeps out. */
    public void startDrag() {
        ValueAnimator animator = offsetAnimator;
        offsetAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        dragging = true;
        resizing = true;
        scrollingContent = false;
        ViewParent parent = layout.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        applySheetHeight();
    }

    /**
     * The sheet comes to rest in target (after a snap animation): the layout leaves the drag
     * height, the listener hears a real change, and the state is saved when settings exist.
     */
    public void settle(int target) {
        sheetHeight = snapHeights[Math.max(0, indexOf(snapStates, target))];
        layout.setSheetDragHeight(-1);
        int previousState = currentState;
        currentState = target;
        updateSnapIndex();
        if (target != previousState && stateListener != null) {
            SheetStateHost host = stateListener.host;
            host.sheetFullyOpen = target == STATE_OPEN;
            host.refresh();
        }
        if (settings != null) {
            AppUtil.runOnPrimaryExecutor(new SaveSheetStateTask(target), "EEWCustomScreen.saveSheet");
        }
    }
}
