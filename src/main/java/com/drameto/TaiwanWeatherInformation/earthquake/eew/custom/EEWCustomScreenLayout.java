/*
 * Measures and positions an earthquake-alert overlay made of a camera backdrop, map, header,
 * stripe, box panel, control column, toggle and nav columns, alert cards, a sheet and a watermark.
 * onMeasure picks between a layout with the sheet below the map and a side layout with the sheet
 * beside it, fills the shared geometry fields and sizes the sheet through layoutBody. onLayout
 * reads those fields to place children and to push drawing insets into the map, so it depends on a
 * measure pass having run first. dispatchTouchEvent passes touches through an attached
 * SheetController before any child sees them, so the sheet can be dragged and snapped. The setters
 * change a flag and request a new layout.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import BriveVo.AppUtil;
import BriveVo.LayoutStyle;
import BriveVo.DetailIds;
import BriveVo.ResourceIds;
import BriveVo.SaveSheetStateTask;
import BriveVo.SheetController;
import BriveVo.SheetGestureListener;
import BriveVo.SheetStateHost;
import BriveVo.SheetStateListener;
import BriveVo.SheetUpdateListener;
import BriveVo.SnapAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.VerticalSeekBar;

/**
 * Children are found by id, so the inflated layout decides which pieces exist. Measure and layout
 * only handle the named children; any other child is neither measured nor placed here.
 */
public class EEWCustomScreenLayout extends ViewGroup {

    // ---------------------------------------------------------------
    // Child references, found in onFinishInflate. Any of them may be
    // missing, so every use checks for null.
    // ---------------------------------------------------------------
    public View cameraPreview;   // camera backdrop, always full screen
    /**
     * Placed at topHeight and measured to the height below it, so its top edge follows the header
     * and stripe.
     */
    public View mapView;         // EEWDrawnMapView below the top chrome
    public View boxPanelTop;     // header at the very top
    public View stripeView;      // thin stripe under the header
    public View boxPanel;        // layout-B intensity box or layout-C box
    public View controlsView;    // volume seekbar + buttons
    public View togglesView;     // toggle column
    public View navView;         // page-nav column
    public View alertCardsView;  // alert cards
    public View sheetView;       // bottom / side sheet
    public View sheetBodyView;   // sheet body
    public View moreView;        // More section
    public View moreScrollView;  // More scroller
    public View moreListView;    // More list
    public View buttonsRow;      // control buttons
    public View volumeSeekBar;   // volume control
    /**
     * Under layout B, onMeasure moves it into boxPanel in portrait and into iboxHolder in the side
     * layout.
     */
    public View iboxView;        // intensity box, moved between holders
    public View iboxHolder;      // side holder for the intensity box
    /**
     * Cached after the first successful lookup in setGuideHidden; while the lookup finds nothing
     * it is retried on the next call.
     */
    public View guideWrap;       // guide wrapper, looked up from the root view
    public View guideHolder;     // guide holder, looked up from the root view
    /**
     * Measured at most to the full size and centred in the map's free area, or in a wider fallback
     * when it does not fit there.
     */
    public View watermark;

    /** Active EEW overlay style. */
    public LayoutStyle style = LayoutStyle.A;

    /** Wide-screen two-column layout allowed for this instance. */
    public boolean wideSplit = false;

    /** True on a large screen while its window is wider than tall. */
    public boolean landscapeTablet = false;

    /**
     * Set in onMeasure when wide split is on, the style is A or B and the smallest screen width is
     * at least 600dp; when true, landscape follows landscapeTablet instead of comparing width with
     * height.
     */
    public boolean tablet = false;

    /** Sheet beside the map instead of below it. */
    public boolean landscape;

    /** True while the sheet is expanded. */
    public boolean sheetExpanded = false;

    /** True while an expanded sheet gives its body the remaining height. */
    public boolean splitBody = false;

    /** Hide request for the box panel while the intensity box sits in the side holder. */
    public boolean boxHidden = false;

    /** External hide request for the top box panel. */
    public boolean topBoxHidden = false;

    /** Guide visibility requested through setGuideHidden. */
    public boolean guideHidden = false;

    // Geometry filled in by onMeasure and consumed by onLayout.
    public int boxPanelTopOffset;
    /**
     * Full width or sideWidth under layout B; under layout C, 196dp or 30% (side) / 50% (portrait)
     * of the width, whichever is smaller.
     */
    public int boxPanelWidth;
    public int boxPanelLeft;
    /**
     * Header height, plus the stripe except in portrait layout B, where the stripe sits under the
     * box panel instead.
     */
    public int topHeight;
    /**
     * First row below the header, box panel and stripe; the portrait sheet's content height and
     * layout C's alert cards are measured from here.
     */
    public int bodyTop;
    /**
     * Width and height offered to the sheet by layoutBody.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * Width of the column holding the sheet in the side layout; equal to the full width otherwise.
     */
    public int sideWidth;
    /**
     * Display density read once at construction; dp() multiplies by it and rounds.
     */
    public final float density;

    /** Sheet height while it is being dragged, or -1 when the sheet is at rest. */
    public int sheetDragHeight = -1;

    /** Top of the portrait sheet at rest; -1 until measured. */
    public int sheetMaxHeight = -1;

    /** Nav column placed beside the other side column instead of below it. */
    public boolean alertsStacked = false;

    /** True when the side columns fit above the sheet in the side layout. */
    public boolean sideFits = false;

    /**
     * Set through setSheetGesture. dispatchTouchEvent and onMeasure cast it to SheetController, so
     * only that type can be attached.
     */
    public SheetGestureListener sheetGestureListener;

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public EEWCustomScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Exact width with the height capped at the limit. Negative sizes are clamped to 0 before
     * building a MeasureSpec, and a null view is skipped.
     */
    public static void measureFixedWidth(View view, int width, int height) {
        if (view != null) {
            view.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.AT_MOST));
        }
    }

    /**
     * Null and GONE views count as zero, so callers can add up heights of optional children
     * without checks.
     */
    public static int measuredHeightIfVisible(View view) {
        return isVisible(view) ? view.getMeasuredHeight() : 0;
    }

    /**
     * Both dimensions are upper limits, so the view keeps its wrap-content size when it fits.
     */
    public static void measureAtMost(View view, int width, int height) {
        if (view != null) {
            view.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.AT_MOST));
        }
    }

    /**
     * Uses the size from the last measure pass; null and GONE views are left untouched.
     */
    public static void placeView(View view, int left, int top) {
        if (isVisible(view)) {
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    /** Marks a view and all its descendants as needing a fresh measurement. */
    public static void forceLayoutTree(View view) {
        // Recursion visits every descendant, so the cost grows with the size of the subtree.
        view.forceLayout();
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int index = 0; index < parent.getChildCount(); index++)
                forceLayoutTree(parent.getChildAt(index));
        }
    }

    /**
     * Forces an exact size in both directions, clamping negatives to 0.
     */
    public static void measureExact(View view, int width, int height) {
        if (view != null) {
            view.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    /**
     * INVISIBLE still counts as visible here, because it keeps its space; only null and GONE are
     * excluded.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() != GONE;
    }

    public static int measuredWidthIfVisible(View view) {
        return isVisible(view) ? view.getMeasuredWidth() : 0;
    }

    /**
     * wide=true gives the body the sheet's remaining height (height 0, weight 1); false gives it
     * its wrap-content height. Nothing changes unless the body's params are LinearLayout params,
     * and a layout is only requested when a value actually differs, so repeated measure passes do
     * not keep queuing new layouts.
     */
    private void setBodySplit(boolean wide) {
        if (sheetBodyView == null || !(sheetBodyView.getLayoutParams() instanceof LinearLayout.LayoutParams))
            return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sheetBodyView.getLayoutParams();
        int height = wide ? 0 : LayoutParams.WRAP_CONTENT;
        float weight = wide ? 1f : 0f;
        if (lp.height != height || lp.weight != weight) {
            lp.height = height;
            lp.weight = weight;
            sheetBodyView.requestLayout();
        }
    }

    /**
     * Searches the root view, since the holder may sit outside this layout, and caches it. Returns
     * 0 unless the holder is VISIBLE. A fixed positive height in its params wins over the height
     * from the last layout, and vertical margins are added; for example lp.height 40 with margins
     * 4 and 6 gives 50.
     */
    public final int guideHeight() {
        View holder = guideHolder;
        if (holder == null) holder = getRootView().findViewById(DetailIds.eew_guide_holder);
        guideHolder = holder;
        if (holder == null || holder.getVisibility() != VISIBLE) return 0;
        LayoutParams lp = holder.getLayoutParams();
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so those cases fall back to the
        // height from the last layout.
        int height = lp != null && lp.height > 0 ? lp.height : holder.getHeight();
        if (lp instanceof MarginLayoutParams)
            height += ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin;
        return height;
    }

    /** Measures the sheet at its natural height within the given limit. */
    public final int measureSheet(int sideHeight) {
        if (sheetView == null) return 0;
        // The split is turned off first so the body reports its natural height rather than a
        // weighted share of the limit.
        setBodySplit(false);
        // Forcing layout before and after keeps this probe from reusing a cached measurement and
        // keeps the next real pass from reusing the probe's result.
        forceLayoutTree(sheetView);
        sheetView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, sideHeight), MeasureSpec.AT_MOST));
        int measured = sheetView.getMeasuredHeight();
        forceLayoutTree(sheetView);
        return measured;
    }

    /**
     * Runs the sheet gesture before any child sees the event. A result of 0 lets children dispatch
     * normally, 1 consumes the event, and 2 consumes it and sends children a synthetic
     * ACTION_CANCEL, so a press or scroll already started inside the sheet is dropped. With no
     * listener attached, dispatch is the standard one.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        SheetGestureListener listener = sheetGestureListener;
        if (listener != null) {
            SheetController controller = (SheetController) listener;
            EEWCustomScreenLayout layout = controller.layout;
            int touchSlop = controller.touchSlop;
            // 0 = pass on, 1 = consume, 2 = consume and cancel the children's gesture
            int result = 0;
            // ACTION_DOWN reads the first pointer; other actions follow the tracked pointer. If
            // that id is no longer in the event, findPointerIndex returns -1 and the first pointer
            // is used instead, so getX never gets a negative index.
            int pointerIndex;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                pointerIndex = 0;
            } else {
                pointerIndex = event.findPointerIndex(controller.activePointerId);
            }
            if (pointerIndex < 0) {
                pointerIndex = 0;
            }
            float x = event.getX(pointerIndex);
            float y = event.getY(pointerIndex);
            int action = event.getActionMasked();
            // Every branch sets result and leaves through break handled, so the cancel and consume
            // handling after the block sits in one place.
            handled: {
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            // Before a drag starts, a move either stays with the children, ends
                            // tracking, or starts the drag and returns 2 so the children's gesture
                            // is cancelled.
                            if (!controller.dragging) {
                                // Only gestures whose down landed inside the sheet are tracked;
                                // other moves pass straight to the children.
                                if (!controller.tracking) {
                                    break handled;
                                }
                                VelocityTracker tracker = controller.velocityTracker;
                                if (tracker != null) {
                                    tracker.addMovement(event);
                                }
                                // Positive dy means the finger moved down since the last event.
                                float dy = y - controller.lastY;
                                controller.lastY = y;
                                if (controller.scrollingContent) {
                                    // Only take over once the content is scrolled back to its top.
                                    if (!(dy > 0.0F)) {
                                        break handled;
                                    }
                                    View target = controller.scrollTarget;
                                    // canScrollVertically(-1) is true while the content still has
                                    // room above, so the scroll stays with the content; state 1
                                    // also blocks the take-over. A null target means the down did
                                    // not land on either scroller.
                                    if (target == null || target.canScrollVertically(-1) || controller.currentState == 1) {
                                        break handled;
                                    }
                                    controller.startDrag();
                                } else {
                                    // Totals are measured from the down point rather than the last
                                    // move, so a slow drag still crosses the slop. A mostly
                                    // horizontal move past the slop ends tracking for the rest of
                                    // the gesture and leaves it to the children.
                                    float totalDx = x - controller.downX;
                                    float totalDy = y - controller.downY;
                                    float slop = touchSlop;
                                    if (Math.abs(totalDx) > slop && Math.abs(totalDx) > Math.abs(totalDy)) {
                                        controller.tracking = false;
                                        break handled;
                                    }
                                    if (Math.abs(totalDy) <= slop) {
                                        break handled;
                                    }
                                    // When the controller refuses a drag in this direction, the
                                    // gesture is marked as content scrolling, and later moves go
                                    // through the take-over check above.
                                    if (!controller.canDrag(totalDy)) {
                                        controller.scrollingContent = true;
                                        break handled;
                                    }
                                    controller.startDrag();
                                }
                                // 2 cancels whatever the children began on the down event, which
                                // they received in full.
                                result = 2;
                                break handled;
                            }
                            VelocityTracker tracker = controller.velocityTracker;
                            if (tracker != null) {
                                tracker.addMovement(event);
                            }
                            // The height follows the finger: moving up (negative dy) grows the
                            // sheet. The result is clamped with the first snap height as the
                            // minimum and the last as the maximum. Example: snaps {120, 400, 800},
                            // height 390, dy -30 gives 420.
                            if (controller.resizing) {
                                float dy = y - controller.lastY;
                                float newHeight = controller.sheetHeight - dy;
                                int[] heights = controller.snapHeights;
                                controller.sheetHeight = Math.max(heights[0], Math.min(heights[heights.length - 1], newHeight));
                                controller.applySheetHeight();
                            }
                            // lastY is updated even when not resizing, so a later resize starts
                            // from the current finger position.
                            controller.lastY = y;
                            result = 1;
                            break handled;
                        }
                        if (action != MotionEvent.ACTION_CANCEL) {
                            if (action != MotionEvent.ACTION_POINTER_DOWN) {
                                if (action != MotionEvent.ACTION_POINTER_UP) {
                                    // Actions not handled above are consumed only while a drag is
                                    // running.
                                    result = controller.dragging ? 1 : 0;
                                    break handled;
                                }
                                VelocityTracker tracker = controller.velocityTracker;
                                if (tracker != null && controller.dragging) {
                                    tracker.addMovement(event);
                                }
                                int actionIndex = event.getActionIndex();
                                int pointerId = event.getPointerId(actionIndex);
                                int wasDragging = controller.dragging ? 1 : 0;
                                // A non-active finger lifting changes nothing; the event is
                                // consumed only if a drag is running.
                                if (pointerId != controller.activePointerId) {
                                    result = wasDragging;
                                    break handled;
                                }
                                // A tracked but undragged gesture stops tracking once its active
                                // finger lifts while another stays down.
                                if (wasDragging == 0) {
                                    controller.tracking = false;
                                    break handled;
                                }
                                // The active pointer went up; continue with the other one.
                                int newIndex = actionIndex == 0 ? 1 : 0;
                                float newY = event.getY(newIndex);
                                // downY shifts by the gap between the lifting and remaining
                                // fingers, so totals measured from downY continue smoothly.
                                // Example: downY 500, lifting finger at 300, remaining finger at
                                // 340 gives downY 540. newIndex picks the other of the first two
                                // pointers.
                                controller.downY = newY - y + controller.downY;
                                controller.lastY = newY;
                                controller.activePointerId = event.getPointerId(newIndex);
                            } else {
                                // A second finger before a drag starts ends tracking; during a
                                // drag it is only fed to the velocity tracker and consumed.
                                if (!controller.dragging) {
                                    controller.tracking = false;
                                    break handled;
                                }
                                VelocityTracker tracker = controller.velocityTracker;
                                if (tracker != null) {
                                    tracker.addMovement(event);
                                }
                            }
                            result = 1;
                            break handled;
                        }
                    }
                    // UP and CANCEL share this ending; only UP adds the final movement and reads a
                    // velocity. A quick flick that never crossed the slop on a move can still
                    // start a drag here from its total distance.
                    boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                    result = controller.dragging ? 1 : 0;
                    if (up && controller.tracking && result == 0 && !controller.scrollingContent) {
                        float dx = x - controller.downX;
                        float dy = y - controller.downY;
                        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && controller.canDrag(dy)) {
                            controller.startDrag();
                            // lastY is rewound to downY, so a height update measured from lastY
                            // covers the whole flick.
                            controller.lastY = controller.downY;
                            result = 2;
                        }
                    }
                    if (controller.resizing) {
                        VelocityTracker tracker = controller.velocityTracker;
                        float yVelocity;
                        if (tracker != null && up) {
                            tracker.addMovement(event);
                            // Units of 1000 give pixels per second; a negative value means the
                            // finger moved up.
                            controller.velocityTracker.computeCurrentVelocity(1000);
                            yVelocity = controller.velocityTracker.getYVelocity(controller.activePointerId);
                        } else {
                            yVelocity = 0.0F;
                        }
                        // Only UP applies the final finger position; CANCEL keeps the last applied
                        // height.
                        if (up) {
                            float dy = y - controller.lastY;
                            float newHeight = controller.sheetHeight - dy;
                            int[] heights = controller.snapHeights;
                            controller.sheetHeight = Math.max(heights[0], Math.min(heights[heights.length - 1], newHeight));
                            controller.applySheetHeight();
                        }
                        float totalDy = y - controller.downY;
                        controller.resizing = false;
                        int[] states = controller.snapStates;
                        int[] heights = controller.snapHeights;
                        // startIndex is the position in snapStates of the state reached from
                        // currentState through statesForMode and closestState; the fling rules
                        // below step from it.
                        int state = controller.currentState;
                        int allowedState = SheetController.closestState(
                                SheetController.statesForMode(controller.getSheetMode(), true), state);
                        int startState = SheetController.closestState(controller.snapStates, allowedState);
                        float current = controller.sheetHeight;
                        float gestureDensity = controller.density;
                        // A fling needs at least 350dp per second; on a density-3 screen that is
                        // 1050 px/s.
                        float flingVelocity = gestureDensity * 350.0F;
                        int startIndex = SheetController.indexOf(states, startState);
                        // Pick the snap state to settle on: fling direction first, else the nearest height.
                        int target;
                        pick: {
                            // Upward fling grows the sheet. If the next state exists, lies within
                            // 1 px of the start height and the sheet is not above it, step to it.
                            // Otherwise take the first state taller than the current height by
                            // more than 1 px, then a later state at about the current height, then
                            // the next index capped at the end. Example: heights {120, 400, 800},
                            // start index 1, current 450 picks index 2.
                            if (yVelocity <= -flingVelocity) {
                                int next = startIndex + 1;
                                if (next >= states.length || !(Math.abs(heights[next] - heights[startIndex]) <= 1.0F)
                                        || !(current <= heights[next] + 1.0F)) {
                                    for (int index = 0; index < states.length; index++) {
                                        if (heights[index] > current + 1.0F) {
                                            target = states[index];
                                            break pick;
                                        }
                                    }
                                    for (int index = states.length - 1; index > startIndex; index--) {
                                        if (Math.abs(heights[index] - current) <= 1.0F) {
                                            target = states[index];
                                            break pick;
                                        }
                                    }
                                    target = states[Math.min(states.length - 1, next)];
                                } else {
                                    target = states[next];
                                }
                            } else if (yVelocity >= flingVelocity) {
                                if (startIndex > 0) {
                                    int previous = startIndex - 1;
                                    if (Math.abs(heights[previous] - heights[startIndex]) <= 1.0F
                                            && current >= heights[previous] - 1.0F) {
                                        target = states[previous];
                                        break pick;
                                    }
                                }
                                for (int index = states.length - 1; index >= 0; index--) {
                                    if (heights[index] < current - 1.0F) {
                                        target = states[index];
                                        break pick;
                                    }
                                }
                                for (int index = 0; index < startIndex; index++) {
                                    if (Math.abs(heights[index] - current) <= 1.0F) {
                                        target = states[index];
                                        break pick;
                                    }
                                }
                                target = states[Math.max(0, startIndex - 1)];
                            } else {
                                // No fling: find the smallest distance to any snap height, then
                                // among states within 1 px of it prefer one in the drag direction,
                                // the first one above startIndex for an upward drag, the last one
                                // below it for a downward drag, or startIndex itself for no
                                // movement. Without a preferred state, upward drags take the last
                                // tie and others the first. Example: heights {120, 400, 800},
                                // current 600, start 1, totalDy -200: indexes 1 and 2 tie at 200,
                                // and index 2 wins.
                                float nearest = Float.MAX_VALUE;
                                for (int index = 0; index < states.length; index++) {
                                    nearest = Math.min(nearest, Math.abs(heights[index] - current));
                                }
                                int preferred = -1;
                                int first = -1;
                                int last = -1;
                                for (int index = 0; index < states.length; index++) {
                                    if (!(Math.abs(Math.abs(heights[index] - current) - nearest) > 1.0F)) {
                                        if (first < 0) {
                                            first = index;
                                        }
                                        if (totalDy < 0.0F && index > startIndex && preferred < 0
                                                || totalDy > 0.0F && index < startIndex
                                                || totalDy == 0.0F && index == startIndex) {
                                            preferred = index;
                                            last = preferred;
                                        } else {
                                            last = index;
                                        }
                                    }
                                }
                                if (preferred >= 0) {
                                    target = states[preferred];
                                } else {
                                    target = states[totalDy < 0.0F ? last : first];
                                }
                            }
                        }
                        float targetHeight = controller.snapHeights[SheetController.indexOf(controller.snapStates, target)];
                        // Already within 1 px of the target: finish without animating by clearing
                        // the drag height, storing the state, notifying the host on a change and
                        // saving.
                        if (Math.abs(targetHeight - controller.sheetHeight) < 1.0F) {
                            layout.setSheetDragHeight(-1);
                            int previousState = controller.currentState;
                            controller.currentState = target;
                            controller.updateSnapIndex();
                            if (target != previousState) {
                                SheetStateListener stateListener = controller.stateListener;
                                if (stateListener != null) {
                                    SheetStateHost host = stateListener.host;
                                    // The host's fully-open flag is true only for state 6.
                                    host.sheetFullyOpen = target == 6;
                                    host.refresh();
                                }
                            }
                            // The save is handed to AppUtil.runOnPrimaryExecutor with a task
                            // label, and only when the controller has settings.
                            if (controller.settings != null) {
                                AppUtil.runOnPrimaryExecutor(new SaveSheetStateTask(target), "EEWCustomScreen.saveSheet");
                            }
                        } else {
                            // Otherwise animate. The duration is the distance in dp clamped to
                            // 120–260 ms; 300 px at density 2 is 150dp and 150 ms, while 900 px
                            // gives 450 and is clamped to 260.
                            ValueAnimator animator = ValueAnimator.ofFloat(controller.sheetHeight, targetHeight);
                            animator.setDuration((long) Math.max(120.0F,
                                    Math.min(260.0F, Math.abs(targetHeight - controller.sheetHeight) / gestureDensity)));
                            animator.setInterpolator(new DecelerateInterpolator());
                            animator.addUpdateListener(new SheetUpdateListener(4, controller));
                            animator.addListener(new SnapAnimatorListener(controller, target));
                            // Kept on the controller so the next ACTION_DOWN can end it.
                            controller.offsetAnimator = animator;
                            animator.start();
                        }
                    }
                    // Gesture state is reset after UP and CANCEL whether or not a drag happened;
                    // the tracker is recycled and dropped, so the next down obtains a new one.
                    controller.activePointerId = -1;
                    controller.tracking = false;
                    controller.dragging = false;
                    controller.resizing = false;
                    controller.scrollingContent = false;
                    controller.scrollTarget = null;
                    VelocityTracker tracker = controller.velocityTracker;
                    if (tracker != null) {
                        tracker.recycle();
                        controller.velocityTracker = null;
                    }
                } else {
                    // A running snap animation jumps to its end so the new gesture starts from a
                    // settled height.
                    ValueAnimator animator = controller.offsetAnimator;
                    if (animator != null) {
                        animator.end();
                    }
                    controller.activePointerId = -1;
                    controller.tracking = false;
                    controller.dragging = false;
                    controller.resizing = false;
                    controller.scrollingContent = false;
                    controller.scrollTarget = null;
                    VelocityTracker tracker = controller.velocityTracker;
                    if (tracker != null) {
                        tracker.recycle();
                        controller.velocityTracker = null;
                    }
                    // Tracking begins only after the layout has been laid out, outside the
                    // landscape tablet layout, and only when the down lands inside the visible
                    // sheet's bounds.
                    if (layout.isLaidOut() && !layout.landscapeTablet) {
                        View sheet = controller.sheet;
                        if (sheet.getVisibility() == VISIBLE && x >= sheet.getLeft() && x < sheet.getRight()
                                && y >= sheet.getTop() && y < sheet.getBottom()) {
                            controller.tracking = true;
                            controller.activePointerId = event.getPointerId(0);
                            controller.downX = x;
                            controller.downY = y;
                            controller.lastY = y;
                            // Remember which scrollable content, if any, the finger went down on.
                            View[] scrollers = {controller.primaryScroller, controller.secondaryScroller};
                            Rect rect = new Rect();
                            View touched = null;
                            for (int index = 0; index < 2; index++) {
                                View candidate = scrollers[index];
                                if (candidate != null && candidate.isShown()) {
                                    // Each scroller's bounds are converted into this layout's
                                    // coordinates so they can be compared with the touch point;
                                    // the primary scroller is checked first.
                                    rect.set(0, 0, candidate.getWidth(), candidate.getHeight());
                                    layout.offsetDescendantRectToMyCoords(candidate, rect);
                                    if (rect.contains(Math.round(x), Math.round(y))) {
                                        touched = candidate;
                                        break;
                                    }
                                }
                            }
                            controller.scrollTarget = touched;
                            // The tracker starts with the down event so the velocity covers the
                            // whole gesture.
                            controller.velocityTracker = VelocityTracker.obtain();
                            controller.velocityTracker.addMovement(event);
                        }
                    }
                    // The down is not consumed here, so children receive it and can still handle
                    // taps.
                    result = 0;
                }
            }
            if (result == 2) {
                // The cancel copy reaches children through normal dispatch and is recycled after
                // use; the original event is consumed.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            if (result == 1) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public LayoutStyle getStyle() { return style; }

    /**
     * Rounds to the nearest pixel: dp(6) at density 2.625 is 15.75, giving 16.
     */
    public final int dp(float value) {
        return Math.round(value * density);
    }

    /** Measures the sheet for the current width and height. */
    public final void layoutBody(int width, int height, int boxHeight, boolean boxed, boolean shortened) {
        // In the side layout the sheet gets the side column's width and the height under the top
        // chrome: layout C keeps a 16dp gap, and layout B also removes the box, which sits above
        // the sheet in that column. Example: height 1080, topHeight 120, boxHeight 200 gives 760.
        if (landscape) {
            contentWidth = sideWidth;
            if (shortened) {
                contentHeight = height - topHeight - dp(16);
            } else if (boxed) {
                contentHeight = height - topHeight - boxHeight;
            } else {
                contentHeight = height - topHeight;
            }
        } else if (shortened) {
            // Portrait layout C shrinks the sheet by 16dp in each direction; onLayout insets it
            // 8dp from the left and the bottom.
            contentWidth = width - dp(16);
            contentHeight = height - bodyTop - dp(16);
        } else {
            // Portrait uses the height under bodyTop; under layout B, when the top box is hidden
            // by request but not moved to the side, the box panel's measured height is also
            // removed.
            contentWidth = width;
            contentHeight = height - bodyTop
                    - (boxed && topBoxHidden && !boxHidden && boxPanel != null ? boxPanel.getMeasuredHeight() : 0);
        }

        // wideBody covers the expanded side sheet of a landscape tablet at rest, the only case
        // where the split is decided from measurements below. Elsewhere splitBody is cleared; the
        // split then follows the side layout and the expanded state, and a landscape tablet keeps
        // it only while splitBody is set.
        boolean wideBody = landscape && landscapeTablet && sheetExpanded && sheetDragHeight < 0;
        if (!wideBody) splitBody = false;
        setBodySplit(landscape && sheetExpanded && (!landscapeTablet || splitBody));

        if (sheetView != null) {
            int heightSpec;
            // During a drag the sheet is measured exactly to the drag height, less the guide
            // height unless hidden, and never taller than contentHeight. Example: drag 500, guide
            // 40, contentHeight 420 gives 420.
            if (sheetDragHeight >= 0) {
                int sheetContentHeight = sheetDragHeight - (guideHidden ? 0 : guideHeight());
                sheetContentHeight = Math.min(sheetContentHeight, contentHeight);
                heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, sheetContentHeight),
                        MeasureSpec.EXACTLY);
            } else {
                // At rest the sheet fills contentHeight exactly when expanded, otherwise it wraps
                // its content up to that height.
                heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight),
                        sheetExpanded ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            int contentWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth),
                    MeasureSpec.EXACTLY);
            // Drop cached measurements so the split decision below sees fresh sizes.
            if (wideBody) {
                View[] formerCookedBranches = {sheetView, sheetBodyView, moreView, moreScrollView};
                for (View former : formerCookedBranches)
                    if (former != null) former.forceLayout();
            }
            sheetView.measure(contentWidthSpec, heightSpec);
            // The first measure used the split state from the previous pass; this checks whether
            // the More scroller keeps room for its first item.
            if (wideBody) {
                // Splitting requires a visible body and More section, a More scroller, and a body
                // with at least one child, whose first child is read below.
                boolean splitCandidate = isVisible(sheetBodyView) && isVisible(moreView) && moreScrollView != null
                        && sheetBodyView instanceof ViewGroup && ((ViewGroup) sheetBodyView).getChildCount() != 0;
                if (splitCandidate) {
                    int firstItemHeight = 0;
                    // The first visible list item's height is the room wanted; with no visible
                    // item it stays 0 and no split happens.
                    if (moreListView instanceof ViewGroup) {
                        ViewGroup list = (ViewGroup) moreListView;
                        for (int index = 0; index < list.getChildCount(); index++) {
                            if (isVisible(list.getChildAt(index))) {
                                firstItemHeight = list.getChildAt(index).getMeasuredHeight();
                                break;
                            }
                        }
                    }
                    // Split when the More scroller would have less room than its first item.
                    int requestedBodyHeight = sheetBodyView.getMeasuredHeight() + moreView.getMeasuredHeight();
                    // Room for the scroller is the body's height plus More's height, less the
                    // body's first child and More's own chrome, which is More minus its scroller.
                    // Example: 300 + 200 - 40 - 60 = 400, so a first item of 450 splits.
                    int ruleHeight = ((ViewGroup) sheetBodyView).getChildAt(0).getMeasuredHeight();
                    int moreChromeHeight = moreView.getMeasuredHeight() - moreScrollView.getMeasuredHeight();
                    splitCandidate = firstItemHeight > 0
                            && requestedBodyHeight - ruleHeight - moreChromeHeight < firstItemHeight;
                }
                // The sheet is re-measured only when the decision changes; splitBody carries it
                // into the next pass.
                if (splitCandidate != splitBody) {
                    splitBody = splitCandidate;
                    setBodySplit(landscape && sheetExpanded && (!landscapeTablet || splitCandidate));
                    sheetView.measure(contentWidthSpec, heightSpec);
                }
            }
        }
    }

    /**
     * Either hide request hides the panel; the visibility is only set when it differs.
     */
    public final void updateBoxVisibility() {
        if (boxPanel == null) return;
        int target = topBoxHidden || boxHidden ? GONE : VISIBLE;
        if (boxPanel.getVisibility() != target) boxPanel.setVisibility(target);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        requestLayout();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        cameraPreview = findViewById(DetailIds.camera_preview);
        mapView = findViewById(ResourceIds.eew_drawn_map);
        watermark = findViewById(ResourceIds.eew_c_watermark);
        boxPanelTop = findViewById(ResourceIds.eew_c_header);
        stripeView = findViewById(ResourceIds.eew_c_stripe);
        boxPanel = findViewById(ResourceIds.eew_c_box_panel);
        controlsView = findViewById(ResourceIds.eew_c_controls);
        togglesView = findViewById(ResourceIds.eew_c_toggles);
        navView = findViewById(ResourceIds.eew_c_nav);
        alertCardsView = findViewById(DetailIds.recycler_alert_cards);
        sheetView = findViewById(ResourceIds.eew_c_sheet);
        sheetBodyView = findViewById(ResourceIds.eew_c_sheet_body);
        moreView = findViewById(ResourceIds.eew_c_more);
        moreScrollView = findViewById(ResourceIds.eew_c_more_scroll);
        moreListView = findViewById(ResourceIds.eew_c_more_list);
        buttonsRow = findViewById(DetailIds.alert_control_buttons);
        volumeSeekBar = findViewById(DetailIds.volume_seekbar);
        iboxView = findViewById(ResourceIds.eew_c_ibox);
        iboxHolder = findViewById(ResourceIds.eew_c_ibox_holder);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        boolean boxed = style == LayoutStyle.B;
        boolean shortened = style == LayoutStyle.C;
        // Spacing used below: gap 6dp from edges, stackedGap 8dp for layout C, stackSpacing 4dp
        // between columns.
        int gap = dp(6);
        int stackedGap = dp(8);
        int stackSpacing = dp(4);

        placeView(cameraPreview, 0, 0);
        placeView(mapView, 0, topHeight);
        placeView(boxPanelTop, 0, 0);
        int topDecorationHeight = measuredHeightIfVisible(boxPanelTop);
        // Portrait layout B puts the stripe under the box panel, matching a topHeight that leaves
        // the stripe out; elsewhere the stripe sits right under the header.
        if (boxed && !landscape) {
            placeView(boxPanel, boxPanelLeft, boxPanelTopOffset);
            placeView(stripeView, 0, topDecorationHeight + measuredHeightIfVisible(boxPanel));
        } else {
            placeView(stripeView, 0, topDecorationHeight);
            placeView(boxPanel, boxPanelLeft, boxPanelTopOffset);
        }
        int sheetHeight = measuredHeightIfVisible(sheetView);
        int sheetLeft = 0;
        int sheetTop;
        // The side sheet hugs the right and bottom edges; layout C insets it 8dp from both.
        if (landscape) {
            sheetLeft = width - sideWidth;
            if (shortened) sheetLeft -= stackedGap;
            sheetTop = shortened ? height - stackedGap - sheetHeight
                    : height - sheetHeight;
        } else {
            // The portrait sheet sits at the bottom across the width; layout C insets it 8dp from
            // the left and bottom.
            sheetTop = shortened ? height - stackedGap - sheetHeight : height - sheetHeight;
            if (shortened) sheetLeft = stackedGap;
        }
        placeView(sheetView, sheetLeft, sheetTop);

        // Right edge of the area left of a side sheet.
        int sheetRight;
        if (landscape && !shortened) sheetRight = width - sideWidth;
        else if (landscape) sheetRight = width - sideWidth - stackedGap;
        else sheetRight = width;

        int controlsWidth = measuredWidthIfVisible(controlsView);
        int togglesWidth = measuredWidthIfVisible(togglesView);
        int navWidth = measuredWidthIfVisible(navView);
        // Recomputed only while at rest; during a drag the value from the last rest layout is
        // kept.
        if (!landscape) {
            sideFits = false;
        } else if (sheetDragHeight < 0) {
            // Required height is the toggle column plus the nav below it; layout C counts only the
            // toggles, and when both stacked exceed the height, the taller one counts, since nav
            // then sits beside the toggles. Example: firstTop 126, toggles 300, nav 200, spacing 4
            // gives 630, so a sheet top of 634 or more fits.
            int firstTop = topHeight + (shortened ? stackedGap : gap);
            int requiredHeight = firstTop + measuredHeightIfVisible(togglesView) + stackSpacing
                    + measuredHeightIfVisible(navView);
            if (shortened) requiredHeight = firstTop + measuredHeightIfVisible(togglesView);
            else if (requiredHeight > height - gap) {
                requiredHeight = Math.max(measuredHeightIfVisible(togglesView),
                        measuredHeightIfVisible(navView)) + firstTop;
            }
            sideFits = sheetTop >= requiredHeight + stackSpacing;
        }
        // When the columns fit above the sheet, they align to the screen's right edge instead of
        // the sheet's left edge.
        if (sideFits) sheetRight = width;

        int controlsLeft;
        int controlsTop;
        int togglesLeft;
        int togglesTop;
        if (shortened) {
            // Portrait layout C: controls at the top right, toggles at the left under the box
            // panel.
            if (!landscape) {
                controlsLeft = width - gap - controlsWidth;
                controlsTop = topHeight + stackedGap;
                togglesTop = bodyTop + stackedGap;
                togglesLeft = stackedGap;
            } else {
                // Side layout C: controls right of a visible box panel, toggles right-aligned to
                // the screen edge or to the sheet.
                controlsLeft = isVisible(boxPanel) ? boxPanelLeft + boxPanelWidth + gap : stackedGap;
                controlsTop = topHeight + stackedGap;
                togglesLeft = (sideFits ? width - gap : sheetLeft - gap) - togglesWidth;
                togglesTop = controlsTop;
            }
        } else {
            // Layouts A and B: controls at the top left, toggles right-aligned to sheetRight;
            // portrait layout B starts both under bodyTop.
            controlsTop = (boxed && !landscape ? bodyTop : topHeight) + gap;
            togglesLeft = sheetRight - gap - togglesWidth;
            controlsLeft = gap;
            togglesTop = controlsTop;
        }
        placeView(controlsView, controlsLeft, controlsTop);
        placeView(togglesView, togglesLeft, togglesTop);

        boolean stacked;
        if (shortened) {
            int navLeft = landscape ? controlsLeft : width - gap - navWidth;
            int navTop = controlsTop + measuredHeightIfVisible(controlsView) + stackSpacing;
            // Side layout C: nav goes under the controls unless it would pass the bottom gap, then
            // to their right.
            if (landscape && navTop + measuredHeightIfVisible(navView) > height - gap) {
                navLeft = controlsLeft + controlsWidth + stackSpacing;
                navTop = controlsTop;
                stacked = true;
            } else if (landscape || !alertsStacked) {
                stacked = false;
            } else {
                navLeft = controlsLeft - stackSpacing - navWidth;
                navTop = controlsTop;
                stacked = true;
            }
            placeView(navView, navLeft, navTop);
        } else {
            // Layouts A and B: nav under the toggles, unless the side layout runs out of height or
            // portrait has alertsStacked; then it goes left of the toggles. stacked widens the
            // map's right inset below.
            int navTop = togglesTop + measuredHeightIfVisible(togglesView) + stackSpacing;
            if ((!landscape || navTop + measuredHeightIfVisible(navView) <= height - gap)
                    && (landscape || !alertsStacked)) {
                placeView(navView, sheetRight - gap - navWidth, navTop);
                stacked = false;
            } else {
                placeView(navView, togglesLeft - stackSpacing - navWidth, togglesTop);
                stacked = true;
            }
        }

        if (isVisible(alertCardsView)) {
            if (shortened) {
                // Layout C centres the cards in the area left of sheetRight, under bodyTop; other
                // styles put them under the controls.
                int cardLeft = Math.max(0, (sheetRight - measuredWidthIfVisible(alertCardsView)) / 2);
                placeView(alertCardsView, cardLeft, bodyTop + stackedGap);
            } else {
                placeView(alertCardsView, controlsLeft,
                        controlsTop + measuredHeightIfVisible(controlsView) + stackSpacing);
            }
        }

        // Insets of the map drawing region, from each edge.
        int mapLeft;
        int mapTop;
        int mapRight;
        int mapBottom;
        // Side layout C with columns above the sheet: left inset past the box panel, right inset
        // past the toggles, bottom inset above the sheet.
        if (landscape && shortened && sideFits) {
            mapLeft = isVisible(boxPanel) ? boxPanelLeft + boxPanelWidth + dp(8) : 0;
            mapRight = width - togglesLeft + dp(8);
            mapBottom = height - sheetTop + dp(8);
            mapTop = 0;
        } else if (landscape && shortened) {
            mapLeft = isVisible(boxPanel) ? boxPanelLeft + boxPanelWidth + dp(8) : 0;
            mapRight = width - sheetLeft + dp(8);
            mapTop = 0;
            mapBottom = 0;
        } else if (landscape && sideFits) {
            mapLeft = controlsWidth + dp(12);
            mapRight = togglesWidth + dp(12) + (stacked ? navWidth + stackSpacing : 0);
            mapBottom = height - sheetTop;
            mapTop = 0;
        } else if (!landscape) {
            // Portrait layout C uses fixed insets and clears the sheet plus 16dp.
            if (shortened) {
                mapLeft = dp(60);
                mapTop = dp(40);
                mapRight = dp(48);
                mapBottom = height - sheetTop + dp(16);
            } else {
                mapLeft = controlsWidth + dp(12);
                // Layout B's top inset covers the box panel between topHeight and bodyTop.
                mapTop = boxed ? bodyTop - topHeight : 0;
                mapRight = togglesWidth + (stacked ? navWidth + stackSpacing : 0) + dp(12);
                mapBottom = height - sheetTop;

                // Drop the left inset and start below the controls instead when that
                // leaves more room for the map (at a 0.72 height-to-width ratio).
                int controlBottom = controlsTop + measuredHeightIfVisible(controlsView) + dp(8);
                int belowControls = controlBottom - topHeight;
                int sheetLimit = height - topHeight;
                int roomyHeight = sheetLimit - Math.max(mapTop, belowControls) - mapBottom;
                // The usable size is the smaller of the width divided by 0.72 and the height.
                // Example: width 1080, insets 200 and 200, sheetLimit 1800, mapBottom 600,
                // belowControls 300: boxed = min(944, 1200) = 944, roomy = min(1222, 900) = 900,
                // so the left inset stays.
                float boxedScale = Math.min((width - mapLeft - mapRight) / 0.72f,
                        sheetLimit - mapTop - mapBottom);
                float roomyScale = Math.min((width - mapRight) / 0.72f, roomyHeight);
                if (roomyScale > boxedScale) {
                    mapTop = Math.max(mapTop, belowControls);
                    mapLeft = 0;
                }
            }
        } else {
            // Side layout without room above the sheet: the right inset covers the side column
            // plus the toggles and any nav beside them.
            mapLeft = controlsWidth + dp(12);
            mapRight = width - sheetRight + (shortened ? 0 : dp(12) + togglesWidth + (stacked ? navWidth + stackSpacing : 0));
            mapTop = 0;
            mapBottom = 0;
        }

        // Insets are pushed only at rest and only when changed; a fit is requested only while the
        // map is not already fitted.
        if (mapView instanceof EEWDrawnMapView && sheetDragHeight < 0) {
            EEWDrawnMapView map = (EEWDrawnMapView) mapView;
            // A sheet whose top lies below the view's bottom would give a negative inset, so it is
            // clamped to 0.
            int bottomInset = Math.max(0, mapBottom);
            if (mapLeft != map.insetLeft || mapTop != map.insetTop || mapRight != map.insetRight
                    || bottomInset != map.insetBottom) {
                map.insetLeft = mapLeft;
                map.insetTop = mapTop;
                map.insetRight = mapRight;
                map.insetBottom = bottomInset;
                if (!map.fitted) map.needsFit = true;
                map.invalidate();
            }
        }
        // Centred in the map's free rectangle. If that is too narrow it widens to the area left of
        // the side sheet, or the full width in portrait; if too short it spans from topHeight to
        // the bottom.
        if (isVisible(watermark)) {
            int watermarkLeft = mapLeft;
            int watermarkRight = width - mapRight;
            int watermarkTop = topHeight + mapTop;
            int watermarkBottom = Math.min(height, sheetTop);
            if (watermarkRight - watermarkLeft < measuredWidthIfVisible(watermark)) {
                watermarkRight = landscape ? sheetRight : width;
                watermarkLeft = 0;
            }
            if (watermarkBottom - watermarkTop < measuredHeightIfVisible(watermark)) {
                watermarkTop = topHeight;
                watermarkBottom = height;
            }
            placeView(watermark, (watermarkLeft + watermarkRight - measuredWidthIfVisible(watermark)) / 2,
                    (watermarkTop + watermarkBottom - measuredHeightIfVisible(watermark)) / 2);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        Configuration configuration = getResources().getConfiguration();
        tablet = wideSplit && (style == LayoutStyle.A || style == LayoutStyle.B)
                && configuration.smallestScreenWidthDp >= 600;
        boolean wideWindow = configuration.screenWidthDp > configuration.screenHeightDp;
        boolean allowLandscapeTablet = wideSplit && (style == LayoutStyle.A || style == LayoutStyle.B)
                && configuration.smallestScreenWidthDp >= 600 && wideWindow;
        // When the landscape tablet mode flips, the controller's onLayoutChanged and
        // updateSnapIndex run, and only then.
        if (allowLandscapeTablet != landscapeTablet) {
            landscapeTablet = allowLandscapeTablet;
            SheetGestureListener listener = sheetGestureListener;
            if (listener != null) {
                SheetController controller = (SheetController) listener;
                controller.onLayoutChanged();
                controller.updateSnapIndex();
            }
        }

        // Large screens with the split on follow the window shape from the configuration;
        // everything else compares the measured width and height.
        landscape = tablet ? landscapeTablet : width > height;

        // Layout B moves the intensity box into the side holder in the side layout.
        if (style == LayoutStyle.B && iboxView != null && iboxHolder instanceof ViewGroup
                && boxPanel instanceof ViewGroup) {
            ViewGroup target = (ViewGroup) (!landscape ? boxPanel : iboxHolder);
            // The box is moved only when its parent differs, so repeated passes do not remove and
            // re-add it. A move also hides the box panel in the side layout through boxHidden,
            // shows the holder there, and re-syncs the snap index unless a resize or snap
            // animation is running.
            if (iboxView.getParent() != target) {
                if (iboxView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) iboxView.getParent()).removeView(iboxView);
                }
                target.addView(iboxView, new MarginLayoutParams(
                        MarginLayoutParams.MATCH_PARENT,
                        MarginLayoutParams.WRAP_CONTENT));
                boxHidden = landscape;
                iboxHolder.setVisibility(landscape ? VISIBLE : GONE);
                updateBoxVisibility();
                SheetGestureListener listener = sheetGestureListener;
                if (listener != null) {
                    SheetController controller = (SheetController) listener;
                    if (!controller.resizing && controller.offsetAnimator == null) {
                        controller.updateSnapIndex();
                    }
                }
            }
        }
        // The side column takes 44% of the width, clamped to 300–420dp. Example: width 2000 at
        // density 2 gives 880, clamped to 840.
        sideWidth = landscape ? Math.max(dp(300), Math.min(dp(420), Math.round(width * 0.44f)))
                                   : width;

        // ---- camera backdrop ----
        measureExact(cameraPreview, width, height);

        // ---- header and stripe ----
        measureFixedWidth(boxPanelTop, width, height);
        int headerHeight = measuredHeightIfVisible(boxPanelTop);
        measureExact(stripeView, width, dp(8));
        int stripeHeight = measuredHeightIfVisible(stripeView);
        boolean boxed = style == LayoutStyle.B;
        boolean shortened = style == LayoutStyle.C;

        // Portrait layout B leaves the stripe out, since it sits under the box panel there.
        topHeight = boxed && !landscape ? headerHeight : headerHeight + stripeHeight;

        // ---- box panel: layout B across the top or on the side, layout C in a corner ----
        int boxHeight;
        // Layout B: in portrait the box spans the width under the header; in the side layout it
        // tops the side column at topHeight.
        if (boxed && boxPanel != null) {
            boxPanelWidth = landscape ? sideWidth
                                             : width;
            measureFixedWidth(boxPanel, boxPanelWidth, height);
            boxHeight = measuredHeightIfVisible(boxPanel);

            boxPanelLeft = landscape ? width - sideWidth : 0;
            boxPanelTopOffset = landscape ? topHeight : headerHeight;
            // Portrait layout B's body starts under the header, box and stripe; the side layout's
            // body starts right at topHeight.
            bodyTop = landscape ? topHeight : headerHeight + boxHeight + stripeHeight;
        } else if (shortened && boxPanel != null) {
            // Layout C's box sits 8dp in from the left and below the top chrome. Example: portrait
            // width 720 at density 2 gives min(392, 360) = 360.
            boxPanelWidth = Math.min(dp(196), Math.round(width * (landscape ? 0.30f : 0.50f)));
            measureFixedWidth(boxPanel, boxPanelWidth, height);
            boxHeight = measuredHeightIfVisible(boxPanel);

            boxPanelLeft = dp(8);
            boxPanelTopOffset = topHeight + dp(8);
            bodyTop = boxPanelTopOffset + boxHeight;
        } else {
            bodyTop = topHeight;
            boxHeight = 0;
        }

        // ---- map below the top chrome ----
        measureExact(mapView, width, height - topHeight);

        measureAtMost(watermark, width, height);
        layoutBody(width, height, boxHeight, boxed, shortened);
        // The portrait sheet's top at rest, kept from the last rest pass during a drag, so side
        // columns are limited by the resting sheet rather than the moving one.
        if (!landscape && sheetDragHeight < 0 && sheetView != null) {
            sheetMaxHeight = shortened
                    ? height - dp(8) - measuredHeightIfVisible(sheetView)
                    : height - measuredHeightIfVisible(sheetView);
        }

        // sideTop is where the side columns start; sideHeight is the room from there to 6dp above
        // the bottom.
        int sideMaxHeight = sheetMaxHeight >= 0 && !landscape ? sheetMaxHeight : height;
        int sideTop = shortened
                ? topHeight + dp(8)
                : (boxed && !landscape ? bodyTop : topHeight) + dp(6);
        int sideHeight = height - sideTop - dp(6);

        // ---- controls: a horizontal seekbar under a button row, or a vertical column ----
        if (!shortened && (!landscape || width >= dp(272) + dp(300))) {
            int controlsMaxWidth = width / 2;
            if (!(controlsView instanceof LinearLayout)) {
                measureAtMost(controlsView, controlsMaxWidth, height);
            } else {
                ((LinearLayout) controlsView).setOrientation(LinearLayout.VERTICAL);
                if (buttonsRow instanceof LinearLayout) {
                    ((LinearLayout) buttonsRow).setOrientation(LinearLayout.HORIZONTAL);
                }
                // Each visible button is measured at its natural size and its horizontal margins
                // are added to the row's width.
                int buttonSpace = 0;
                if (buttonsRow instanceof ViewGroup) {
                    ViewGroup row = (ViewGroup) buttonsRow;
                    for (int index = 0; index < row.getChildCount(); index++) {
                        View button = row.getChildAt(index);
                        if (button.getVisibility() == GONE) continue;
                        button.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        int buttonWidth = button.getMeasuredWidth()
                                + (button.getLayoutParams() instanceof MarginLayoutParams
                                        ? ((MarginLayoutParams) button.getLayoutParams()).leftMargin
                                                + ((MarginLayoutParams) button.getLayoutParams()).rightMargin
                                        : 0);
                        buttonSpace += buttonWidth;
                    }
                }
                // The seekbar turns horizontal and 36dp tall; its width is the smaller of the
                // button row and half the width, less its margins, and at least 48dp. Example:
                // buttons 400, limit 540, margins 16 give 384.
                if (volumeSeekBar instanceof VerticalSeekBar) {
                    ((VerticalSeekBar) volumeSeekBar).setHorizontal(true);
                    int seekHeight = dp(36);
                    if (volumeSeekBar.getLayoutParams() != null
                            && volumeSeekBar.getLayoutParams().height != seekHeight) {
                        volumeSeekBar.getLayoutParams().height = seekHeight;
                        volumeSeekBar.requestLayout();
                    }
                    int seekWidth = Math.max(dp(48),
                            Math.min(buttonSpace, controlsMaxWidth)
                                    - (volumeSeekBar.getLayoutParams() instanceof MarginLayoutParams
                                            ? ((MarginLayoutParams) volumeSeekBar.getLayoutParams()).leftMargin
                                                    + ((MarginLayoutParams) volumeSeekBar.getLayoutParams()).rightMargin
                                            : 0));
                    if (volumeSeekBar.getLayoutParams() != null
                            && volumeSeekBar.getLayoutParams().width != seekWidth) {
                        volumeSeekBar.getLayoutParams().width = seekWidth;
                        volumeSeekBar.requestLayout();
                    }
                }
                measureAtMost(controlsView, controlsMaxWidth, height);
            }
        } else {
            int controlsMaxWidth = width / 3;
            // Vertical controls may use up to a third of the width; their height is limited by
            // both the side column and the room above the portrait sheet.
            int controlHeightLimit = Math.min(sideHeight, sideMaxHeight - sideTop - dp(6));
            if (!(controlsView instanceof LinearLayout)) {
                measureAtMost(controlsView, controlsMaxWidth, Math.max(0, controlHeightLimit));
            } else {
                if (volumeSeekBar instanceof VerticalSeekBar) {
                    ((VerticalSeekBar) volumeSeekBar).setHorizontal(false);
                    int seekWidth = dp(36);
                    if (volumeSeekBar.getLayoutParams() != null
                            && volumeSeekBar.getLayoutParams().width != seekWidth) {
                        volumeSeekBar.getLayoutParams().width = seekWidth;
                        volumeSeekBar.requestLayout();
                    }
                }

                // Records the tallest visible button with its vertical margins, and the number of
                // visible buttons.
                int buttonSize = 0;
                int buttonCount = 0;
                if (buttonsRow instanceof ViewGroup) {
                    ViewGroup row = (ViewGroup) buttonsRow;
                    for (int index = 0; index < row.getChildCount(); index++) {
                        View button = row.getChildAt(index);
                        if (button.getVisibility() == GONE) continue;
                        button.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        int margins = button.getLayoutParams() instanceof MarginLayoutParams
                                ? ((MarginLayoutParams) button.getLayoutParams()).topMargin
                                        + ((MarginLayoutParams) button.getLayoutParams()).bottomMargin : 0;
                        buttonSize = Math.max(buttonSize, button.getMeasuredHeight() + margins);
                        buttonCount++;
                    }
                }
                int seekMargins = volumeSeekBar != null && volumeSeekBar.getLayoutParams() instanceof MarginLayoutParams
                        ? ((MarginLayoutParams) volumeSeekBar.getLayoutParams()).topMargin
                                + ((MarginLayoutParams) volumeSeekBar.getLayoutParams()).bottomMargin : 0;
                // A visible seekbar takes 100dp plus its vertical margins.
                int seekSize = volumeSeekBar != null && volumeSeekBar.getVisibility() != GONE
                        ? dp(100) + seekMargins : 0;

                int stackHeight = buttonCount * buttonSize;
                // The tighter limit above the sheet is adopted only when the larger of the button
                // stack and the seekbar fits in it.
                if (controlHeightLimit < sideHeight
                        && Math.max(stackHeight, seekSize) <= controlHeightLimit) {
                    sideHeight = controlHeightLimit;
                }

                int seekLength = dp(100);
                // fitSingleLane stacks buttons and seekbar in one column; standardFits also allows
                // a row of a vertical button column beside the seekbar, needing only the taller
                // one. Example: 4 buttons of 48 = 192, seekbar 200, sideHeight 350: 392 exceeds
                // 350, while 200 fits, so controls go horizontal with vertical buttons.
                boolean fitSingleLane = stackHeight + seekSize <= sideHeight;
                boolean standardFits = fitSingleLane
                        || Math.max(stackHeight, seekSize) <= sideHeight;
                boolean controlsVertical = fitSingleLane;
                boolean buttonsVertical = true;
                if (!standardFits) {
                    // Neither fits vertically: lay everything out in a row and shorten the seekbar.
                    buttonsVertical = false;
                    // The shortened seekbar is sideHeight less its margins, clamped to 48–100dp.
                    seekLength = Math.max(dp(48), Math.min(dp(100), sideHeight - seekMargins));
                }
                ((LinearLayout) controlsView).setOrientation(controlsVertical
                        ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                if (buttonsRow instanceof LinearLayout) {
                    ((LinearLayout) buttonsRow).setOrientation(buttonsVertical
                            ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                }

                if (volumeSeekBar != null && volumeSeekBar.getLayoutParams() != null
                        && volumeSeekBar.getLayoutParams().height != seekLength) {
                    volumeSeekBar.getLayoutParams().height = seekLength;
                    volumeSeekBar.requestLayout();
                }
                measureAtMost(controlsView, controlsMaxWidth, Math.max(0, sideHeight));
            }
        }

        // ---- toggles and nav ----
        int navMaxWidth = width / 3;
        measureAtMost(togglesView, navMaxWidth, height);
        measureAtMost(navView, navMaxWidth, height);

        // In portrait, put nav beside the column above it when stacking both would run into the sheet.
        if (!landscape && sheetDragHeight < 0) {
            // In layout C the nav stacks under the controls, so the controls' height is used.
            int toggleHeight = measuredHeightIfVisible(shortened ? controlsView : togglesView);
            int navHeight = measuredHeightIfVisible(navView);
            int limit = sideMaxHeight - dp(6);

            // Stacked when nav has height, stacking would pass the limit, and nav alone fits from
            // sideTop. Example: sideTop 130, column 400, spacing 8, nav 300, limit 700: 838
            // exceeds 700 while 430 fits, so nav goes beside.
            alertsStacked = navHeight > 0
                    && sideTop + toggleHeight + dp(4) + navHeight > limit
                    && navHeight + sideTop <= limit;
        } else if (landscape) {
            // Portrait during a drag keeps the previous value.
            alertsStacked = false;
        }

        // In the side layout, narrow the side panel if the columns left of it do not fit.
        if (landscape && !shortened) {
            int inset = dp(6);
            int spacing = dp(4);
            int controlsWidth = measuredWidthIfVisible(controlsView);
            int topColumnWidth = measuredWidthIfVisible(togglesView);
            int topColumnHeight = measuredHeightIfVisible(togglesView);
            int navWidth = measuredWidthIfVisible(navView);
            int navHeight = measuredHeightIfVisible(navView);

            int topTop = topHeight + dp(6);
            // Nav goes beside the toggle column when stacking would pass the bottom inset, which
            // widens the needed room.
            boolean navBeside = navHeight > 0
                    && topTop + topColumnHeight + spacing + navHeight > height - inset;
            int requiredSideWidth = navBeside
                    ? navWidth + spacing + topColumnWidth
                    : Math.max(topColumnWidth, navWidth);

            // Needed width left of the side column: both insets, the controls, spacing and the top
            // columns. Example: 12 + 100 + 8 + 150 + 12 = 282; with width 1000 and sideWidth 840
            // only 160 is left, so sideWidth becomes 718.
            int neededSideWidth = inset + controlsWidth + spacing + requiredSideWidth + inset;
            if (width - sideWidth < neededSideWidth) {
                sideWidth = Math.max(0, width - neededSideWidth);
                // Layout B's side box follows the narrower column, and layoutBody reruns so the
                // sheet matches it.
                if (boxed && boxPanel != null) {
                    boxPanelWidth = sideWidth;
                    measureFixedWidth(boxPanel, boxPanelWidth, height);
                    boxHeight = measuredHeightIfVisible(boxPanel);
                    boxPanelLeft = width - sideWidth;
                }
                layoutBody(width, height, boxHeight, boxed, shortened);
            }
        }

        int stackOffset = alertsStacked ? measuredWidthIfVisible(navView) + dp(4) : 0;
        // The reservation is the wider of the controls and toggle column, plus the nav width on
        // whichever column it stacks beside (controls in layout C, toggles otherwise), plus 12dp.
        int sideRequiredWidth = Math.max(measuredWidthIfVisible(controlsView) + (shortened ? stackOffset : 0),
                measuredWidthIfVisible(togglesView) + (shortened ? 0 : stackOffset));
        int sideReservation = dp(12) + sideRequiredWidth;
        if (shortened) {
            // Alert cards sit centered between two equal side reservations.
            int centerWidth = (landscape ? width - sideWidth : width) - sideReservation * 2;
            // Cards get at least 64dp of width and at most half the height; layout C returns here
            // and skips the card sizing below.
            measureAtMost(alertCardsView, Math.max(dp(64), centerWidth), height / 2);
            return;
        }

        // From here width means the area left of the side column.
        width = landscape ? width - sideWidth : width;
        boolean stackedTopColumns;
        if (landscape) {
            // In the side layout nav counts beside the toggles when stacking overflows the bottom
            // inset; portrait reuses alertsStacked.
            int topColumnTop = sideTop + measuredHeightIfVisible(togglesView) + dp(4);
            stackedTopColumns = measuredHeightIfVisible(navView) > 0
                    && topColumnTop + measuredHeightIfVisible(navView) > height - dp(6);
        } else {
            stackedTopColumns = alertsStacked;
        }
        int topColumnWidth = stackedTopColumns
                ? measuredWidthIfVisible(togglesView) + dp(4) + measuredWidthIfVisible(navView)
                : Math.max(measuredWidthIfVisible(togglesView), measuredWidthIfVisible(navView));
        int alertTop = sideTop + measuredHeightIfVisible(controlsView) + dp(4);
        // Card width is the area less 6dp insets on both sides, the top columns and 4dp; height
        // runs from under the controls down to the bottom (side) or the resting sheet top
        // (portrait), less 6dp.
        measureAtMost(alertCardsView, Math.max(dp(64),
                        width - dp(6) - topColumnWidth - dp(4) - dp(6)),
                Math.max(0, (landscape ? height : sideMaxHeight) - dp(6) - alertTop));
    }

    /**
     * layoutBody subtracts the guide height during a drag unless this flag is set. The guide
     * wrapper is looked up from the root view, and a layout is requested only when its visibility
     * actually changes.
     */
    public void setGuideHidden(boolean hidden) {
        guideHidden = hidden;
        View wrap = guideWrap;
        if (wrap == null) {
            wrap = getRootView().findViewById(ResourceIds.eew_c_guide_wrap);
            guideWrap = wrap;
        }
        int visibility = hidden ? GONE : VISIBLE;
        if (wrap != null && wrap.getVisibility() != visibility) {
            wrap.setVisibility(visibility);
            requestLayout();
        }
    }

    /**
     * -1 marks the sheet at rest and any value of 0 or more is a drag height. The map is told
     * whether a drag is running, and a layout is requested because measure and layout keep several
     * decisions fixed while dragging.
     */
    public void setSheetDragHeight(int height) {
        if (sheetDragHeight == height) return;
        sheetDragHeight = height;
        if (mapView instanceof EEWDrawnMapView) {
            EEWDrawnMapView map = (EEWDrawnMapView) mapView;
            boolean dragging = height >= 0;
            if (map.sheetDragging != dragging) {
                map.sheetDragging = dragging;
                // A fit deferred during the drag runs once it ends.
                if (!dragging && map.fitPending) {
                    map.fitPending = false;
                    if (!map.fitted) {
                        map.needsFit = true;
                        map.invalidate();
                    }
                }
            }
        }
        requestLayout();
    }

    /**
     * Changes how layoutBody measures the sheet: exact content height when expanded, wrap
     * otherwise.
     */
    public void setSheetExpanded(boolean expanded) {
        if (sheetExpanded == expanded) return;
        sheetExpanded = expanded;
        requestLayout();
    }

    public void setSheetGesture(SheetGestureListener listener) {
        sheetGestureListener = listener;
    }

    /**
     * A style change re-runs measurement, which decides the box, controls and sheet geometry from
     * it.
     */
    public void setStyle(LayoutStyle newStyle) {
        if (style == newStyle) return;
        style = newStyle;
        requestLayout();
    }

    /**
     * Visibility is applied at once, then a layout is requested because portrait layout B's sheet
     * height also depends on the flag.
     */
    public void setTopBoxHidden(boolean hidden) {
        if (topBoxHidden == hidden) return;
        topBoxHidden = hidden;
        updateBoxVisibility();
        requestLayout();
    }

    /**
     * Feeds the tablet and landscape tablet checks in onMeasure.
     */
    public void setWideSplitEnabled(boolean enabled) {
        if (wideSplit == enabled) return;
        wideSplit = enabled;
        requestLayout();
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }
}
