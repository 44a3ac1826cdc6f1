package BriveVo;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A fixed length in pixels.
 */
public final class PixelDimension implements CornerSize {
    public final float value;

    public PixelDimension(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelDimension)) {
            return false;
        }
        PixelDimension pixelDimension = (PixelDimension) obj;

        // Compares the raw floats with ==.
        return this.value == pixelDimension.value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }

    /**
     * The rect is ignored, so the value is the same whatever the bounds.
     */
    @Override
    public final float getCornerSize(RectF rectF) {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value + "px";
    }
}
