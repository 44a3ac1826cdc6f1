/*
 * Measures text for a drawable with one shared TextPaint, caching the width and an ascent-based
 * height until a new text appearance marks them stale. setTextAppearance applies the appearance to
 * the paint and notifies a delegate that it holds only through a weak reference, so the helper
 * does not keep the delegate alive. getTextWidth measures again only while the dirty flag is set.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearance;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextDrawableHelper {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TypefaceCallbackAdapter fontCallback = new TypefaceCallbackAdapter(1, this);
    public boolean textWidthDirty = true;
    public WeakReference callbackRef = new WeakReference(null);
    public float textWidth;
    public float textHeight;
    public TextAppearance textAppearance;

    public TextDrawableHelper(TextDrawableDelegate chipCallback) {
        this.callbackRef = new WeakReference(chipCallback);
    }

    public final void updateMetrics(String str) {
        Paint textPaint = this.paint;
        // A null string gives a width and height of 0; otherwise the height is the size of the
        // ascent, so an ascent of -12.5 gives 12.5.
        this.textWidth = str == null ? 0.0f : textPaint.measureText((CharSequence) str, 0, str.length());
        this.textHeight = str == null ? 0.0f : Math.abs(textPaint.getFontMetrics().ascent);
        this.textWidthDirty = false;
    }

    public final void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Passing the same appearance again does nothing, and no callbacks fire.
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            Reference weakReference = this.callbackRef;
            if (textAppearance != null) {
                TextPaint textPaint = this.paint;
                TypefaceCallbackAdapter fontCallbackAdapter = this.fontCallback;
                textAppearance.updateMeasureState(context, textPaint, fontCallbackAdapter);
                TextDrawableDelegate chipCallback = (TextDrawableDelegate) weakReference.get();
                if (chipCallback != null) {
                    // The paint takes the delegate's drawable state before updateDrawState applies
                    // the appearance, so the draw state is resolved against the current state.
                    textPaint.drawableState = chipCallback.getState();
                }
                textAppearance.updateDrawState(context, textPaint, fontCallbackAdapter);
                this.textWidthDirty = true;
            }
            // The delegate is told of size and state changes even when the appearance becomes
            // null; a delegate that has been collected is skipped.
            TextDrawableDelegate chipCallback2 = (TextDrawableDelegate) weakReference.get();
            if (chipCallback2 != null) {
                chipCallback2.onTextSizeChange();
                chipCallback2.onStateChange(chipCallback2.getState());
            }
        }
    }

    public final float getTextWidth(String str) {
        // While the cache is clean, the stored width is returned whatever str is passed, so
        // measuring a different string needs the flag set first.
        if (!this.textWidthDirty) {
            return this.textWidth;
        }
        updateMetrics(str);
        return this.textWidth;
    }
}
