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

    /** output = in + in2, limb by limb and unreduced, as the point formulas chain it. */
    public static void sum(long[] output, long[] in, long[] in2) {
        for (int i = 0; i < 10; i++) {
            output[i] = in[i] + in2[i];
        }
    }

    /** output = in - in2, limb by limb and unreduced; limbs may go negative. */
    public static void sub(long[] output, long[] in, long[] in2) {
        for (int i = 0; i < 10; i++) {
            output[i] = in[i] - in2[i];
        }
    }

    /** Brings the ten limbs back into their bit widths, the value reduced mod p. */
    public static void reduceCoefficients(long[] output) {
        toLimbs(output, toValue(output));
    }

    /** output = in reduced mod p, in ten limbs within their bit widths; output may be in. */
    public static void reduce(long[] in, long[] output) {
        toLimbs(output, toValue(in));
    }

    /**
     * Writes the select/scan trie that okio's Options reads for the sorted byteStrings in
     * [fromIndex, toIndex), starting byteStringOffset bytes into each; indexes gives each term's
     * original option position. A select node is (count, prefix index, count bytes, count
     * results), a scan node is (-length, prefix index, length bytes, one result); a result is an
     * option index, or minus the int offset of a child node appended after this one.
     */
    public static void buildTrie(long nodeOffset, okio.Buffer node, int byteStringOffset, java.util.List byteStrings, int fromIndex, int toIndex, java.util.List indexes) {
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (((okio.ByteString) byteStrings.get(i)).size() < byteStringOffset) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        okio.ByteString from = (okio.ByteString) byteStrings.get(fromIndex);
        okio.ByteString to = (okio.ByteString) byteStrings.get(toIndex - 1);
        int prefixIndex = -1;
        // A term that ends here is the prefix match of this node
        if (byteStringOffset == from.size()) {
            prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
            fromIndex++;
            from = (okio.ByteString) byteStrings.get(fromIndex);
        }
        if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
            // Several next bytes: a select node
            int selectChoiceCount = 1;
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (((okio.ByteString) byteStrings.get(i - 1)).getByte(byteStringOffset) != ((okio.ByteString) byteStrings.get(i)).getByte(byteStringOffset)) {
                    selectChoiceCount++;
                }
            }
            long childNodesOffset = nodeOffset + node.size() / 4 + 2 + (selectChoiceCount * 2L);
            node.writeInt(selectChoiceCount);
            node.writeInt(prefixIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                byte rangeByte = ((okio.ByteString) byteStrings.get(i)).getByte(byteStringOffset);
                if (i == fromIndex || rangeByte != ((okio.ByteString) byteStrings.get(i - 1)).getByte(byteStringOffset)) {
                    node.writeInt(rangeByte & 0xff);
                }
            }
            okio.Buffer childNodes = new okio.Buffer();
            int rangeStart = fromIndex;
            while (rangeStart < toIndex) {
                byte rangeByte = ((okio.ByteString) byteStrings.get(rangeStart)).getByte(byteStringOffset);
                int rangeEnd = toIndex;
                for (int i = rangeStart + 1; i < toIndex; i++) {
                    if (rangeByte != ((okio.ByteString) byteStrings.get(i)).getByte(byteStringOffset)) {
                        rangeEnd = i;
                        break;
                    }
                }
                if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == ((okio.ByteString) byteStrings.get(rangeStart)).size()) {
                    node.writeInt(((Number) indexes.get(rangeStart)).intValue());
                } else {
                    node.writeInt((int) (-1 * (childNodesOffset + childNodes.size() / 4)));
                    buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes);
                }
                rangeStart = rangeEnd;
            }
            node.write(childNodes, childNodes.size());
        } else {
            // One shared run of bytes: a scan node
            int scanByteCount = 0;
            for (int i = byteStringOffset; i < Math.min(from.size(), to.size()); i++) {
                if (from.getByte(i) != to.getByte(i)) {
                    break;
                }
                scanByteCount++;
            }
            long childNodesOffset = nodeOffset + node.size() / 4 + 2 + scanByteCount + 1;
            node.writeInt(-scanByteCount);
            node.writeInt(prefixIndex);
            for (int i = byteStringOffset; i < byteStringOffset + scanByteCount; i++) {
                node.writeInt(from.getByte(i) & 0xff);
            }
            if (fromIndex + 1 == toIndex) {
                if (byteStringOffset + scanByteCount != ((okio.ByteString) byteStrings.get(fromIndex)).size()) {
                    throw new IllegalStateException("Check failed.");
                }
                node.writeInt(((Number) indexes.get(fromIndex)).intValue());
            } else {
                okio.Buffer childNodes = new okio.Buffer();
                node.writeInt((int) (-1 * (childNodesOffset + childNodes.size() / 4)));
                buildTrie(childNodesOffset, childNodes, byteStringOffset + scanByteCount, byteStrings, fromIndex, toIndex, indexes);
                node.write(childNodes, childNodes.size());
            }
        }
    }

    // Whether the screen is on (the device is interactive)
    public static boolean isScreenOn(android.content.Context context) {
        android.os.PowerManager powerManager = (android.os.PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
