package BriveVo;

/**
 * An affine Ed25519 point (Z = 1) in the cached form the point addition reads: Y + X, Y - X and
 * 2d·X·Y, in DiffDispatcher's ten-limb form. CurveConstants holds the base point table in it.
 */
public final class CachedPoint {
    public final long[] yPlusX;
    public final long[] yMinusX;
    public final long[] t2d;

    /** The neutral point (Y + X = Y - X = 1, 2dT = 0), so a table digit of 0 adds nothing. */
    public CachedPoint() {
        this(new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L}, new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L},
                new long[10]);
    }

    public CachedPoint(long[] yPlusX, long[] yMinusX, long[] t2d) {
        this.yPlusX = yPlusX;
        this.yMinusX = yMinusX;
        this.t2d = t2d;
    }

    /** output = in · Z; Z is 1 here, so in is copied. */
    public void multByZ(long[] output, long[] in) {
        System.arraycopy(in, 0, output, 0, 10);
    }

    /** Takes other's limbs when icopy is 1 and keeps its own when 0, in constant time. */
    public void copyConditional(CachedPoint other, int icopy) {
        ConstantTimeOps.copyConditional(yPlusX, other.yPlusX, icopy);
        ConstantTimeOps.copyConditional(yMinusX, other.yMinusX, icopy);
        ConstantTimeOps.copyConditional(t2d, other.t2d, icopy);
    }
}
