package BriveVo;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * kind selects the target type: 0 means the target is a Chip, and any other value means a
 * WeakCallbackHolder.
 */
public final class TypefaceCallbackAdapter extends BoundsChecks {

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
    public final void onTypefaceFailed(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                WeakCallbackHolder holder = (WeakCallbackHolder)this.target;
                holder.dirty = true;
                ChipCallback callback = (ChipCallback)holder.callbackRef.get();
                if (callback != null) {
                    callback.onChanged();
                }
                break;
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean fontChanged) {
        int tag = this.kind;
        Object receiver = this.target;
        switch (tag) {
            case 0:
                Chip chip = (Chip)receiver;
                ChipState state = chip.chipDrawable;
                // Setting the text again applies the loaded typeface. Layout is requested because
                // the text width can change.
                chip.setText(state.textVisible ? state.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A holder is marked dirty and notified only when fontChanged is false.
                if (!fontChanged) {
                    WeakCallbackHolder holder = (WeakCallbackHolder)receiver;
                    holder.dirty = true;
                    ChipCallback callback = (ChipCallback)holder.callbackRef.get();
                    if (callback != null) {
                        callback.onChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
