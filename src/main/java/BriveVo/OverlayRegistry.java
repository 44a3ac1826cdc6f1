package BriveVo;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Screen rectangles taken by the labels the drawn EEW map draws over the world layer in one frame;
 * emptied before each frame so a label can avoid those drawn before it.
 */
public final class OverlayRegistry {
    public final ArrayList<RectF> entries = new ArrayList<>();
}
