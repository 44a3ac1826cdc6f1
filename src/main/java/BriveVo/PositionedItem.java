package BriveVo;

/**
 * A child's place in a flex layout's drawing order: its order value (position) and, for equal
 * orders, its index among the children. ItemComparator kind 18 sorts these.
 */
public final class PositionedItem {
    public final int position;
    public final int index;

    public PositionedItem(int position, int index) {
        this.position = position;
        this.index = index;
    }
}
