package BriveVo;

/**
 * Position of a grid cell (row, column), used to merge the cells of several layers.
 */
public final class GridKey {
    public final int row;
    public final int column;

    public GridKey(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GridKey)) return false;
        GridKey other = (GridKey) obj;
        return row == other.row && column == other.column;
    }

    @Override
    public int hashCode() {
        return 31 * row + column;
    }
}
