/*
 * Holds one grid cell: its indices, fixed bounds, a center that starts at their midpoint, a map of
 * per-layer counts, and running coordinate sums with a point count, with totalCount adding up the
 * layer counts.
 */
package BriveVo;

import java.util.HashMap;

public final class MultiLayerGridCell {
    public final int gridX;
    public final int gridY;
    /**
     * Values must be Integers, since totalCount unboxes each one.
     */
    public final HashMap layers;
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public double centerX;
    public double centerY;

    public double sumX;
    public double sumY;
    public int count;

    public MultiLayerGridCell(final int gridX, final int gridY, final double minX, final double maxX, final double minY, final double maxY) {
        this.gridX = gridX;
        this.gridY = gridY;
        this.layers = new HashMap<>();
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // For bounds minX 0 and maxX 10 the center starts at 5; unlike the bounds, the center is
        // not final and can move.
        this.centerX = (minX + maxX) / 2;
        this.centerY = (minY + maxY) / 2;
        this.sumX = 0;
        this.sumY = 0;
        this.count = 0;
    }

    public final int totalCount() {
        // Sums the layer values through IntExtractor (kind 1 unboxes); an empty map gives 0.
        return layers.values().stream().mapToInt(new IntExtractor(1)).sum();
    }

    @Override
    public final String toString() {
        // totalCount is recomputed on every call.
        return "MultiLayerGridCell{" +
                "gridX=" + gridX +
                ", gridY=" + gridY +
                ", totalCount=" + totalCount() +
                ", center=(" + centerX + "," + centerY + ")" +
                ", layers=" + layers +
                '}';
    }

}
