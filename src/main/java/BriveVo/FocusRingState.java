/*
 * Holds the shareable settings of a focus-ring drawable: colours, stroke widths, per-corner sizes
 * and fractions, outset, insets, shape and state set. Unset int settings hold Integer.MIN_VALUE
 * and unset fractions hold NaN, so "not set" can be told apart from zero. The copy constructor
 * duplicates another state, giving the copy its own inset Rect, state-set array and rebuilt shape
 * where it can. newDrawable creates a FocusRingDrawable that is built from this state.
 */
package BriveVo;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    /**
     * Holds only this state's own bits; getChangingConfigurations adds the wrapped state's bits to
     * these.
     */
    public int changingConfigurations = 0;
    /**
     * Marks strokeColor as set; a separate flag is needed because every int, MIN_VALUE included,
     * is a valid ARGB colour.
     */
    public boolean hasStrokeColor = false;
    public int strokeColor = Integer.MIN_VALUE;
    public boolean hasInnerStrokeColor = false;
    public int innerStrokeColor = Integer.MIN_VALUE;
    public int strokeWidth = Integer.MIN_VALUE;
    public int innerStrokeWidth = Integer.MIN_VALUE;
    public int cornerSize = Integer.MIN_VALUE;
    /**
     * NaN marks the fraction as unset; test it with Float.isNaN, since NaN never equals itself
     * under ==.
     */
    public float cornerFraction = Float.NaN;
    public int topLeftCornerSize = Integer.MIN_VALUE;
    public float topLeftCornerFraction = Float.NaN;
    public int topRightCornerSize = Integer.MIN_VALUE;
    public float topRightCornerFraction = Float.NaN;
    public int bottomRightCornerSize = Integer.MIN_VALUE;
    public float bottomRightCornerFraction = Float.NaN;
    public int bottomLeftCornerSize = Integer.MIN_VALUE;
    public float bottomLeftCornerFraction = Float.NaN;
    public int outset = Integer.MIN_VALUE;
    public WrappedShapeState shapeAppearance = null;
    public int horizontalInset = Integer.MIN_VALUE;
    public int verticalInset = Integer.MIN_VALUE;
    public Rect insetRect = null;
    /**
     * Starts as the drawable class's shared default array; a copied state gets its own array
     * instead.
     */
    public int[] stateSet = FocusRingDrawable.IIlll;
    /**
     * Copied by reference in the copy constructor, so a state and its copies share the wrapped
     * state.
     */
    public Drawable.ConstantState wrappedState;

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources, null);
    }

    /**
     * A null argument leaves every field at its default, giving a fresh state.
     */
    public FocusRingState(FocusRingState focusRingState) {
        if (focusRingState != null) {
            this.wrappedState = focusRingState.wrappedState;
            this.changingConfigurations = focusRingState.changingConfigurations;
            this.hasStrokeColor = focusRingState.hasStrokeColor;
            this.strokeColor = focusRingState.strokeColor;
            this.hasInnerStrokeColor = focusRingState.hasInnerStrokeColor;
            this.innerStrokeColor = focusRingState.innerStrokeColor;
            this.strokeWidth = focusRingState.strokeWidth;
            this.innerStrokeWidth = focusRingState.innerStrokeWidth;
            this.cornerSize = focusRingState.cornerSize;
            this.cornerFraction = focusRingState.cornerFraction;
            this.topLeftCornerSize = focusRingState.topLeftCornerSize;
            this.topLeftCornerFraction = focusRingState.topLeftCornerFraction;
            this.topRightCornerSize = focusRingState.topRightCornerSize;
            this.topRightCornerFraction = focusRingState.topRightCornerFraction;
            this.bottomRightCornerSize = focusRingState.bottomRightCornerSize;
            this.bottomRightCornerFraction = focusRingState.bottomRightCornerFraction;
            this.bottomLeftCornerSize = focusRingState.bottomLeftCornerSize;
            this.bottomLeftCornerFraction = focusRingState.bottomLeftCornerFraction;
            this.outset = focusRingState.outset;
            this.horizontalInset = focusRingState.horizontalInset;
            this.verticalInset = focusRingState.verticalInset;
            WrappedShapeState wrappedShapeState = focusRingState.shapeAppearance;
            // Shape states of the two builder-backed types are rebuilt so the copy owns a separate
            // instance; any other value, null included, is shared as is.
            if (wrappedShapeState instanceof WrappedShapeStateImpl) {
                this.shapeAppearance = ((WrappedShapeStateImpl) wrappedShapeState).toBuilder().build();
            } else if (wrappedShapeState instanceof ShapeRefState) {
                this.shapeAppearance = ((ShapeRefState) wrappedShapeState).toBuilder().build();
            } else {
                this.shapeAppearance = wrappedShapeState;
            }
            // A new Rect keeps later inset changes on one state from reaching the other; a null
            // insetRect stays null.
            if (focusRingState.insetRect != null) {
                this.insetRect = new Rect(focusRingState.insetRect);
            }
            int[] iArr = focusRingState.stateSet;
            // The state set is copied element by element rather than shared.
            this.stateSet = Arrays.copyOf(iArr, iArr.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.wrappedState;
        // The wrapped state's bits are ORed with this state's own: wrapped 0x4 and own 0x1 give
        // 0x5, and with no wrapped state only the own bits remain.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null, null);
    }
}
