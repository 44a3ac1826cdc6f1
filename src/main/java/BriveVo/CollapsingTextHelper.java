/*
 * Animates a text label between an expanded and a collapsed look, driven by expansionFraction,
 * where 0 is fully expanded and 1 is fully collapsed. recalculate first lays the text out at
 * fraction 1 to place it in collapsedBounds. It then lays it out at fraction 0 to place it in
 * expandedBounds, then at the current fraction, and finally calls calculateOffsets.
 * calculateOffsets blends bounds, draw position, letter spacing, alpha, color and shadow between
 * the two ends, writes them into drawPaint and asks the owning view to redraw. drawPaint,
 * textLayout and textToDraw are shared state, and calculateLayout rebuilds the layout only when a
 * text setting, the width or needsRecalculate changes. Text, bounds, sizes and gravities must be
 * set before recalculate for the computed positions to match them.
 */
package BriveVo;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.internal.StaticLayoutBuilderCompat;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class CollapsingTextHelper {
    /**
     * Clamped to 0..1 by setExpansionFraction; 0 selects the expanded value and 1 the collapsed
     * value in every interpolate call below.
     */
    public float expansionFraction;
    public float collapsedDrawY;
    public boolean isRtl;
    public boolean useTextDescent;
    public float expandedDrawX;
    public float scale;
    public float currentTextSize;
    public float collapsedDrawX;
    public float currentShadowRadius;
    public float currentShadowDx;
    public float currentDrawX;
    public float currentShadowDy;
    public int currentShadowColor;
    public float currentDrawY;
    public int currentMaxLines;
    /**
     * Drawable state used to pick colors from the ColorStateLists; while it is null,
     * getColorForState falls back to each list's default color.
     */
    public int[] state;
    public Typeface currentCollapsedTypeface;
    /**
     * Forces the next calculateLayout with a positive width to rebuild the layout once; it is
     * cleared there.
     */
    public boolean needsRecalculate;
    public Typeface collapsedTypefaceSystem;
    public TimeInterpolator positionInterpolator;
    public Typeface collapsedTypeface;
    public TimeInterpolator textSizeInterpolator;
    public float shadowRadius;
    public ColorStateList expandedTextColor;
    public Typeface currentExpandedTypeface;
    public float shadowDx;
    public float shadowDy;
    public Typeface expandedTypefaceSystem;
    public ColorStateList shadowColor;
    public float collapsedLetterSpacing;
    public ColorStateList collapsedTextColor;
    public Typeface expandedTypeface;
    public float expandedLetterSpacing;
    public float currentLetterSpacing;
    public Typeface currentTypeface;
    public StaticLayout textLayout;
    public float textWidth;
    public int layoutLineCount;
    public com.google.android.material.resources.CancelableFontCallback fontCallback;
    public float collapsedAlpha;
    public float expandedAlpha;
    public CharSequence textToDrawCollapsed;
    public float expandedDrawY;
    public CharSequence text;
    public CharSequence textToDraw;
    public int expandedTextGravity = 16;
    public int collapsedTextGravity = 16;
    public float expandedTextSize = 15.0f;
    public float collapsedTextSize = 15.0f;
    public final TextUtils.TruncateAt titleTextEllipsize = TextUtils.TruncateAt.END;
    public final boolean useTextDirection = true;
    public int expandedMaxLines = 1;
    public int collapsedMaxLines = 1;
    public final float lineSpacingMultiplier = 1.0f;
    public final int hyphenationFrequency = 1;
    /**
     * -1 means unset, in which case calculateLineHeight measures the collapsed font's ascent
     * instead.
     */
    public int collapsedLineHeight = -1;
    public int expandedLineHeight = -1;
    public final TextInputLayout textInputLayout;
    public final TextPaint drawPaint;
    public final TextPaint measurePaint;
    public final Rect collapsedBounds;
    public final Rect expandedBounds;
    public final RectF currentBounds;

    public CollapsingTextHelper(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        // anti-alias and subpixel text flags
        this.drawPaint = new TextPaint(129);
        this.measurePaint = new TextPaint(this.drawPaint);
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
        // On API 31 and later this runs a forced recalculate, so the paints and bounds above must
        // already exist; with no text yet, calculateLayout returns early and only positions are
        // computed.
        this.updateTypefaces(textInputLayout.getContext().getResources().getConfiguration());
    }

    /**
     * Linear blend from f to f2 at fraction f3, after optionally reshaping f3 with the
     * interpolator; with a null interpolator, interpolate(10, 20, 0.25, null) gives 12.5.
     */
    public static float interpolate(float f, float f2, float f3, TimeInterpolator interpolator) {
        if (interpolator != null) {
            f3 = interpolator.getInterpolation(f3);
        }
        return com.google.android.material.animation.AnimationUtils.lerp(f, f2, f3);
    }

    /**
     * Mixes each ARGB channel separately, weighting n by 1 - f and n2 by f, then rounds; blending
     * opaque black and opaque white at 0.5 gives 127.5 per color channel, rounded to 128, so
     * 0xFF808080.
     */
    public static int blendColors(int n, float f, int n2) {
        float f2 = 1.0f - f;
        float f3 = (float)Color.alpha(n) * f2 + (float)Color.alpha(n2) * f;
        float f4 = (float)Color.red(n) * f2 + (float)Color.red(n2) * f;
        float f5 = (float)Color.green(n) * f2 + (float)Color.green(n2) * f;
        float f6 = (float)Color.blue(n) * f2 + (float)Color.blue(n2) * f;
        return Color.argb(Math.round(f3), Math.round(f4), Math.round(f5), Math.round(f6));
    }

    /**
     * Derives every per-frame drawing value from expansionFraction and pushes it into drawPaint,
     * so it relies on recalculate having filled expandedDrawX/Y and collapsedDrawX/Y first.
     */
    public void calculateOffsets() {
        float f = this.expansionFraction;
        this.currentBounds.left = CollapsingTextHelper.interpolate(this.expandedBounds.left, this.collapsedBounds.left, f, this.positionInterpolator);
        // The top edge follows the computed draw Y values rather than the bounds' own top, so it
        // tracks where the text is actually drawn.
        this.currentBounds.top = CollapsingTextHelper.interpolate(this.expandedDrawY, this.collapsedDrawY, f, this.positionInterpolator);
        this.currentBounds.right = CollapsingTextHelper.interpolate(this.expandedBounds.right, this.collapsedBounds.right, f, this.positionInterpolator);
        this.currentBounds.bottom = CollapsingTextHelper.interpolate(this.expandedBounds.bottom, this.collapsedBounds.bottom, f, this.positionInterpolator);
        this.currentDrawX = CollapsingTextHelper.interpolate(this.expandedDrawX, this.collapsedDrawX, f, this.positionInterpolator);
        this.currentDrawY = CollapsingTextHelper.interpolate(this.expandedDrawY, this.collapsedDrawY, f, this.positionInterpolator);
        // Picks text size, typeface and line count for this fraction, possibly rebuilding
        // textLayout, before letter spacing and color are set on the shared paint below.
        this.calculateLayout(f, false);
        View view = this.textInputLayout;
        view.postInvalidateOnAnimation();
        float f3 = this.collapsedLetterSpacing;
        float f4 = this.expandedLetterSpacing;
        // Letter spacing is eased with fast-out-slow-in only when the two ends differ; otherwise
        // the single value is applied directly.
        if (f3 != f4) {
            this.drawPaint.setLetterSpacing(CollapsingTextHelper.interpolate(f4, f3, f, com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        } else {
            this.drawPaint.setLetterSpacing(f3);
        }
        TimeInterpolator fadeInterpolator = com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        // The two alphas cross-fade: at f = 0 collapsedAlpha is 0 and expandedAlpha is 1, and at f
        // = 1 it is the reverse, given the interpolator's endpoints of 0 and 1.
        this.collapsedAlpha = 1.0f - CollapsingTextHelper.interpolate(0.0f, 1.0f, 1.0f - f, fadeInterpolator);
        view.postInvalidateOnAnimation();
        this.expandedAlpha = CollapsingTextHelper.interpolate(1.0f, 0.0f, f, fadeInterpolator);
        view.postInvalidateOnAnimation();
        ColorStateList colorStateList = this.collapsedTextColor;
        ColorStateList colorStateList2 = this.expandedTextColor;
        // Comparing list references skips blending when both ends share one ColorStateList;
        // otherwise the color moves from the expanded toward the collapsed color as f grows.
        if (colorStateList != colorStateList2) {
            this.drawPaint.setColor(CollapsingTextHelper.blendColors(this.getColorForState(colorStateList2), f, this.getColorForState(this.collapsedTextColor)));
        } else {
            this.drawPaint.setColor(this.getColorForState(colorStateList));
        }
        // The shadow grows from none at f = 0 to the full configured radius, offsets and color at
        // f = 1, with the color starting from fully transparent 0.
        this.currentShadowRadius = com.google.android.material.animation.AnimationUtils.lerp(0.0f, this.shadowRadius, f);
        this.currentShadowDx = com.google.android.material.animation.AnimationUtils.lerp(0.0f, this.shadowDx, f);
        this.currentShadowDy = com.google.android.material.animation.AnimationUtils.lerp(0.0f, this.shadowDy, f);
        int n = this.currentShadowColor = CollapsingTextHelper.blendColors(0, f, this.getColorForState(this.shadowColor));
        this.drawPaint.setShadowLayer(this.currentShadowRadius, this.currentShadowDx, this.currentShadowDy, n);
        view.postInvalidateOnAnimation();
    }

    /**
     * Returns the explicit collapsedLineHeight when set, or else the collapsed font's ascent
     * negated into a positive height; measurePaint is used so drawPaint keeps its current
     * settings.
     */
    public float calculateLineHeight() {
        int n = this.collapsedLineHeight;
        if (n != -1) {
            return n;
        }
        this.measurePaint.setTextSize(this.collapsedTextSize);
        this.measurePaint.setTypeface(this.currentCollapsedTypeface);
        this.measurePaint.setLetterSpacing(this.collapsedLetterSpacing);
        return -this.measurePaint.ascent();
    }

    /**
     * Applies one typeface to both ends and recalculates only if at least one of them actually
     * changed; the collapsed side is set first, which also cancels any pending font callback.
     */
    public void setTypefaces(Typeface typeface) {
        boolean collapsedChanged = this.setCollapsedTypefaceInternal(typeface);
        boolean expandedChanged;
        if (this.expandedTypeface != typeface) {
            this.expandedTypeface = typeface;
            // The weight-adjusted copy can be null, in which case the plain typeface becomes the
            // current expanded one.
            Typeface adjusted = com.google.android.material.resources.TypefaceUtils.maybeCopyWithFontWeightAdjustment(this.textInputLayout.getContext().getResources().getConfiguration(), typeface);
            this.expandedTypefaceSystem = adjusted;
            this.currentExpandedTypeface = adjusted == null ? this.expandedTypeface : adjusted;
            expandedChanged = true;
        } else {
            expandedChanged = false;
        }
        if (!collapsedChanged && !expandedChanged) {
            return;
        }
        this.recalculate(false);
    }

    /**
     * Layout direction 1 is right-to-left. Because useTextDirection is true, the first strong
     * directional character decides, and the view's direction is only the fallback when the text
     * has none.
     */
    public boolean isTextRtl(CharSequence charSequence) {
        boolean bl = this.textInputLayout.getLayoutDirection() == 1;
        if (this.useTextDirection) {
            return (bl ? androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR).isRtl(charSequence, 0, charSequence.length());
        }
        return bl;
    }

    /**
     * Only on API 31 and later: rebuilds the weight-adjusted typefaces for the new configuration,
     * falling back to the raw ones when no copy is made, then forces a recalculate even if the
     * view has no size yet.
     */
    public void updateTypefaces(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (this.collapsedTypeface != null) {
                this.collapsedTypefaceSystem = com.google.android.material.resources.TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, this.collapsedTypeface);
            }
            if (this.expandedTypeface != null) {
                this.expandedTypefaceSystem = com.google.android.material.resources.TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, this.expandedTypeface);
            }
            Typeface typeface = this.collapsedTypefaceSystem;
            if (typeface == null) {
                typeface = this.collapsedTypeface;
            }
            this.currentCollapsedTypeface = typeface;
            typeface = this.expandedTypefaceSystem;
            if (typeface == null) {
                typeface = this.expandedTypeface;
            }
            this.currentExpandedTypeface = typeface;
            this.recalculate(true);
        }
    }

    /**
     * Chooses the text size, letter spacing, typeface, line count and wrapping width for fraction
     * f, and rebuilds textLayout and textToDraw when any of them changed. Collapsed single-line
     * text is laid out at its real collapsed size; in every other case the text is laid out at the
     * expanded size, and scale records how much the canvas must shrink it.
     */
    public void calculateLayout(float f, boolean forceRecalculate) {
        if (this.text == null) {
            return;
        }
        float collapsedWidth = this.collapsedBounds.width();
        float availableWidth = this.expandedBounds.width();
        float newTextSize;
        float newLetterSpacing;
        Typeface typeface;
        // Fraction 1 is matched with a small tolerance, so rounding in the animation still selects
        // the collapsed branch.
        if (Math.abs(f - 1.0f) < 1e-05f) {
            newTextSize = this.isSingleLine() ? this.collapsedTextSize : this.expandedTextSize;
            newLetterSpacing = this.isSingleLine() ? this.collapsedLetterSpacing : this.expandedLetterSpacing;
            // Multi-line collapsed text keeps the expanded size and width and is shrunk by scale;
            // for example, expanded 20 and collapsed 15 give 0.75 at f = 1 when the interpolator
            // keeps the end point.
            this.scale = this.isSingleLine() ? 1.0f : CollapsingTextHelper.interpolate(this.expandedTextSize, this.collapsedTextSize, f, this.textSizeInterpolator) / this.expandedTextSize;
            availableWidth = !this.isSingleLine() ? availableWidth : collapsedWidth;
            typeface = this.currentCollapsedTypeface;
        } else {
            newTextSize = this.expandedTextSize;
            newLetterSpacing = this.expandedLetterSpacing;
            typeface = this.currentExpandedTypeface;
            if (Math.abs(f - 0.0f) < 1e-05f) {
                this.scale = 1.0f;
            } else {
                // With no interpolator, expanded 20, collapsed 15 and f = 0.5 give 17.5 / 20 =
                // 0.875.
                this.scale = CollapsingTextHelper.interpolate(this.expandedTextSize, this.collapsedTextSize, f, this.textSizeInterpolator) / this.expandedTextSize;
            }
            float textSizeRatio = this.collapsedTextSize / this.expandedTextSize;
            // keep the collapsed text inside the collapsed bounds once it is scaled down
            if (!forceRecalculate && availableWidth * textSizeRatio > collapsedWidth && this.isSingleLine()) {
                // Example: collapsed 15 over expanded 20 gives a ratio of 0.75. An expanded width
                // of 400 times 0.75 is 300, which exceeds a collapsed width of 280, so the width
                // becomes min(280 / 0.75 ≈ 373.3, 400) and the scaled text spans about 280.
                availableWidth = Math.min(collapsedWidth / textSizeRatio, availableWidth);
            }
        }
        int maxLines;
        // The line limit switches from the expanded maximum to the collapsed maximum at the
        // halfway point.
        if (f < 0.5f) {
            maxLines = this.expandedMaxLines;
        } else {
            maxLines = this.collapsedMaxLines;
        }
        TextPaint textPaint = this.drawPaint;
        boolean updateDrawText = false;
        // With no positive width the cached layout is kept, and it is only built below if none
        // exists yet.
        if (availableWidth > 0.0f) {
            boolean textSizeChanged = this.currentTextSize != newTextSize;
            boolean letterSpacingChanged = this.currentLetterSpacing != newLetterSpacing;
            boolean typefaceChanged = this.currentTypeface != typeface;
            Layout layout = this.textLayout;
            boolean widthChanged = layout != null && availableWidth != layout.getWidth();
            boolean maxLinesChanged = this.currentMaxLines != maxLines;
            boolean changed = textSizeChanged || letterSpacingChanged || widthChanged || typefaceChanged || maxLinesChanged || this.needsRecalculate;
            this.currentTextSize = newTextSize;
            this.currentLetterSpacing = newLetterSpacing;
            this.currentTypeface = typeface;
            this.needsRecalculate = false;
            this.currentMaxLines = maxLines;
            // Linear text is turned on whenever the canvas will scale the text.
            textPaint.setLinearText(this.scale != 1.0f);
            updateDrawText = changed;
        }
        if (this.textToDraw == null || updateDrawText) {
            textPaint.setTextSize(this.currentTextSize);
            textPaint.setTypeface(this.currentTypeface);
            textPaint.setLetterSpacing(this.currentLetterSpacing);
            boolean rtl = this.isRtl = this.isTextRtl(this.text);
            // One line is forced when both limits allow at most one line or the text is
            // right-to-left. Multi-line layouts get the width times scale, so at scale 0.875 a
            // 400-wide area wraps at 350.
            this.textToDraw = (this.textLayout = this.createLayout(this.expandedMaxLines <= 1 && this.collapsedMaxLines <= 1 || rtl ? 1 : maxLines, textPaint, this.text,
                    availableWidth * (!this.isSingleLine() ? this.scale : 1.0f), this.isRtl)).getText();
        }
    }

    /**
     * Recomputes both end positions and then the current frame; it returns without doing anything
     * when the view has no width or height, unless bl forces it.
     */
    public void recalculate(boolean bl) {
        View view = this.textInputLayout;
        if ((view.getHeight() <= 0 || view.getWidth() <= 0) && !bl) {
            return;
        }
        this.calculateLayout(1.0f, bl);
        TextPaint textPaint = this.drawPaint;
        if (this.textToDraw != null && this.textLayout != null) {
            // Single-line collapsed text is ellipsized at the end to the layout width, and
            // textWidth is then measured from that shortened text.
            this.textToDrawCollapsed = this.isSingleLine() ? TextUtils.ellipsize(this.textToDraw, textPaint, this.textLayout.getWidth(), this.titleTextEllipsize) : this.textToDraw;
        }
        CharSequence charSequence = this.textToDrawCollapsed;
        if (charSequence != null) {
            this.textWidth = textPaint.measureText(charSequence, 0, charSequence.length());
        } else {
            this.textWidth = 0.0f;
        }
        // Vertical gravity: 48 is TOP, 80 is BOTTOM, and anything else centers the text's
        // ascent-to-descent height on the bounds.
        int n = Gravity.getAbsoluteGravity(this.collapsedTextGravity, this.isRtl ? 1 : 0);
        int n2 = n & 0x70;
        Rect collapsed = this.collapsedBounds;
        if (n2 != 48) {
            if (n2 != 80) {
                float halfTextHeight = (textPaint.descent() - textPaint.ascent()) / 2.0f;
                this.collapsedDrawY = collapsed.centerY() - halfTextHeight;
            } else {
                // Ascent is negative, so the text's top sits one ascent above the bottom edge.
                this.collapsedDrawY = textPaint.ascent() + collapsed.bottom;
            }
        } else {
            this.collapsedDrawY = collapsed.top;
        }
        // Horizontal gravity after resolving start and end against the direction: 1 centers, 5
        // aligns right, and anything else aligns left, including the default gravity 16.
        n = n & 0x800007;
        if (n != 1) {
            if (n != 5) {
                this.collapsedDrawX = collapsed.left;
            } else {
                this.collapsedDrawX = collapsed.right - this.textWidth;
            }
        } else {
            this.collapsedDrawX = collapsed.centerX() - this.textWidth / 2.0f;
        }
        // When the text fits, it is pushed back inside the bounds: with left 10, right 110, width
        // 50 and X 80, X stays 80 after the left check, then shifts by 110 - 130 = -20 to 60.
        if (this.textWidth <= collapsed.width()) {
            float x = this.collapsedDrawX;
            float shiftedX = Math.max(0.0f, collapsed.left - x) + x;
            this.collapsedDrawX = shiftedX;
            this.collapsedDrawX = Math.min(0.0f, collapsed.right - (this.textWidth + shiftedX)) + shiftedX;
        }
        // Vertical clamping only applies if one collapsed line, ascent plus descent, fits within
        // the bounds height.
        Paint measure = this.measurePaint;
        measure.setTextSize(this.collapsedTextSize);
        measure.setTypeface(this.currentCollapsedTypeface);
        measure.setLetterSpacing(this.collapsedLetterSpacing);
        float f = -measure.ascent();
        if (measure.descent() + f <= collapsed.height()) {
            float y = this.collapsedDrawY;
            float shiftedY = Math.max(0.0f, collapsed.top - y) + y;
            this.collapsedDrawY = shiftedY;
            this.collapsedDrawY = Math.min(0.0f, collapsed.bottom - (this.calculateLineHeight() + shiftedY)) + shiftedY;
        }
        // Lays the text out expanded, at fraction 0, so its height and width below are measured
        // with the expanded settings.
        this.calculateLayout(0.0f, bl);
        Layout layout = this.textLayout;
        float textHeight = layout != null ? (float)layout.getHeight() : 0.0f;
        float measuredWidth;
        // Multi-line expanded text uses the full layout width for horizontal placement;
        // single-line text uses its measured width.
        if (layout != null && this.expandedMaxLines > 1) {
            measuredWidth = layout.getWidth();
        } else {
            CharSequence charSequence2 = this.textToDraw;
            if (charSequence2 != null) {
                measuredWidth = textPaint.measureText(charSequence2, 0, charSequence2.length());
            } else {
                measuredWidth = 0.0f;
            }
        }
        StaticLayout staticLayout = this.textLayout;
        this.layoutLineCount = staticLayout != null ? staticLayout.getLineCount() : 0;
        int n3 = Gravity.getAbsoluteGravity(this.expandedTextGravity, this.isRtl ? 1 : 0);
        int n4 = n3 & 0x70;
        Rect expanded = this.expandedBounds;
        if (n4 != 48) {
            if (n4 != 80) {
                this.expandedDrawY = expanded.centerY() - textHeight / 2.0f;
            } else {
                // When useTextDescent is set, bottom-aligned expanded text moves down by the
                // paint's descent.
                this.expandedDrawY = expanded.bottom - textHeight + (this.useTextDescent ? textPaint.descent() : 0.0f);
            }
        } else {
            this.expandedDrawY = expanded.top;
        }
        n3 = n3 & 0x800007;
        if (n3 != 1) {
            if (n3 != 5) {
                this.expandedDrawX = expanded.left;
            } else {
                this.expandedDrawX = expanded.right - measuredWidth;
            }
        } else {
            this.expandedDrawX = expanded.centerX() - measuredWidth / 2.0f;
        }
        // Restores the layout for the current fraction before calculateOffsets; otherwise
        // textLayout would still hold the expanded state.
        this.calculateLayout(this.expansionFraction, false);
        view.postInvalidateOnAnimation();
        this.calculateOffsets();
    }

    public boolean isSingleLine() {
        return this.collapsedMaxLines == 1;
    }

    /**
     * A null list gives 0, which is fully transparent.
     */
    public int getColorForState(ColorStateList colorStateList) {
        int n;
        if (colorStateList == null) {
            return 0;
        }
        int[] nArray = this.state;
        if (nArray != null) {
            n = colorStateList.getColorForState(nArray, 0);
            return n;
        }
        n = colorStateList.getDefaultColor();
        return n;
    }

    /**
     * Skips work when both ends already hold this same list object.
     */
    public void setCollapsedAndExpandedTextColor(ColorStateList colorStateList) {
        if (this.collapsedTextColor == colorStateList && this.expandedTextColor == colorStateList) {
            return;
        }
        this.collapsedTextColor = colorStateList;
        this.expandedTextColor = colorStateList;
        this.recalculate(false);
    }

    /**
     * Builds the StaticLayout with n lines at width f truncated to an int, ellipsizing at the end,
     * with no font padding, a line spacing multiplier of 1 and hyphenation frequency 1.
     */
    public StaticLayout createLayout(int n, TextPaint textPaint, CharSequence charSequence, float f, boolean bl) {
        StaticLayout staticLayout = null;
        try {
            Layout.Alignment alignment;
            if (n == 1) {
                alignment = Layout.Alignment.ALIGN_NORMAL;
            } else {
                // Multi-line alignment follows the expanded horizontal gravity. ALIGN_NORMAL
                // follows the text direction, so right gravity maps to OPPOSITE for left-to-right
                // text and to NORMAL for right-to-left text, and left gravity does the reverse.
                int n3 = Gravity.getAbsoluteGravity(this.expandedTextGravity, this.isRtl ? 1 : 0) & 7;
                if (n3 != 1) {
                    boolean rtl = this.isRtl;
                    if (n3 != 5) {
                        alignment = rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                    } else {
                        alignment = rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                }
            }
            StaticLayoutBuilderCompat staticLayoutBuilder = StaticLayoutBuilderCompat.obtain(charSequence, textPaint, (int)f);
            staticLayoutBuilder.setEllipsize(this.titleTextEllipsize);
            staticLayoutBuilder.setIsRtl(bl);
            staticLayoutBuilder.setAlignment(alignment);
            staticLayoutBuilder.setIncludePad(false);
            staticLayoutBuilder.setMaxLines(n);
            staticLayoutBuilder.setLineSpacing(0.0f,
                    this.lineSpacingMultiplier);
            staticLayoutBuilder.setHyphenationFrequency(this.hyphenationFrequency);
            staticLayoutBuilder.setStaticLayoutBuilderConfigurer(null);
            staticLayout = staticLayoutBuilder.build();
        }
        catch (StaticLayoutBuilderCompat.StaticLayoutBuilderCompatException staticLayoutBuilderCompatException) {
            staticLayoutBuilderCompatException.getCause().getMessage();
        }
        Objects.requireNonNull(staticLayout);
        return staticLayout;
    }

    /**
     * Cancels any pending font callback first, even when the typeface is unchanged, then stores
     * the new collapsed typeface and its weight-adjusted copy; returns true only if the reference
     * changed.
     */
    public boolean setCollapsedTypefaceInternal(Typeface typeface) {
        com.google.android.material.resources.CancelableFontCallback callback = this.fontCallback;
        if (callback != null) {
            callback.cancel();
        }
        if (this.collapsedTypeface != typeface) {
            this.collapsedTypeface = typeface;
            Typeface adjusted = com.google.android.material.resources.TypefaceUtils.maybeCopyWithFontWeightAdjustment(this.textInputLayout.getContext().getResources().getConfiguration(), typeface);
            this.collapsedTypefaceSystem = adjusted;
            this.currentCollapsedTypeface = adjusted == null ? this.collapsedTypeface : adjusted;
            return true;
        }
        return false;
    }

    /**
     * Values are clamped, so 1.3 becomes 1.0; offsets are recomputed only when the clamped
     * fraction differs from the stored one.
     */
    public void setExpansionFraction(float f) {
        float clamped = androidx.core.math.MathUtils.clamp(f, 0.0f, 1.0f);
        if (clamped != this.expansionFraction) {
            this.expansionFraction = clamped;
            this.calculateOffsets();
        }
    }
}
