/*
 * Drives a Material bottom sheet for a view from a config whose settings may each be null. The
 * constructor applies only the settings that are present, turns dragging off and dims the view
 * when the sheet is disabled, registers a SheetStateCallback and can attach a ToggleClickListener
 * to a header view. collapse and expand first show the view if needed. setShown keeps the shown
 * flag and the view's visibility in step, then runs hideCallback.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetController {
    public static final int DEFAULT_STATE = 0;
    public final BottomSheetConfig config;
    public final Context context;
    public boolean enabled;
    public TaskRunner hideCallback;
    public final BottomSheetBehavior behavior;
    public boolean shown;
    public final View view;
    public BottomSheetHelper callback;
    public String sheetTag;

    public BottomSheetController(View view, BottomSheetConfig config) {
        Boolean isDraggable = config.isDraggable;
        Boolean isVisible = config.isVisible;
        this.view = view;
        this.config = config;
        this.context = view.getContext();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        this.behavior = behavior;

        Boolean isEnabled = config.isEnabled;
        this.enabled = isEnabled != null ? isEnabled : true;

        // With no isVisible setting, shown mirrors the view's current visibility, so a view that
        // is INVISIBLE counts as not shown.
        this.shown = isVisible != null ? isVisible : view.getVisibility() == View.VISIBLE;

        if (isDraggable != null) {
            behavior.setDraggable(isDraggable);
        }

        Boolean isHideable = config.isHideable;
        if (isHideable != null) {
            behavior.setHideable(isHideable);
        }

        Integer peekHeightDp = config.peekHeightDp;
        if (peekHeightDp != null) {
            // The dp value becomes pixels using the system display density, rounded; e.g. 64 dp at
            // density 2.625 gives 168 px. Passing false means the change is not animated.
            behavior.setPeekHeight(Math.round(peekHeightDp * Resources.getSystem().getDisplayMetrics().density), false);
        }

        // Visibility is only touched when isVisible is set. False sets the view to GONE and leaves
        // the behavior state alone; true expands only if isExpanded is exactly true, and otherwise
        // collapses.
        if (isVisible != null) {
            if (!isVisible) {
                view.setVisibility(View.GONE);
            } else {
                Boolean isExpanded = config.isExpanded;
                if (isExpanded != null && isExpanded) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        }

        this.enabled = isEnabled != null ? isEnabled : true;
        // Without a draggable setting, the behavior's current flag is used. Dragging stays on only
        // if the sheet is also enabled, so enabled = false turns dragging off even when
        // isDraggable is true.
        boolean dragEnabled = isDraggable != null ? isDraggable : behavior.isDraggable();
        behavior.setDraggable(this.enabled && dragEnabled);
        view.setAlpha(this.enabled ? 1f : 0.5f);

        behavior.addBottomSheetCallback(new SheetStateCallback(0, this));

        Boolean headerToggleEnabled = config.headerToggleEnabled;
        // The header listener is attached only if the flag is true, an id is given and that id is
        // found inside the view; otherwise nothing happens and no error is raised.
        if (headerToggleEnabled != null && headerToggleEnabled) {
            Integer headerViewId = config.headerViewId;
            if (headerViewId != null) {
                View header = view.findViewById(headerViewId);
                if (header != null) {
                    header.setOnClickListener(new ToggleClickListener(3, this));
                }
            }
        }
    }

    /**
     * Does nothing while disabled. Otherwise it shows a hidden view first, which also runs
     * hideCallback, and then sets the collapsed state.
     */
    public final void collapse() {
        if (!this.enabled) {
            return;
        }
        if (!this.shown) {
            setShown(true);
        }
        this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void expand() {
        if (!this.enabled) {
            return;
        }
        if (!this.shown) {
            setShown(true);
        }
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Ignores enabled. The config's isHideable takes priority over the behavior's own flag; a
     * sheet that cannot hide is set to GONE instead of STATE_HIDDEN.
     */
    public final void hide() {
        Boolean isHideable = this.config.isHideable;
        if (isHideable != null ? isHideable : this.behavior.isHideable()) {
            this.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            setShown(false);
        }
    }

    public final boolean isCollapsed() {
        return this.behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public final boolean isExpanded() {
        return this.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public final boolean isHalfExpanded() {
        return this.behavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED;
    }

    /**
     * Needs both the flag and real visibility, so a view hidden elsewhere reads as not showing.
     */
    public final boolean isShowing() {
        return this.shown && this.view.getVisibility() == View.VISIBLE;
    }

    /**
     * hideCallback runs on every call, whether z is true or false.
     */
    public final void setShown(boolean z) {
        this.shown = z;
        int i = z ? View.VISIBLE : View.GONE;
        this.view.setVisibility(i);
        TaskRunner task = this.hideCallback;
        if (task != null) {
            task.run();
        }
    }
}
