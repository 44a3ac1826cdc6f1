package BriveVo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Vertical extent of an icon's visible pixels, as fractions of its box (0 = top, 1 = bottom).
 * The charts draw icons shifted up by start and advance by the length, so icons with blank
 * margins take only the height of what they show, and every column uses the same extent.
 */
public final class FloatRanges {

    /** Side of the bitmap a non-bitmap drawable is drawn into for measuring. */
    public static final int MEASURE_SIZE = 64;

    private FloatRanges() {
    }

    /** The rows holding visible pixels; a missing or empty icon takes its whole box (0..1). */
    public static FloatRange forDrawable(Drawable drawable) {
        if (drawable == null) {
            return new FloatRange(0f, 1f);
        }
        Bitmap bitmap = null;
        boolean owned = false;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(MEASURE_SIZE, MEASURE_SIZE, Bitmap.Config.ARGB_8888);
            owned = true;
            Drawable copy = drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate() : drawable;
            copy.setBounds(0, 0, MEASURE_SIZE, MEASURE_SIZE);
            copy.draw(new Canvas(bitmap));
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = -1;
        int bottom = -1;
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                if ((pixel >>> 24) != 0) {
                    if (top < 0) {
                        top = y;
                    }
                    bottom = y;
                    break;
                }
            }
        }
        if (owned) {
            bitmap.recycle();
        }
        if (top < 0 || height == 0) {
            return new FloatRange(0f, 1f);
        }
        return new FloatRange(top / (float) height, (bottom + 1) / (float) height);
    }

    /** One extent covering every icon of the list (null icons are skipped). */
    public static FloatRange create(List<? extends Drawable> drawables) {
        float start = Float.MAX_VALUE;
        float end = -Float.MAX_VALUE;
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            FloatRange range = forDrawable(drawable);
            start = Math.min(start, range.start);
            end = Math.max(end, range.end);
        }
        if (start > end) {
            return new FloatRange(0f, 1f);
        }
        return new FloatRange(start, end);
    }
}
