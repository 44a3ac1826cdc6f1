package BriveVo;

import java.math.BigInteger;

/**
 * Static helpers. Field arithmetic mod p = 2^255 - 19 on ten signed limbs (radix 2^25.5: limb i
 * weighs 2^ceil(25.5 i), even limbs 26 bits, odd limbs 25 bits), as the Ed25519 point encoding
 * uses it.
 */
public final class DiffDispatcher {
    static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    // Bit offset of each limb.
    static final int[] SHIFT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    private DiffDispatcher() {
    }

    // Limbs may be unreduced or negative; the value is taken mod p.
    static BigInteger toValue(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFT[i]));
        }
        return value.mod(P);
    }

    // Writes the reduced value back as limbs in their bit widths.
    static void toLimbs(long[] output, BigInteger value) {
        for (int i = 0; i < 10; i++) {
            int bits = (i & 1) == 0 ? 26 : 25;
            output[i] = value.longValue() & ((1L << bits) - 1);
            value = value.shiftRight(bits);
        }
    }

    /** output = in · in2 mod p; output may be one of the inputs. */
    public static void multiply(long[] output, long[] in, long[] in2) {
        toLimbs(output, toValue(in).multiply(toValue(in2)).mod(P));
    }

    /** output = in² mod p; output may be in. */
    public static void square(long[] output, long[] in) {
        multiply(output, in, in);
    }

    /** The fully reduced value as 32 little-endian bytes. */
    public static byte[] toBytes(long[] in) {
        byte[] big = toValue(in).toByteArray();
        byte[] out = new byte[32];
        // toByteArray is big-endian and may carry a leading sign byte.
        for (int i = 0; i < 32 && i < big.length; i++) {
            out[i] = big[big.length - 1 - i];
        }
        return out;
    }
}
