package BriveVo;

/**
 * One grid cell of a facility layer: its column and row (counted from 119E / 21N), how many
 * facilities it holds, their mean position and the cell's bounds in degrees.
 */
public final class LayerGridCell {
    public final int column;
    public final int row;
    public final int count;
    public final double centerLat;
    public final double centerLng;
    public final double minLat;
    public final double maxLat;
    public final double minLng;
    public final double maxLng;

    public LayerGridCell(int column, int row, int count, double centerLat, double centerLng,
                         double minLat, double maxLat, double minLng, double maxLng) {
        this.column = column;
        this.row = row;
        this.count = count;
        this.centerLat = centerLat;
        this.centerLng = centerLng;
        this.minLat = minLat;
        this.maxLat = maxLat;
        this.minLng = minLng;
        this.maxLng = maxLng;
    }
}
