package BriveVo;

/**
 * Flat byte strings with no nested parts: tree depth is always 0 and they are always balanced.
 */
public abstract class ByteStringBase extends ByteSequence2 {

    // Rope hooks of the ByteString family; ByteSequence2 declares no rope, so these stand alone.
    public final int getTreeDepth() {
        return 0;
    }

    // Flat strings never need rebalancing.
    public final boolean isBalanced() {
        return true;
    }

    public abstract boolean rangeEquals(ByteSequence2 bytestringutils, int start, int count);
}
