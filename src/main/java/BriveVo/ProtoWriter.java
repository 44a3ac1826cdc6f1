package BriveVo;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Writes protocol buffer wire format into a fixed byte array. */
public final class ProtoWriter {
    public final byte[] buffer;
    /** Current position in the buffer. */
    public int position;
    /** The position in the buffer where writing should stop. */
    public final int limit;
    /** The field writer wrapping this stream (protobuf's package-private CodedOutputStreamWriter); never set here. */
    public Object output;

    public static final Logger LOGGER = Logger.getLogger(ProtoWriter.class.getName());
    public static final boolean UNSAFE_ENABLED = UnsafeBytes.UNSAFE_AVAILABLE;

    public ProtoWriter(byte[] bytes, int length) {
        // Rejects a negative length and a length greater than the array. For example, an 8-byte
        // array with length 10 gives 8-10 = -2, which is rejected. The offset is always 0.
        if ((bytes.length-length| length) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", Integer.valueOf(bytes.length), 0, Integer.valueOf(length)));
        }
        this.buffer = bytes;
        this.position = 0;
        this.limit = length;
    }

    /**
     * Encoded byte count plus its varint length prefix. It uses the same charset fallback as
     * writeStringNoTag, so computed and written sizes agree.
     */
    public static int computeStringSize(String str) {
        int i;
        try {
            i = Utf8Utils.utf8Length(str);
        } catch (UnpairedSurrogateException e) {
            i = str.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        }
        return i+computeVarint32Size(i);
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type fills the low 3 bits and never changes the varint size, so it is left out
        // here.
        return computeVarint32Size((fieldNumber<<3));
    }

    public static int computeInt32SizeNoTag(int value) {
        // Negative values are sign-extended to 64 bits and always take 10 bytes.
        return value >= 0 ? computeVarint32Size(value) : 10;
    }

    /**
     * Each varint byte carries 7 bits, so each mask tests the bits above 7, 14, 21 and 28. For
     * example, 300 takes 2 bytes. Negative ints take 5.
     */
    public static int computeVarint32Size(int value) {
        if ((value&-128) == 0) {
            return 1;
        }
        if ((value& -16384) == 0) {
            return 2;
        }
        if (((-2097152)&value) == 0) {
            return 3;
        }
        if ((value&-268435456) != 0) {
            return 5;
        }
        return 4;
    }

    public static int computeVarint64Size(long value) {
        if ((-128L & value) == 0) {
            return 1;
        }
        // Negative longs have the top bit set and take the maximum of 10 bytes.
        if (value < 0) {
            return 10;
        }
        int numBytes = 2;
        // Bits above 35 mean at least 6 bytes. The shift by 28 reuses the smaller checks for the
        // rest, so 2^35 gives 6.
        if (((-34359738368L)&value) != 0) {
            numBytes = 6;
            value >>>= 28;
        }
        if (((-2097152)&value) != 0) {
            numBytes += 2;
            value >>>= 14;
        }
        if ((value&-16384) != 0) {
            numBytes++;
        }
        return numBytes;
    }

    public final void writeByte(byte b) throws OutOfSpaceException {
        try {
            byte[] buf = this.buffer;
            int pos = this.position;
            this.position = pos+1;
            buf[pos] = b;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", Integer.valueOf(position), Integer.valueOf(this.limit), 1), e);
        }
    }

    public final void writeVarint32(int value) throws OutOfSpaceException {
        while (true) {
            int highBits = value&-128;
            try {
                if (highBits == 0) {
                    byte[] buf = this.buffer;
                    int pos = this.position;
                    this.position = pos+1;
                    buf[pos] = (byte) value;
                    return;
                }
                byte[] buf2 = this.buffer;
                int pos2 = this.position;
                this.position = pos2+1;
                buf2[pos2] = (byte) ((value&127) |128);
                value >>>= 7;
            } catch (IndexOutOfBoundsException e) {
                throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", Integer.valueOf(this.position), Integer.valueOf(this.limit), 1), e);
            }
        }
    }

    public final void writeVarint64(long value) throws OutOfSpaceException {
        // The direct path runs only when at least 10 bytes remain, the largest size of a 64-bit
        // varint, so it cannot write past limit.
        if (UNSAFE_ENABLED && (this.limit-this.position) >= 10) {
            do {
                byte[] buf = this.buffer;
                int pos = this.position;
                this.position = pos+1;
                if (((-128L)&value) == 0) {
                    UnsafeBytes.putByte(buf, pos, (byte) value);
                    return;
                }
                UnsafeBytes.putByte(buf, pos, (byte) ((((int) value)&127) |128));
                value >>>= 7;
            } while (true);
        }
        try {
            do {
                byte[] buf2 = this.buffer;
                int pos2 = this.position;
                this.position = pos2+1;
                if (((-128L)&value) == 0) {
                    buf2[pos2] = (byte) value;
                    return;
                }
                buf2[pos2] = (byte) ((((int) value)&127) |128);
                value >>>= 7;
            } while (true);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", Integer.valueOf(this.position), Integer.valueOf(this.limit), 1), e);
        }
    }

    /**
     * The out-of-space message reports the position from before the copy, because position
     * advances only after it.
     */
    public final void writeByteArray(byte[] bytes, int offset, int length) throws OutOfSpaceException {
        try {
            System.arraycopy(bytes, offset, this.buffer, this.position, length);
            this.position += length;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", Integer.valueOf(this.position), Integer.valueOf(this.limit), Integer.valueOf(length)), e);
        }
    }

    public final void writeByteString(ByteSequence2 byteString) throws OutOfSpaceException {
        writeVarint32(byteString.size());
        // Only LiteralByteString is supported; any other ByteSequence2 throws ClassCastException.
        LiteralByteString literal = (LiteralByteString) byteString;

        writeByteArray(literal.bytes, literal.offset(), literal.size());
    }

    /**
     * Little-endian order, lowest byte first: 0x01020304 is written as 04 03 02 01.
     */
    public final void writeFixed32(int value) throws OutOfSpaceException {
        try {
            byte[] buf = this.buffer;
            int pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (value&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) ((value>>8)&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) ((value>>16)&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) ((value>>24) & 255);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", Integer.valueOf(this.position), Integer.valueOf(this.limit), 1), e);
        }
    }

    /**
     * Little-endian order, with eight bytes from lowest to highest.
     */
    public final void writeFixed64(long value) throws OutOfSpaceException {
        try {
            byte[] buf = this.buffer;
            int pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (value&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>8))&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>16))&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>24))&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>32))&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>40))&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>48))&255);
            pos = this.position;
            this.position = pos+1;
            buf[pos] = (byte) (((int) (value>>56))&255);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", Integer.valueOf(this.position), Integer.valueOf(this.limit), 1), e);
        }
    }

    /**
     * Negative int32 values go through the 64-bit path, so each one takes 10 bytes.
     */
    public final void writeInt32NoTag(int value) throws OutOfSpaceException {
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    public final void writeStringNoTag(String value) throws OutOfSpaceException {
        int oldPosition = this.position;
        try {
            // A char encodes to at most 3 UTF-8 bytes. When the prefix size for that maximum
            // equals the prefix size for the char count, the prefix size is known before encoding.
            // For example, 40 chars gives 40 and 120, both 1 byte, while 50 chars gives 150, which
            // needs 2 bytes.
            int bytesNeededForMaxSize = computeVarint32Size(value.length()*3);
            int bytesNeededForLen = computeVarint32Size(value.length());
            if (bytesNeededForLen == bytesNeededForMaxSize) {
                // Reserves room for the prefix, encodes the string after it, then goes back to
                // write the real length. encodeUtf8 returns the end position.
                this.position = oldPosition+bytesNeededForLen;
                int encodedLen = Utf8Utils.STRATEGY.encodeUtf8(value, this.buffer, this.position, this.limit-this.position);
                this.position = oldPosition;
                writeVarint32((encodedLen-oldPosition)-bytesNeededForLen);
                this.position = encodedLen;
                return;
            }
            writeVarint32(Utf8Utils.utf8Length(value));
            this.position = Utf8Utils.STRATEGY.encodeUtf8(value, this.buffer, this.position, this.limit-this.position);
        } catch (UnpairedSurrogateException e) {
            this.position = oldPosition;
            LOGGER.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
            byte[] strBytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            try {
                writeVarint32(strBytes.length);
                writeByteArray(strBytes, 0, strBytes.length);
            } catch (IndexOutOfBoundsException e2) {
                throw new OutOfSpaceException(e2);
            }
        } catch (IndexOutOfBoundsException e3) {
            throw new OutOfSpaceException(e3);
        }
    }

    /**
     * The tag is the field number shifted left by 3, ORed with the wire type. Field 1 with wire
     * type 2 gives 10.
     */
    public final void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeVarint32((fieldNumber<<3) |wireType);
    }
}
