/*
 * The touch modes of the zoomable image; ImageTouchListener pans only in NONE, DRAG or FLING.
 */
package BriveVo;

public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM;

    TouchState() {
    }
}
