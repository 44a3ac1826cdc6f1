/*
 * Adds tick-mark drawing to a themed seek bar on top of StarHelper. applyStyleAttributes loads the
 * thumb, the tick drawable and its tint attributes. applyTickTint tints a mutated copy of the tick
 * drawable, and drawTickMarks paints one tick per step. Ticks appear only after
 * applyStyleAttributes, the one method here that assigns a tick drawable.
 */
package BriveVo;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.DrawableUtils;
import androidx.core.view.ViewCompat;

public final class SeekBarTickHelper extends StarHelper {
    public Drawable tickMark;
    /**
     * These flags are set only when a tick tint or tint mode attribute is present, so
     * applyTickTint leaves untinted drawables alone.
     */
    public boolean hasTint;
    public boolean hasTintMode;
    public final ThemedSeekBar seekBar;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;

    public SeekBarTickHelper(ThemedSeekBar seekBar) {
        super(seekBar);
        this.hasTint = false;
        this.hasTintMode = false;
        this.seekBar = seekBar;
    }

    @Override // BriveVo.StarHelper
    public final void applyStyleAttributes(AttributeSet set, int i) {
        super.applyStyleAttributes(set, i);
        ThemedSeekBar seekBar = this.seekBar;
        TownPreferences staticMethodsCompat = TownPreferences.obtainStyled(i, 0, seekBar.getContext(), set, StyleableIds.AppCompatSeekBar);
        TypedArray typedArray = (TypedArray) staticMethodsCompat.secondary;
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), StyleableIds.AppCompatSeekBar, set, (TypedArray) staticMethodsCompat.secondary, i, 0);
        Drawable drawableAttr = staticMethodsCompat.loadDrawableAttr(StyleableIds.AppCompatSeekBar_android_thumb);
        if (drawableAttr != null) {
            seekBar.setThumb(drawableAttr);
        }
        Drawable drawable = staticMethodsCompat.loadDrawable(StyleableIds.AppCompatSeekBar_tickMark);
        Drawable drawable2 = this.tickMark;
        // Detaches the previous tick drawable so that it no longer invalidates the seek bar once
        // replaced.
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMark = drawable;
        if (drawable != null) {
            // The seek bar becomes the drawable's callback. The drawable also takes the bar's
            // layout direction and current state, so it matches the view at once.
            drawable.setCallback(seekBar);
            tickMark.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickTint();
        }
        seekBar.invalidate();
        if (typedArray.hasValue(StyleableIds.AppCompatSeekBar_tickMarkTintMode)) {
            // An unrecognized mode value keeps the current tickTintMode, because that value is
            // passed as the default.
            tickTintMode = DrawableUtils.parseTintMode(typedArray.getInt(StyleableIds.AppCompatSeekBar_tickMarkTintMode, -1), tickTintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(StyleableIds.AppCompatSeekBar_tickMarkTint)) {
            tickTintList = staticMethodsCompat.loadColorStateListAttr(StyleableIds.AppCompatSeekBar_tickMarkTint);
            this.hasTint = true;
        }
        staticMethodsCompat.recycleAttributes();
        // Applies tint again using the tint list and mode just read, which the call above could
        // not yet use.
        applyTickTint();
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTint || this.hasTintMode)) {
            // mutate() gives this view its own drawable state, so tinting does not change other
            // users of the same resource.
            Drawable mutate = drawable.mutate();
            this.tickMark = mutate;
            if (this.hasTint) {
                mutate.setTintList(this.tickTintList);
            }
            if (this.hasTintMode) {
                this.tickMark.setTintMode(this.tickTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        int i;
        int i2;
        if (this.tickMark != null) {
            ThemedSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // With a max of 0 or 1, no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                int i3 = 1;
                // Bounds use half the intrinsic size so each tick centres on its anchor point. A
                // drawable with no intrinsic size reports -1 and gets a half-size of 1. For a 10
                // by 6 drawable, the bounds run from -5,-3 to 5,3.
                if (intrinsicWidth >= 0) {
                    i = intrinsicWidth / 2;
                } else {
                    i = 1;
                }
                if (intrinsicHeight >= 0) {
                    i2 = intrinsicHeight / 2;
                } else {
                    i2 = 1;
                }
                if (intrinsicWidth < 0) {
                    i = 1;
                }
                if (intrinsicHeight >= 0) {
                    i3 = i2;
                }
                this.tickMark.setBounds(-i, -i3, i, i3);
                // The track width is split into max equal steps. A 300-pixel bar with 10 pixels of
                // padding on each side and max 4 spaces ticks 70 pixels apart.
                float width = (seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight();
                float f = max;
                float f2 = width / f;
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                // Draws max + 1 ticks, one per value from 0 to max, ending at the right padding
                // edge; in the example above they fall at 0, 70, 140, 210 and 280.
                for (int i4 = 0; i4 <= max; i4++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(f2, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
