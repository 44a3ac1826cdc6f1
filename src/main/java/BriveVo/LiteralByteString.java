/*
 * Immutable byte string over an entire array, always starting at offset 0. contentEquals compares
 * cached hashes before scanning bytes. equalsBytes compares against another whole array or against
 * a BoundedByteString's range, and hands any other kind back to that kind. substring returns
 * BoundedByteString views, and rangeEquals, partialHash and writeTo read bytes starting at
 * offset().
 */
package BriveVo;

import java.util.Arrays;

/**
 * Byte string over one whole array (protobuf's literal byte string); BoundedByteString views a range.
 */
public class LiteralByteString extends ByteStringBase {
  public final byte[] bytes;
  private static final long serialVersionUID = 1L;

  public LiteralByteString(byte[] bytes) {
    // contentEquals treats a cachedHash of 0 as no hash known, so a pair involving a new string
    // falls through to a byte scan.
    this.cachedHash = 0;
    bytes.getClass();
    this.bytes = bytes;
  }

  @Override
  public byte byteAt(int index) {
    return this.bytes[index];
  }

  public int offset() {
    return 0;
  }

  // ByteSequence2.equals is final (it compares through equalsBytes), so this literal comparison
  // stands under its own name.
  public final boolean contentEquals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ByteSequence2)) {
      return false;
    } else if (size() != ((ByteSequence2) other).size()) {
      return false;
    } else if (size() == 0) {
      return true;
    } else if (!(other instanceof LiteralByteString)) {
      // Other ByteSequence2 kinds decide equality themselves.
      return other.equals(this);
    } else {
      LiteralByteString literalByteString = (LiteralByteString) other;

      int thisHash = this.cachedHash;
      int otherHash = literalByteString.cachedHash;

      // Two known hashes that differ prove the contents differ, so the method returns false
      // without a scan, for example 17 against 42. If either hash is still 0 or both match, the
      // bytes decide.
      if (thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
        int size = size();
        if (size > literalByteString.size()) {
          throw new IllegalArgumentException(
              "Length too large: " + size + size());
        }
        if (size > literalByteString.size()) {
          throw new IllegalArgumentException(
                  "Ran off end of other: 0, "
                          + size
                          + ", "
                          + literalByteString.size());
        }

        byte[] thisBytes = this.bytes;
        byte[] otherBytes = literalByteString.bytes;
        int thisIndex = offset();
        int otherIndex = literalByteString.offset();
        for (int i = thisIndex; i < thisIndex + size; i++, otherIndex++) {
          if (thisBytes[i] != otherBytes[otherIndex]) {
            return false;
          }
        }
        return true;
      } else {
        return false;
      }
    }
  }

  // protobuf's fast index hook; ByteSequence2 declares none.
  public byte internalByteAt(int index) {
    return this.bytes[index];
  }

  @Override
  public void copyTo(byte[] target, int num) {
    System.arraycopy(this.bytes, 0, target, 0, num);
  }

  @Override
  public int size() {
    return this.bytes.length;
  }

  // Slices of this sequence are taken from beginIndex, counted from this sequence's first byte.
  @Override
  public ByteSequence2 substring(int beginIndex, int endIndex) {
    final byte[] data = this.bytes;
    // checkRange returns the slice length. For example, substring(2, 5) on a 10-byte string yields
    // a 3-byte view starting at index 2, and an empty slice returns the shared EMPTY.
    final int length = checkRange(beginIndex, endIndex, size());

    if (length == 0) {
      return ByteSequence2.EMPTY;
    }

    return new BoundedByteString(data, offset() + beginIndex, length);
  }

  @Override
  public final boolean equalsBytes(ByteSequence2 other) {
    // Views are excluded from the whole-array comparison so that their offset and length are
    // honoured below.
    final boolean isLiteral = other instanceof LiteralByteString && !(other instanceof BoundedByteString);
    final byte[] data = this.bytes;
    if (isLiteral) {
      return Arrays.equals(data, ((LiteralByteString) other).bytes);
    }
    final boolean isBounded = other instanceof BoundedByteString;
    if (isBounded) {
      final BoundedByteString bounded = (BoundedByteString) other;
      final int otherLength = bounded.bytesLength;
      final int length = data.length;
      // A view shorter than this string throws. Otherwise this string's bytes are compared with
      // the view's data starting at bytesOffset, so a 4-byte string against a view at offset 6
      // checks data[6..9].
      if (length > otherLength) {
        throw new IllegalArgumentException("Length too large: " + length + length);
      }
      if (length <= otherLength) {
        if (isLiteral) {
          return ByteSequence2.rangeEquals(0, 0, length, data, ((LiteralByteString) other).bytes);
        }
        if (isBounded) {
          return ByteSequence2.rangeEquals(0, bounded.bytesOffset, length, data, bounded.data);
        }
        return other.substring(0, length).equals(substring(0, length));
      }
      Failures.illegalArgument(StringUtils.join("Ran off end of other: 0, ", length, otherLength, ", "));
      return false;
    }
    // Let the other sequence type do the comparison.
    return other.equalsBytes(this);
  }

  @Override
  public final int partialHash(int h, int length) {
    return ByteArrayHash.hashBytes(h, offset(), length, this.bytes);
  }

  @Override
  public final void writeTo(ProtoWriter writer) {
    try {
      writer.writeByteArray(this.bytes, offset(), size());
    } catch (OutOfSpaceException e) {
      // ByteSequence2.writeTo declares no IOException.
      throw new IllegalStateException(e);
    }
  }

  /** Whether count bytes of other, from start, equal this string's first count bytes. */
  @Override
  public boolean rangeEquals(ByteSequence2 other, int start, int count) {
    // After checking count against other's size, compares this string's bytes from index 0 with
    // other's bytes from start. For example, other "xxabc" with start 2 and count 3 matches this
    // "abc". Others that are not literal strings are compared through substring equality.
    if (count > other.size()) {
      throw new IllegalArgumentException("Length too large: " + count + size());
    }
    if (other instanceof LiteralByteString) {
      LiteralByteString literal = (LiteralByteString) other;
      return ByteSequence2.rangeEquals(offset(), literal.offset() + start, count, this.bytes, literal.bytes);
    }
    return other.substring(start, start + count).equals(substring(0, count));
  }
}
