package BriveVo;

public class LiteralByteString extends ByteStringBase {
  public final byte[] bytes;
  private static final long serialVersionUID = 1L;

  public LiteralByteString(byte[] bytes) {
    this.hash = 0;
    // Throws NullPointerException here for null input instead of failing later.
    bytes.getClass();
    this.bytes = bytes;
  }

  @Override
  public byte byteAt(int index) {
    return this.bytes[index];
  }

  /**
   * The data always starts at index 0 of bytes.
   */
  public int offset() {
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ByteSequence)) {
      return false;
    } else if (size() != ((ByteSequence) other).size()) {
      return false;
    } else if (size() == 0) {
      return true;
    } else if (!(other instanceof LiteralByteString)) {
      // Other ByteSequence kinds decide equality themselves.
      return other.equals(this);
    } else {
      LiteralByteString literalByteString = (LiteralByteString) other;

      int thisHash = this.hash;
      int otherHash = literalByteString.hash;

      // A hash of 0 means not yet computed. Bytes are compared only if either hash is missing or
      // both match; two different cached hashes mean unequal.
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

  @Override
  public byte internalByteAt(int index) {
    return this.bytes[index];
  }

  @Override
  public void copyTo(byte[] target, int num) {
    // Copies the first num bytes into target, starting at target index 0.
    System.arraycopy(this.bytes, 0, target, 0, num);
  }

  @Override
  public int size() {
    return this.bytes.length;
  }
}
