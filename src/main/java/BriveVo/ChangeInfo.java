/*
 * Plain holder pairing an old and new view holder with start and end x/y coordinates; toString
 * prints all six fields.
 */
package BriveVo;

public final class ChangeInfo {
    public BaseViewHolder newHolder;
    public BaseViewHolder oldHolder;
    public int fromX, fromY, toX, toY;

    public final String toString() {
        return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
    }
}
