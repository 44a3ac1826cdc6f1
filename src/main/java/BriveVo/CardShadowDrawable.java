package BriveVo;

import android.graphics.drawable.Drawable;

public abstract class CardShadowDrawable extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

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
