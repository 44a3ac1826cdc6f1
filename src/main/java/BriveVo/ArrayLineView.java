/*
 * Exposes one line of a MatrixHolder's cell grid. With axis 0 the line fixes the second cells
 * index, so get(i) reads cells[i][index], with columnHeaders[index] and rowKeyMap; with axis 1 it
 * fixes the first index, reading cells[index][i] with rowHeaders[index] and columnKeyMap.
 */
package BriveVo;

public final class ArrayLineView extends ArrayViewBase {
    public final MatrixHolder matrix;
    public final int index;
    public final int axis;

    public ArrayLineView(MatrixHolder arrayMat, int i, int axis) {
        super(axis == 1 ? arrayMat.rowHeaders[i] : arrayMat.columnHeaders[i]);
        this.axis = axis;
        this.matrix = arrayMat;
        this.index = i;
    }

    @Override public final Object get(int i) {
        switch (axis) {
            case 0: return matrix.cells[i][index];
            default: return matrix.cells[index][i];
        }
    }

    @Override public final boolean isSequential() { switch (axis) {
            case 0: return true;
            default: return true;
        }
    }

    @Override public final ImmutableMap getKeys() {
        switch (axis) {
            case 0: return matrix.rowKeyMap;
            default: return matrix.columnKeyMap;
        }
    }
}
