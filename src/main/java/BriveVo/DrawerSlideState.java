/*
 * Plain mutable holder of drawer slide values, with scale starting at 1.
 */
package BriveVo;

public final class DrawerSlideState {
    public float scale = 1;
    public boolean isDragging;
    public int state;
    public float startOffset;
    public float endOffset;
    public float velocity;
    public float offset;
}
