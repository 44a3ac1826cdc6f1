package BriveVo;

import android.graphics.drawable.Drawable;

public abstract class CardShadowDrawable extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));
    /** The card's corner radius and shadow size (px), and the CardView padding flags it follows. */
    public float cornerRadius;
    public float shadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    /**
     * Lays the shape out again after the radius or a padding flag changed: with a null argument the
     * drawable's current bounds are used.
     */
    public void setPaint(android.graphics.Rect bounds) {
        onBoundsChange(bounds != null ? bounds : getBounds());
    }

    public static float calculateHorizontalPadding(float cornerRadius, float shadowSize, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) ((1.5f * cornerRadius) + ((1.0d - COS_45_DEGREES) * ((double) shadowSize)));
        }
        return 1.5f * cornerRadius;
    }

    public static float calculateVerticalPadding(float cornerRadius, float shadowSize, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) ((1.0d - COS_45_DEGREES) * ((double) shadowSize) + ((double) cornerRadius));
        }
        return cornerRadius;
    }
}
