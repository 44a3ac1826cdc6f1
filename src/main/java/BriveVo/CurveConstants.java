package BriveVo;

import java.math.BigInteger;

/**
 * Ed25519 constants in DiffDispatcher's ten-limb form, computed once from the curve definition
 * -x² + y² = 1 + d·x²·y² over p = 2^255 - 19: d itself and the base point table that
 * BaseStats.select reads, where row i, entry j holds (j + 1)·256^i·B in cached form.
 */
public final class CurveConstants {
    public static final long[] D;
    public static final CachedPoint[][] BASE_TABLE;

    private static final BigInteger P = DiffDispatcher.P;
    private static final BigInteger D_VALUE;
    private static final BigInteger SQRT_M1;

    static {
        // d = -121665 / 121666 mod p, and sqrt(-1) = 2^((p - 1) / 4) mod p.
        D_VALUE = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
        SQRT_M1 = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
        D = limbs(D_VALUE);
        // The base point B has y = 4/5 and the even x.
        BigInteger by = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P);
        BigInteger[] bi = {recoverX(by), by};
        BASE_TABLE = new CachedPoint[32][8];
        for (int i = 0; i < 32; i++) {
            BigInteger[] bij = bi;
            for (int j = 0; j < 8; j++) {
                BASE_TABLE[i][j] = toCached(bij);
                bij = add(bij, bi);
            }
            // Eight doublings move to the next row: bi becomes 256·bi.
            for (int j = 0; j < 8; j++) {
                bi = add(bi, bi);
            }
        }
    }

    private CurveConstants() {
    }

    private static long[] limbs(BigInteger value) {
        long[] out = new long[10];
        DiffDispatcher.toLimbs(out, value);
        return out;
    }

    // x from y: x² = (y² - 1) / (d·y² + 1); of the two roots the even one is taken.
    private static BigInteger recoverX(BigInteger y) {
        BigInteger yy = y.multiply(y).mod(P);
        BigInteger xx = yy.subtract(BigInteger.ONE).multiply(D_VALUE.multiply(yy).add(BigInteger.ONE).modInverse(P))
                .mod(P);
        BigInteger x = xx.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (x.multiply(x).subtract(xx).mod(P).signum() != 0) {
            x = x.multiply(SQRT_M1).mod(P);
        }
        if (x.testBit(0)) {
            x = P.subtract(x);
        }
        return x;
    }

    // Affine Edwards addition: x3 = (x1·y2 + x2·y1) / (1 + d·x1·x2·y1·y2),
    // y3 = (y1·y2 + x1·x2) / (1 - d·x1·x2·y1·y2).
    private static BigInteger[] add(BigInteger[] a, BigInteger[] b) {
        BigInteger dxxyy = D_VALUE.multiply(a[0]).multiply(b[0]).multiply(a[1]).multiply(b[1]).mod(P);
        BigInteger x = a[0].multiply(b[1]).add(b[0].multiply(a[1]))
                .multiply(BigInteger.ONE.add(dxxyy).modInverse(P)).mod(P);
        BigInteger y = a[1].multiply(b[1]).add(a[0].multiply(b[0]))
                .multiply(BigInteger.ONE.subtract(dxxyy).mod(P).modInverse(P)).mod(P);
        return new BigInteger[]{x, y};
    }

    private static CachedPoint toCached(BigInteger[] point) {
        BigInteger x = point[0];
        BigInteger y = point[1];
        return new CachedPoint(limbs(y.add(x).mod(P)), limbs(y.subtract(x).mod(P)),
                limbs(D_VALUE.shiftLeft(1).multiply(x).multiply(y).mod(P)));
    }
}
