/*
 * Glide Resource that holds one value and a kind tag deciding how it is treated: kind 0 is an
 * AnimatedImageDrawable, 1 a byte array, 2 any object, and any other kind a Bitmap. get,
 * getResourceClass, getSize and recycle each switch on that tag, so the tag must match the value's
 * real type or their casts fail. The one-argument constructors fix the kind and reject a null
 * value, while the two-argument constructor takes both as given.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class DrawableResource implements Resource {
    public final int kind;
    public final Object value;

    public DrawableResource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public DrawableResource(Object value) {
        this.kind = 2;
        Checks.checkNotNullWithMessage(value, "Argument must not be null");
        this.value = value;
    }

    public DrawableResource(byte[] bArr) {
        this.kind = 1;
        Checks.checkNotNullWithMessage(bArr, "Argument must not be null");
        this.value = bArr;
    }

    private final void noOp() {
    }

    private final void noOpForBytes() {
    }

    private final void noOpForBitmap() {
    }

    @Override
    public final void recycle() {
        // Only the animated drawable has work to do here: it is stopped and its callbacks are
        // cleared. Every other kind returns without releasing anything.
        switch (this.kind) {
            case 0:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    @Override
    public final Object get() {
        Object current = this.value;
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) current;
            case 1:
                return (byte[]) current;
            case 2:
                // Kind 2 returns the value without a cast.
                break;
            default:
                current = (Bitmap) current;
                break;
        }
        return current;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Kind 2 reports the runtime class of the held object, not a fixed class.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                // Sized as two ARGB_8888 frames at the intrinsic size. For example, 100×50 gives
                // 100*50*4 = 20000 bytes, doubled to 40000.
                return Util.getBitmapByteSize(animatedImageDrawable.getIntrinsicWidth(), animatedImageDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888) * 2;
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // Kind 2 counts as size 1, whatever it holds.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }
}
