/*
 * Immutable nine-number matrix with value equality, plus four shared rotation constants that
 * toString recognises by name. equals and hashCode both work on the exact bit patterns of all nine
 * fields, so the two stay consistent. toString compares against the constants before falling back
 * to listing every field.
 */
package BriveVo;

public final class AffineMatrix {
    /**
     * The four rotations differ only in a, b, c and d; each has u=0, v=0, w=1 and zero tx and ty.
     * ROTATE_0 has a=1 and d=1.
     */
    public static final AffineMatrix ROTATE_0 = new AffineMatrix(1, 0, 0, 1, 0, 0, 1, 0, 0);
    public static final AffineMatrix ROTATE_90 = new AffineMatrix(0, 1, -1, 0, 0, 0, 1, 0, 0);
    public static final AffineMatrix ROTATE_180 = new AffineMatrix(-1, 0, 0, -1, 0, 0, 1, 0, 0);
    public static final AffineMatrix ROTATE_270 = new AffineMatrix(0, -1, 1, 0, 0, 0, 1, 0, 0);
    public final double a, b, c, d, tx, ty, u, v, w;

    /**
     * Argument order is a, b, c, d, u, v, w, tx, ty, which is not the field declaration order;
     * ROTATE_90 passes a=0, b=1, c=-1, d=0, w=1.
     */
    public AffineMatrix(double a, double b, double c, double d, double u, double v, double w, double tx, double ty) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tx = tx;
        this.ty = ty;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AffineMatrix m = (AffineMatrix) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so a matrix
        // holding -0.0 where a constant holds 0 is not equal to that constant.
        return Double.compare(m.a, a) == 0 && Double.compare(m.b, b) == 0 && Double.compare(m.c, c) == 0 && Double.compare(m.d, d) == 0 && Double.compare(m.tx, tx) == 0 && Double.compare(m.ty, ty) == 0 && Double.compare(m.u, u) == 0 && Double.compare(m.v, v) == 0 && Double.compare(m.w, w) == 0;
    }

    public final int hashCode() {
        long lU = Double.doubleToLongBits(u);
        long lV = Double.doubleToLongBits(v);
        long lW = Double.doubleToLongBits(w);
        long lA = Double.doubleToLongBits(a);
        long lB = Double.doubleToLongBits(b);
        long lC = Double.doubleToLongBits(c);
        long lD = Double.doubleToLongBits(d);
        long lTX = Double.doubleToLongBits(tx);
        long lTY = Double.doubleToLongBits(ty);
        // Folds each field's 64-bit pattern into an int the same way Double.hashCode does, and
        // chains them with factor 31 in the order u, v, w, a, b, c, d, tx, ty. Equal matrices hash
        // alike because doubleToLongBits matches what Double.compare checks.
        return (((((((((int) (lU ^ (lU >>> 32))) * 31 + ((int) (lV ^ (lV >>> 32)))) * 31
                + ((int) (lW ^ (lW >>> 32)))) * 31
                + ((int) (lA ^ (lA >>> 32)))) * 31
                + ((int) (lB ^ (lB >>> 32)))) * 31
                + ((int) (lC ^ (lC >>> 32)))) * 31
                + ((int) (lD ^ (lD >>> 32)))) * 31
                + ((int) (lTX ^ (lTX >>> 32)))) * 31
                + ((int) (lTY ^ (lTY >>> 32)));
    }

    public final String toString() {
        // Only exact matches get a label: (0, 1, -1, 0) with u=v=0, w=1 and zero translation
        // prints as the 90° rotation, while any value rounded away from those numbers prints the
        // full field list.
        if (equals(ROTATE_0)) return "Rotate 0°";
        if (equals(ROTATE_90)) return "Rotate 90°";
        if (equals(ROTATE_180)) return "Rotate 180°";
        if (equals(ROTATE_270)) return "Rotate 270°";
        return "Matrix{u=" + u + ", v=" + v + ", w=" + w + ", a=" + a + ", b=" + b + ", c=" + c + ", d=" + d + ", tx=" + tx + ", ty=" + ty + '}';
    }
}
