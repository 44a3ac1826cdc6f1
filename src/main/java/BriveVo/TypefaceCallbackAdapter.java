package BriveVo;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * kind selects the target type: 0 means the target is a Chip, and any other value means a
 * TextDrawableHelper (the holder of the weak callback).
 */
public final class TypefaceCallbackAdapter extends TextAppearanceFontCallback {

    public final int kind;
    public final Object target;

    public TypefaceCallbackAdapter(int tag, Object receiver) {
        super();
        this.kind = tag;
        this.target = receiver;
    }

    private final void noOp(int i) {}

    /**
     * For kind 0 a failed load leaves the chip untouched. Otherwise the holder is marked dirty and
     * its callback, if still referenced, is notified.
     */
    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                TextDrawableHelper holder = (TextDrawableHelper)this.target;
                holder.textWidthDirty = true;
                TextDrawableDelegate callback = (TextDrawableDelegate)holder.callbackRef.get();
                if (callback != null) {
                    callback.onTextSizeChange();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontChanged) {
        int tag = this.kind;
        Object receiver = this.target;
        switch (tag) {
            case 0:
                Chip chip = (Chip)receiver;
                // Setting the text again applies the loaded typeface. Layout is requested because
                // the text width can change. The chip's drawable never draws the text itself
                // (Chip.setChipDrawable turns that off), so the chip's own text is the one set.
                chip.setText(chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A holder is marked dirty and notified only when fontChanged is false.
                if (!fontChanged) {
                    TextDrawableHelper holder = (TextDrawableHelper)receiver;
                    holder.textWidthDirty = true;
                    TextDrawableDelegate callback = (TextDrawableDelegate)holder.callbackRef.get();
                    if (callback != null) {
                        callback.onTextSizeChange();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
