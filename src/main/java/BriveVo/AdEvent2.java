/*
 * Immutable snapshot of an ad view's layout and visibility, handed to
 * AdTimerListener.onLayoutChanged. It holds several Rect areas, the orientation, the full-screen,
 * right-to-left and loaded flags, and a child list. The Rects and the list are stored by reference
 * as passed, so later changes the caller makes to them show through.
 */
package BriveVo;

import android.graphics.Rect;

import java.util.List;

public final class AdEvent2 {
    public final boolean visible;
    public final int orientation;
    public final Rect frame;
    public final Rect clipRect;
    public final Rect bounds;
    public final boolean fullScreen;
    public final Rect safeArea;
    public final boolean rtl;
    public final Rect insets;
    public final boolean loaded;
    public final List children;

    public AdEvent2(boolean visible, int orientation,
                   Rect frame, Rect clipRect, Rect bounds, boolean fullScreen,
                   Rect safeArea, boolean rtl, Rect insets,
                   boolean loaded, List children) {
        this.visible = visible;
        this.orientation = orientation;
        this.frame = frame;
        this.clipRect = clipRect;
        this.bounds = bounds;
        this.fullScreen = fullScreen;
        this.safeArea = safeArea;
        this.rtl = rtl;
        this.insets = insets;
        this.loaded = loaded;
        this.children = children;
    }
}
