package BriveVo;

/**
 * Flat byte strings with no nested parts: tree depth is always 0 and they are always balanced.
 */
public abstract class ByteStringBase extends ByteStringUtils {

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }

    public abstract boolean rangeEquals(ByteStringUtils bytestringutils, int start, int count);
}
