/*
 * Parses an AVC decoder configuration record from a ByteReader into the parameter sets and the
 * stream properties needed to set up decoding. parse skips four bytes, reads the NAL length-field
 * size, then copies each sequence and picture parameter set behind NalUnitUtil.START_CODE. The
 * first sequence parameter set, if there is one, goes to Dispatcher2.parseSps, which supplies the
 * dimensions, the other numbers and the three bytes of the codec string. Reads that run past the
 * data come back as a zzat error.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzat;

import java.util.ArrayList;

public final class AvcConfig {

    public final String codecName;
    public final float pixelWidthHeightRatio;
    /**
     * Always 1, 2 or 4, because parse throws when the two-bit field gives 3.
     */
    public final int nalUnitLengthFieldLength;
    /**
     * Sequence parameter sets first, then picture parameter sets; each entry is the 4-byte start
     * code followed by the set's payload.
     */
    public final ArrayList nalUnits;
    public final int chromaFormat;
    public final int height;
    public final int croppedWidth;
    public final int croppedHeight;
    public final int bitDepth;
    public final int pixelAspectRatio;
    public final int width;
    public final int codecString;

    public AvcConfig(ArrayList list, int seq, int heightInMB, int baseUnitHeight, int processingUnit, int chromaFormat, int minQP, int maxQP, int mbAddressBits, int levelsLeadingShift, float pixelWidthHeightRatio, String codecName) {
        this.nalUnits = list;
        this.nalUnitLengthFieldLength = seq;
        this.width = heightInMB;
        this.height = baseUnitHeight;
        this.croppedWidth = processingUnit;
        this.croppedHeight = chromaFormat;
        this.bitDepth = minQP;
        this.pixelAspectRatio = maxQP;
        this.codecString = mbAddressBits;
        this.chromaFormat = levelsLeadingShift;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecName = codecName;
    }

    /**
     * The reader must be positioned at the start of the record, and it ends up just past the last
     * picture parameter set.
     */
    public static AvcConfig parse(ByteReader r) throws zzat {
        try {
            r.skip(4);
            // The low two bits plus one; for example, a byte of 0xFF gives 3 + 1 = 4.
            int nalUnitLengthFieldLength = (r.readUnsignedByte() & 3) + 1;
            // A size of 3 throws IllegalStateException, which the catch below does not handle, so
            // it reaches the caller as it is.
            if (nalUnitLengthFieldLength != 3) {
                ArrayList initializationData = new ArrayList();
                // Only the low five bits count sequence parameter sets, so there are 0 to 31 of
                // them.
                int numSequenceParameterSets = r.readUnsignedByte() & 31;
                for (int i = 0; i < numSequenceParameterSets; i++) {
                    // Each set is a 16-bit length followed by its payload. The offset is saved
                    // before skip moves past the payload, and the copy then reads from the
                    // reader's backing array at that saved offset.
                    int length = r.readUnsignedShort();
                    int offset = r.position;
                    r.skip(length);
                    byte[] data = r.data;
                    byte[] startCode = NalUnitUtil.START_CODE;
                    byte[] nalUnit = new byte[length + 4];
                    System.arraycopy(NalUnitUtil.START_CODE, 0, nalUnit, 0, 4);
                    System.arraycopy(data, offset, nalUnit, 4, length);
                    initializationData.add(nalUnit);
                }
                // The picture parameter set count uses the whole byte, 0 to 255.
                int numPictureParameterSets = r.readUnsignedByte();
                for (int j = 0; j < numPictureParameterSets; j++) {
                    int length = r.readUnsignedShort();
                    int offset = r.position;
                    r.skip(length);
                    byte[] data = r.data;
                    byte[] startCode = NalUnitUtil.START_CODE;
                    byte[] nalUnit = new byte[length + 4];
                    System.arraycopy(NalUnitUtil.START_CODE, 0, nalUnit, 0, 4);
                    System.arraycopy(data, offset, nalUnit, 4, length);
                    initializationData.add(nalUnit);
                }
                String name;
                // These defaults are kept when there is no sequence parameter set, and in that
                // case the codec name stays null.
                int width = -1;
                int height = -1;
                int croppedWidth = -1;
                int croppedHeight = -1;
                int bitDepth = -1;
                int pixelAspectRatio = -1;
                int codecString = -1;
                int chromaFormat = 16;
                float pixelWidthHeightRatio = 1.0f;
                if (numSequenceParameterSets > 0) {
                    byte[] sps = (byte[]) initializationData.get(0);
                    // Parsing starts at index 5, past the 4-byte start code and the first payload
                    // byte.
                    LayoutMetrics2 info = Dispatcher2.parseSps((byte[]) initializationData.get(0), 5, sps.length);
                    width = info.width;
                    height = info.height;
                    // Both values get 8 added to what parseSps reported.
                    croppedWidth = info.flags + 8;
                    croppedHeight = info.density + 8;
                    bitDepth = info.paddingStart;
                    pixelAspectRatio = info.paddingEnd;
                    codecString = info.offsetX;
                    chromaFormat = info.offsetY;
                    pixelWidthHeightRatio = info.pixelWidthHeightRatio;
                    int marginLeft = info.marginLeft;
                    int marginTop = info.marginTop;
                    int marginRight = info.marginRight;
                    byte[] startCode = NalUnitUtil.START_CODE;
                    // Each value is printed as two uppercase hex digits; for example, 100, 0 and
                    // 40 give "avc1.640028".
                    name = String.format("avc1.%02X%02X%02X", new Object[]{Integer.valueOf(marginLeft), Integer.valueOf(marginTop), Integer.valueOf(marginRight)});
                } else {
                    name = null;
                }
                return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, croppedWidth, croppedHeight, bitDepth, pixelAspectRatio, codecString, chromaFormat, pixelWidthHeightRatio, name);
            }
            throw new IllegalStateException();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw zzat.l(e, "Error parsing AVC config");
        }
    }
}
